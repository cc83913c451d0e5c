package br.com.calretec.heartbeat.monitor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.calretec.heartbeat.filter.RuleFilterContract;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.ErrorEvent;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.SessionRecord;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.IdentifierSource;
import br.com.calretec.heartbeat.utils.OFDException;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatControllerTest {

    @Test
    public void eachNewEventGoesThroughTheRuleFilterOnceAndItsMatchesAreReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IdentifierSource ids = new DefaultIdentifierSource();
        FileCache cache = CacheFactory.create(context);
        cache.setEncryptedBlob(new JSONObject().put(ids.get(3), true).put(ids.get(4), "hb").put(ids.get(5), false)
                .toString().getBytes(StandardCharsets.UTF_8));
        final List<ErrorEvent> filtered = new CopyOnWriteArrayList<>();
        RuleFilterContract filter = (event, sink) -> {
            filtered.add(event);
            sink.accept(List.of("rule-" + event.getType()));
        };
        final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
        HeartbeatController controller = new HeartbeatController(context, null, cache, filter, new OFDException(cache), ids) {
            @Override
            public void onResult(SessionRecord record) {
                reports.add(new Gson().toJson(record));
            }
        };
        ErrorEvent first = new ErrorEvent("com.example.overlay", "7", 1L);
        ErrorEvent second = new ErrorEvent("com.example.hook", "9", 2L);

        controller.onResult(first);
        String report = reports.poll(10, TimeUnit.SECONDS);
        controller.onResult(new ErrorEvent("com.example.overlay", "7", 1L));
        controller.onResult(second);
        reports.poll(10, TimeUnit.SECONDS);

        assertEquals(List.of(first, second), filtered);
        JSONObject extras = new JSONObject(report).getJSONObject("extras");
        assertEquals("[\"rule-7\"]", extras.getString(ids.get(6)));
        assertEquals("com.example.overlay", extras.getString(ids.get(7)));
        assertEquals("ASMS", extras.getString("6"));
        assertTrue(reports.isEmpty());
    }
}

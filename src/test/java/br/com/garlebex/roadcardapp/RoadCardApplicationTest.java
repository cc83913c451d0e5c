package br.com.garlebex.roadcardapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.DKodein;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeToken;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application Robolectric creates from the manifest builds its Kodein container, and every binding a screen looks up resolves. */
@RunWith(RobolectricTestRunner.class)
public class RoadCardApplicationTest {
    @Test
    public void theManifestApplicationResolvesEveryAppBinding() {
        RoadCardApplication app = (RoadCardApplication) RuntimeEnvironment.getApplication();
        DKodein direct = KodeinAwareKt.getDirect(app);
        int resolved = 0;
        for (Kodein.Key<?, ?, ?> key : app.j().getContainer().getTree().getBindings().keySet()) {
            String type = key.getType().getRaw().fullDispString();
            if (type.startsWith("app.") || type.startsWith("br.com.garlebex.")) {
                @SuppressWarnings("unchecked")
                TypeToken<Object> token = (TypeToken<Object>) key.getType();
                assertNotNull(type, direct.Instance(token, key.getTag()));
                resolved++;
            }
        }
        // The 63 bindings less Retrofit and the SessionInterceptor bound as Any.
        assertEquals(61, resolved);
    }
}

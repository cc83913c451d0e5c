package app.ui.usefullinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedIn;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Useful links and phones: the stand-in's entries, each opening its links; a phone opens the dialer. */
@RunWith(RobolectricTestRunner.class)
public class UsefulLinksFragmentTest {

    /** The texts of the links an entity's row shows once opened. */
    private static List<String> openLinks(View entityRow) throws InterruptedException {
        Steps.press(entityRow.findViewById(R.id.adapter_entities));
        RecyclerView links = entityRow.findViewById(R.id.recycler_useful_links);
        SignedIn.idleUntil(() -> links.getVisibility() == View.VISIBLE && links.getChildCount() > 0);
        links.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        links.layout(0, 0, 1080, links.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 1; i < links.getChildCount(); i++) {
            texts.add(((TextView) links.getChildAt(i).findViewById(R.id.adapter_useful_links_txt_link)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aPhoneOfTheListOpensTheDialer() throws Exception {
        MainActivity main = SignedIn.home();
        // What the More menu's OpenFeatureListener does (MoreMenuFragment.replaceFragment).
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new UsefulLinksFragment(), UsefulLinksFragment.class.getName())
                .addToBackStack("BACKSTACK").commit();
        RecyclerView entities = main.findViewById(R.id.recycler_entities);
        assertTrue(SignedIn.idleUntil(() -> main.findViewById(R.id.recycler_entities) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_entities)).getChildCount() == 2));
        entities = main.findViewById(R.id.recycler_entities);
        // Ordered by position: the call centre (0) before the highway police (1).
        View callCentre = entities.getChildAt(0);
        assertEquals("Central de atendimento", ((TextView) callCentre.findViewById(R.id.adapter_entities_txt_title)).getText().toString());
        // Every link shows, the first one too (row 0 is the logo).
        assertEquals(List.of("atendimento@example.com", "08000000000", "1130000000", "WhatsApp"), openLinks(callCentre));

        RecyclerView links = callCentre.findViewById(R.id.recycler_useful_links);
        Steps.press(links.getChildAt(2));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08000000000", dial.getData().toString());

        Steps.press(links.getChildAt(4));
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals("http://api.whatsapp.com/send?phone=+5511999990000", whatsapp.getData().toString());
    }
}

package br.com.garlebex.roadcardapp.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.TutorialType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorials: "don't show again" is kept for the screens that read it. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private SharedPreferences prefs;

    @Before
    public void neverShown() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    /** As TokenActivity starts it. */
    private static TutorialActivity tokenTutorial() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class);
        intent.putExtra("tutorialType", TutorialType.TOKEN);
        return Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    @Test
    public void skippingWithDontShowAgainTickedIsKept() {
        TutorialActivity tutorial = tokenTutorial();
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.doNotShowLayout).getVisibility());
        ((CheckBox) tutorial.findViewById(R.id.checkbox_enable)).setChecked(true);
        Steps.click(tutorial, R.id.skipButton);
        assertTrue(tutorial.isFinishing());
        assertFalse(prefs.getBoolean("prefs_tutorial_token", true));
    }

    @Test
    public void goingThroughThePagesWithoutTheTickShowsItAgainNextTime() {
        TutorialActivity tutorial = tokenTutorial();
        // the button shows on the last page only: the person swipes there
        ((ViewPager) tutorial.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertFalse(tutorial.isFinishing());
        Steps.click(tutorial, R.id.callNextActionButton);
        assertTrue(tutorial.isFinishing());
        assertTrue(prefs.getBoolean("prefs_tutorial_token", true));
    }

    @Test
    public void aRescueTutorialKeepsItsOwnChoice() {
        Intent intent = TutorialActivity.createIntent(RuntimeEnvironment.getApplication(), TutorialType.RESCUE);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        ((CheckBox) tutorial.findViewById(R.id.checkbox_enable)).setChecked(true);
        Steps.click(tutorial, R.id.callNextActionButton);
        assertTrue(tutorial.isFinishing());
        assertFalse(prefs.getBoolean("prefs_tutorial_rescue", true));
        assertTrue(prefs.getBoolean("prefs_tutorial_token", true));
    }

    @Test
    public void theFirstPageShowsTheFirstDotFilled() {
        LinearLayout dots = tokenTutorial().findViewById(R.id.layout_page_indicator);
        assertEquals(R.drawable.circle_filled, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle_not_filled, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }
}

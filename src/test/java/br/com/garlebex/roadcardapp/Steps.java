package br.com.garlebex.roadcardapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on the app's screens, for the job tests: type, click, wait for the next screen. */
public final class Steps {
    private Steps() {}

    /** Lets the main looper run (network answers arrive on it) until the condition holds; false after 10 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the screen of that class that {@code from} starts (others it starts meanwhile are passed over), and opens it as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent[] found = new Intent[1];
        java.util.List<String> others = new java.util.ArrayList<>();
        until(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && expected.getName().equals(i.getComponent().getClassName())) found[0] = i;
            else if (i != null) others.add(i.getComponent().getClassName());
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + expected.getName() + " (started: " + others + "); still on " + AppLauncher.describe(from));
        }
        return Robolectric.buildActivity(expected, found[0]).setup().get();
    }

    public static void type(Activity on, int id, String text) {
        ((TextView) on.findViewById(id)).setText(text);
    }

    public static void click(Activity on, int id) {
        press(on.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a person would; fails when it is missing, not shown, has no size or shows no text, as a person could not tap it. */
    public static void press(View view) {
        if (view == null) throw new AssertionError("no such view to tap");
        shadowOf(Looper.getMainLooper()).idle(); // a frame passes before a person taps: what was just shown is laid out
        if (!view.isShown()) throw new AssertionError("not shown, a person could not tap it: " + view);
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("no size, a person could not tap it: " + view);
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() == 0 && view.getBackground() == null
                && Arrays.stream(((TextView) view).getCompoundDrawables()).allMatch(d -> d == null)) {
            throw new AssertionError("shows no text, a person could not see it: " + view);
        }
        view.performClick();
    }

    /** The dialog on top, once one shows (null after 10 s). */
    public static Dialog dialog() throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static String dialogText(int id) throws InterruptedException {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    public static void dialogClick(int id) throws InterruptedException {
        press(dialog().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package br.com.garlebex.roadcardapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command's host: does what the device would do. It builds the launcher intent from the
 * manifest, drives the launcher activity's lifecycle, lets the main looper run while the app talks
 * to the backend stand-in, follows the screens the app starts, and prints the screen that comes up.
 * Run by the README's start command (surefire picks it only when named with -Dtest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** Starts the app as the launcher does and returns the screen it settles on. */
    public static Activity launch(long settleMillis) throws Exception {
        host.camera.CameraStandIn.allow();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installProviders();
        return follow(launcher, settleMillis);
    }

    /** The device's external storage (set on the first start). */
    private static java.nio.file.Path storage;

    /**
     * What the device does before the app's first activity: names the process after the package when
     * the manifest names none (WorkManager runs work only in the app's default process), and creates
     * the manifest's content providers (androidx.startup's InitializationProvider starts WorkManager).
     * Robolectric leaves the name null and creates a provider only when its authority is first queried.
     * A new process also starts with no FileProvider roots cached: Robolectric keeps statics from test
     * to test, while each test gets its own storage folders. External storage is laid out as on a
     * device: the public folders (DCIM, Documents...) under the root that FileProvider's external-path
     * names (Robolectric keeps the two apart), in one folder for the process, as the app keeps the
     * public folders' paths it reads once.
     */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        if (storage == null) storage = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).getParentFile().toPath();
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    /** Starts the activity the intent names, then each one the app starts in turn, until it settles. */
    public static Activity follow(Intent intent, long settleMillis) throws Exception {
        Activity current = start(intent);
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < settleMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity's name and the texts a person sees on it, one per line. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("  -- dialog --");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return activity.getClass().getName() + "\n" + String.join("\n", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add("  " + text.toString().trim());
            CharSequence hint = ((TextView) view).getHint();
            if ((text == null || text.length() == 0) && hint != null) texts.add("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("=== screen ===\n" + describe(launch(3000)) + "\n==============");
    }
}

package br.com.garlebex.roadcardapp.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedInDriver;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import com.onesignal.OneSignal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;
import standin.StandInState;

/** The notifications screen against the stand-in's push inbox, opened from the home's bell or from a push. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    private static final String CPF = "52998224725";
    private StandInState state;
    private Context context;

    @Before
    public void signedIn() throws Exception {
        state = StandIn.state();
        state.reset();
        context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().commit();
        SignedInDriver.signIn(context, CPF, "caminhao123");
        ShadowDialog.reset();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen with the intent given and waits for its list. */
    private NotificationsActivity open(Intent intent) throws InterruptedException {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        await(() -> activity.adapter != null);
        return activity;
    }

    private NotificationsActivity open() throws InterruptedException {
        return open(new Intent(context, NotificationsActivity.class));
    }

    /** The rows of the list as laid out on screen. */
    private static List<View> rows(NotificationsActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    private static List<String> titles(NotificationsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(activity)) titles.add(((TextView) row.findViewById(R.id.txt_notification_title)).getText().toString());
        return titles;
    }

    private static View row(NotificationsActivity activity, String title) {
        for (View row : rows(activity)) {
            if (((TextView) row.findViewById(R.id.txt_notification_title)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.dialogTitleTextView)).getText().toString() : null;
    }

    private static String notificationId(String title) {
        return title.equals("Documentos em análise") ? "9b0d4e22-3c6f-4f8a-a1e7-52c9d0b4f702" : "5f1c2b7e-8a41-4c0e-9d52-1b7f3e6a9c01";
    }

    @Test
    public void theListShowsTheStandInsNotificationsAndOpeningOneMarksItRead() throws Exception {
        NotificationsActivity activity = open();
        assertEquals(List.of("Documentos em análise", "Bem-vindo ao RoadCard"), titles(activity));

        Steps.press(row(activity, "Documentos em análise"));
        await(() -> dialogTitle() != null);

        assertEquals("Documentos em análise", dialogTitle());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogWebView).getVisibility());
        assertTrue(state.notificationRead(CPF, notificationId("Documentos em análise")));
        assertFalse(state.notificationRead(CPF, notificationId("Bem-vindo ao RoadCard")));
        assertTrue(PreferencesKt.getNotifications(context).get(0).getRead());
    }

    @Test
    public void aReadNotificationStaysReadWhenTheScreenTurns() throws Exception {
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(context, NotificationsActivity.class)).setup();
        await(() -> screen.get().adapter != null);
        Steps.press(row(screen.get(), "Documentos em análise"));
        await(() -> PreferencesKt.getNotifications(context).get(0).getRead());

        long before = syncs();
        screen.recreate();
        await(() -> syncs() > before);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("Documentos em análise", PreferencesKt.getNotifications(context).get(0).getTitle());
        assertTrue(PreferencesKt.getNotifications(context).get(0).getRead());
    }

    @Test
    public void deletingRemovesItHereAndOnTheNextOpening() throws Exception {
        NotificationsActivity activity = open();
        Steps.click(activity, R.id.trashNotifications);
        Steps.dialogClick(R.id.okButton);
        Steps.press(row(activity, "Bem-vindo ao RoadCard"));
        Steps.click(activity, R.id.btn_conclude);
        Steps.dialogClick(R.id.okButton);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Documentos em análise"), titles(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_buttons_conclude_cancel).getVisibility());
        activity.finish();
        assertEquals(List.of("Documentos em análise"), titles(open()));
    }

    @Test
    public void aDeliveredPushOpensItsNotification() throws Exception {
        MainActivity.lastFragment = null;
        String pushId = state.sendNotification(CPF, "Nova carga", "<p>Frete <b>disponível</b> em Santos.</p>");

        OneSignal.deliver(pushId, "Nova carga", "Frete disponível em Santos.", true);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), started.getComponent().getClassName());
        open(started);
        await(() -> dialogTitle() != null);
        assertEquals("Nova carga", dialogTitle());
        assertTrue(state.notificationRead(CPF, pushId));
    }

    @Test
    public void aReceivedPushReachesTheHomeOnScreenWhichSyncsAgain() throws Exception {
        Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("homeTypeParam", "Private")).setup();
        await(() -> syncs() > 0);
        long before = syncs();
        String pushId = state.sendNotification(CPF, "Nova carga", "<p>Frete disponível.</p>");

        OneSignal.deliver(pushId, "Nova carga", "Frete disponível.", false);
        await(() -> syncs() > before);

        assertEquals(before + 1, syncs());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private long syncs() {
        return state.requests().stream().filter(r -> r.contains("/notificacao-push/sincronizar")).count();
    }

    @Test
    public void theNextOpeningAddsOnlyWhatWasSentSinceTheLastSyncNewestFirst() throws Exception {
        open().finish();
        state.sendNotification(CPF, "Nova carga", "<p>Frete disponível.</p>");

        NotificationsActivity again = open();

        assertEquals(List.of("Nova carga", "Documentos em análise", "Bem-vindo ao RoadCard"), titles(again));
        String last = state.requests().get(state.requests().size() - 1);
        assertTrue(last, last.contains("/notificacao-push/sincronizar?dataUltimoSync="));
    }

    @Test
    public void aNotificationTheServerTakesBackLeavesTheList() throws Exception {
        open().finish();
        state.removeNotification(CPF, notificationId("Bem-vindo ao RoadCard"));

        assertEquals(List.of("Documentos em análise"), titles(open()));
    }

    @Test
    public void whenTheSyncFailsTheStoredListStillShows() throws Exception {
        open().finish();
        state.removeDriver(CPF);

        assertEquals(List.of("Documentos em análise", "Bem-vindo ao RoadCard"), titles(open()));
    }

    @Test
    public void selectAllAndConfirmEmptiesTheList() throws Exception {
        NotificationsActivity activity = open();
        Steps.click(activity, R.id.trashNotifications);
        Steps.click(activity, R.id.checkbox_select_all);
        Steps.click(activity, R.id.btn_conclude);
        Steps.dialogClick(R.id.okButton);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(titles(activity).isEmpty());
        List<Notification> stored = PreferencesKt.getNotifications(context);
        assertNotNull(stored);
        assertTrue(stored.isEmpty());
    }
}

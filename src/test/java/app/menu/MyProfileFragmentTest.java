package app.menu;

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
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.password.reset.ResetPasswordFragment;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedInDriver;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;
import com.onesignal.OneSignal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;
import standin.StandInState;

/** My Profile as the More menu opens it in the home (MainActivity), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileFragmentTest {
    private static final String CPF = "52998224725";
    private StandInState state;
    private MainActivity main;
    private MyProfileFragment profile;

    @Before
    public void openMyProfile() throws Exception {
        state = StandIn.state();
        state.reset();
        Context context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().commit();
        SignedInDriver.signIn(context, CPF, "caminhao123");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("homeTypeParam", "Private")).setup().get();
        // A first frame runs what Main posts when it opens (its permission request), so that dialog is
        // behind those under test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ShadowDialog.reset();
        // what the More menu's My Profile entry does (ShowPageListener -> MoreMenuFragment.replaceFragment)
        profile = new MyProfileFragment();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, profile, MyProfileFragment.class.getName())
                .addToBackStack("BACKSTACK").commit();
        await(() -> grid() != null && grid().getAdapter() != null);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView grid() {
        return profile.getView() == null ? null : profile.getView().findViewById(R.id.send_documents_recyclerview);
    }

    private View view(int id) {
        return profile.getView().findViewById(id);
    }

    /** The grid's cells as laid out: document name -> status text. */
    private Map<String, View> cells() {
        RecyclerView grid = grid();
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 3000);
        Map<String, View> cells = new LinkedHashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            cells.put(((TextView) cell.findViewById(R.id.txt_name_document)).getText().toString(), cell);
        }
        return cells;
    }

    private String status(String document) {
        return ((TextView) cells().get(document).findViewById(R.id.txt_status_document)).getText().toString();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsEachDocumentsStatus() throws Exception {
        Steps.press(view(R.id.expand_send_yout_documents));
        await(() -> view(R.id.container_send_your_documents).getVisibility() == View.VISIBLE);

        Map<String, String> shown = new LinkedHashMap<>();
        for (String document : cells().keySet()) shown.put(document, status(document));
        assertEquals(8, shown.size());
        assertEquals(Map.of("Aprovado", 2, "Em análise", 2, "Inexistente", 3, "Reprovado", 1), count(shown));
        assertEquals("Em análise", shown.get("Carteira de Habilitação"));
        assertEquals("Inexistente", shown.get("Identidade"));
    }

    private static Map<String, Integer> count(Map<String, String> shown) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String status : shown.values()) counts.merge(status, 1, Integer::sum);
        return counts;
    }

    @Test
    public void eachStatusOpensItsOwnAction() throws Exception {
        Steps.press(view(R.id.expand_send_yout_documents));
        await(() -> view(R.id.container_send_your_documents).getVisibility() == View.VISIBLE);
        Map<String, View> cells = cells();
        // under analysis: a status dialog that shows its status
        Steps.press(cells.get("Carteira de Habilitação"));
        Dialog underAnalysis = dialog();
        assertEquals("Em análise", text(underAnalysis, R.id.dialogStatusTextView));
        assertEquals(main.getString(R.string.image_in_analysis_msg_status), text(underAnalysis, R.id.dialogSubtitleTextView));
        Steps.press(underAnalysis.findViewById(R.id.okButton));

        // nonexistent RG while the CNH is under analysis: sending is blocked
        Steps.press(cells.get("Identidade"));
        assertEquals("Envio Bloqueado", text(dialog(), R.id.dialogStatusTextView));
        assertEquals(main.getString(R.string.msg_send_blocked_rg), text(dialog(), R.id.dialogSubtitleTextView));
        Steps.press(dialog().findViewById(R.id.okButton));

        // disapproved proof of residence: its document screen
        for (Map.Entry<String, View> cell : cells.entrySet()) {
            if (status(cell.getKey()).equals("Reprovado")) Steps.press(cell.getValue());
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("documentViewArgs"));
    }

    @Test
    public void theUpdateEntriesOpenTheirScreens() throws Exception {
        Steps.press(view(R.id.expand_update_your_register));
        await(() -> view(R.id.container_update_your_register).getVisibility() == View.VISIBLE);

        Steps.press(view(R.id.btn_update_data_register));
        assertEquals(UpdateRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Steps.press(view(R.id.btn_link_cpf_and_cnpj));
        ((EditText) dialog().findViewById(R.id.dialog_edt)).setText("11.222.333/0001-81");
        Steps.press(dialog().findViewById(R.id.btn_conclude));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(LinkCpfToCnpjActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("11.222.333/0001-81", link.getStringExtra("cnpjArgs"));

        Steps.press(view(R.id.btn_reset_password));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ResetPasswordFragment);
    }

    @Test
    public void pullingToRefreshAsksTheStatusAgain() throws Exception {
        long before = state.requests().stream().filter(r -> r.contains("/motorista/" + CPF + "/status")).count();

        ((SwipeRefreshLayout) view(R.id.refresh)).setRefreshing(true);
        new DocumentsRefreshListener(profile).onRefresh();
        await(() -> state.requests().stream().filter(r -> r.contains("/motorista/" + CPF + "/status")).count() > before);

        assertEquals(before + 1, state.requests().stream().filter(r -> r.contains("/motorista/" + CPF + "/status")).count());
        assertFalse(((SwipeRefreshLayout) view(R.id.refresh)).isRefreshing());
    }

    @Test
    public void theSwitchTurnsPushOffAndOnAtTheStandIn() throws Exception {
        Steps.press(view(R.id.expand_account_configuration));
        Switch push = (Switch) view(R.id.checkbox_notification_enable);
        await(push::isChecked);
        assertTrue(push.isChecked());

        Steps.press(push);
        await(() -> !state.pushEnabled(CPF));
        assertFalse(state.pushEnabled(CPF));

        OneSignal.externalUserId = null;
        Steps.press(push);
        await(() -> CPF.equals(OneSignal.externalUserId));
        assertTrue(state.pushEnabled(CPF));
        assertEquals(CPF, OneSignal.externalUserId);
    }

    @Test
    public void aFailedSwitchTurnsBack() throws Exception {
        Steps.press(view(R.id.expand_account_configuration));
        Switch push = (Switch) view(R.id.checkbox_notification_enable);
        await(push::isChecked);
        state.removeDriver(CPF);

        Steps.press(push);
        assertFalse(push.isChecked());
        await(push::isChecked);

        assertTrue(push.isChecked());
    }
}

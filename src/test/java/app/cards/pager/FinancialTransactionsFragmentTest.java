package app.cards.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import app.redemption.transfer.RedemptionFragment;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.financialTransactions.details.DetailContractActivity;
import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.redemption.form.FormRedemptionActivity;
import app.network.client.AuthorizedClientFactory;
import com.google.gson.JsonParser;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;

/**
 * The financial tab and the redemption of the seeded driver, against the stand-in:
 * the app's start takes the app token, the driver is logged in, MainActivity opens the tab in its
 * container as its bottom navigation does.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialTransactionsFragmentTest {
    private static final String CPF = "52998224725";
    private Context context;
    private MainActivity main;
    private FinancialTransactionsFragment fragment;

    @Before
    public void financialTabOfTheSeededDriver() throws Exception {
        StandIn.state().reset();
        context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().putBoolean("prefs_tutorial_rescue", false).commit();
        AppLauncher.launch(500);
        // The driver's login as the login screen stores it (its own job): the cpf and the access token.
        PreferencesKt.saveLogin(context, new Login(CPF, null, "caminhao123", null, null));
        PreferencesKt.saveAuthToken(context, driverToken(CPF, "caminhao123"));
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(context, false)).setup().get();
        fragment = new FinancialTransactionsFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        waitFor(() -> rows().size() > 0);
    }

    @Test
    public void theExtractListsTheStandInsTransactionsAndTheFilterNarrowsThemByPeriod() throws Exception {
        // The first card page lists the receipts of the default period, the last seven days; the
        // loading overlay that opened for them is closed.
        assertEquals(List.of("Transportadora Azul", "Rede Vale Pedágio"), rows());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LoadingScreenFragment"));

        Steps.press(fragment.requireView().findViewById(R.id.filterActionBtn));
        Intent filterIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FinancialTransactionsFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        Activity filter = Robolectric.buildActivity(FinancialTransactionsFilterActivity.class, filterIntent).setup().get();
        select(filter, R.id.transaction_type_spinner, "Todos");
        select(filter, R.id.period_type_spinner, "30 dias");
        select(filter, R.id.spinner_order_contracts, "Mais antigos");
        Steps.click(filter, R.id.filterTransactionsCTA);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // Thirty days take in the 20-day-old receipt, not the 45-day-old one, oldest first.
        waitFor(() -> rows().size() == 3);
        assertEquals(List.of("Logística Norte", "Rede Vale Pedágio", "Transportadora Azul"), rows());
    }

    @Test
    public void theFuelCardPageShowsItsBalancesWithTheirEntriesAndItsStatement() throws Exception {
        ((androidx.viewpager.widget.ViewPager) fragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> rows().contains("Viagem 7001-3"));
        assertEquals("Saldo", text(fragment.requireView(), R.id.tabTextOne));
        assertEquals("Extrato", text(fragment.requireView(), R.id.tabTextTwo));
        waitFor(() -> ((ViewGroup) contractRowNow("Viagem 7001-3").findViewById(R.id.balanceItemsLayout)).getChildCount() == 3);

        Steps.press(fragment.requireView().findViewById(R.id.tabTextTwo));
        waitFor(() -> rows().equals(List.of("Posto Estrela", "Posto Estrela")));
    }

    @Test
    public void aDebitOnTheFuelCardPageBalanceStaysNegativeOnceBothTravelsHaveAnswered() throws Exception {
        ((androidx.viewpager.widget.ViewPager) fragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> rows().containsAll(List.of("Viagem 7001-3", "Viagem 6990-8")));
        ViewGroup entries = contractRowNow("Viagem 7001-3").findViewById(R.id.balanceItemsLayout);
        ViewGroup other = contractRowNow("Viagem 6990-8").findViewById(R.id.balanceItemsLayout);
        waitFor(() -> entries.getChildCount() == 3 && other.getChildCount() > 0);
        // The fuel purchase (tipo 2) of travel 7001: a debit, in red.
        View debit = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (text(entries.getChildAt(i), R.id.contractorNameTextView).equals("Auto Posto Rodovia")) debit = entries.getChildAt(i);
        }
        assertNotNull(debit);
        TextView value = debit.findViewById(R.id.balanceValueTextView);
        assertEquals("-R$ 180,00", value.getText().toString().replace('\u00a0', ' '));
        assertEquals(context.getColor(R.color.textRedColor), value.getCurrentTextColor());
    }

    @Test
    public void theCardNumberDotsAreAsLargeAsTheirDimension() {
        ViewGroup pager = fragment.requireView().findViewById(R.id.viewPager);
        int size = context.getResources().getDimensionPixelSize(R.dimen.width_circle);
        List<Integer> widths = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup dots = pager.getChildAt(i).findViewById(R.id.dotsCard);
            if (dots != null && dots.getChildCount() > 0) widths.add(dots.getChildAt(0).getLayoutParams().width);
        }
        assertFalse(widths.isEmpty());
        for (int width : widths) assertEquals(size, width);
    }

    private View contractRowNow(String title) {
        ViewGroup group = fragment.requireView().findViewById(R.id.groupFinancialTemplate);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text(group.getChildAt(i), R.id.txtContractTitle).equals(title)) return group.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    @Test
    public void aCustomPeriodOverThirtyOneDaysIsRefusedByTheFilter() throws Exception {
        Steps.press(fragment.requireView().findViewById(R.id.filterActionBtn));
        Intent filterIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity filter = Robolectric.buildActivity(FinancialTransactionsFilterActivity.class, filterIntent).setup().get();
        select(filter, R.id.transaction_type_spinner, "Todos");
        select(filter, R.id.period_type_spinner, "Demais períodos");
        select(filter, R.id.spinner_order_contracts, "Mais recentes");
        ((EditText) filter.findViewById(R.id.startDateEditText)).setText("01/01/2024");
        ((EditText) filter.findViewById(R.id.endDateEditText)).setText("15/02/2024");
        Steps.click(filter, R.id.filterTransactionsCTA);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(filter.isFinishing());
        assertEquals("Período máximo 31 dias, corrija o intervalo.", text(filter.getWindow().getDecorView(), R.id.startDateTypeInvalid));
    }

    @Test
    public void aContractPdfIsWrittenAndOfferedForSharing() throws Exception {
        View contract = contractRow("Viagem 7001-3");
        Steps.press(contract.findViewById(R.id.btnContractDetail));
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        DetailContractActivity detail = Robolectric.buildActivity(DetailContractActivity.class, detailIntent).setup().get();

        Steps.click(detail, R.id.btn_share_pdf);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("br.com.garlebex.roadcardapp", uri.getAuthority());
        String text = pdfText(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS), "RoadCardPdf/" + uri.getLastPathSegment()));
        assertTrue(text, text.contains("CIOT"));
    }

    @Test
    public void aRedemptionShowsTheTariffAndItsReceipt() throws Exception {
        RedemptionFragment redemption = openRedemption();
        // The whole balance at the post: the backend's tax (1.5% of 640,00 = 9,60) against the
        // provisioned 5,00 leaves -4,60, so 635,40 is transferred.
        Steps.press(redemption.requireView().findViewById(R.id.btn_goon));
        waitFor(() -> redemptionDialog() != null);
        View dialog = redemptionDialog();
        assertEquals("R$ 635,40", text(dialog, R.id.txt_dialog_value_transfer).replace('\u00a0', ' '));
        assertEquals("-R$ 4,60", text(dialog, R.id.txt_dialog_value_credit_residual).replace('\u00a0', ' '));
        assertTrue(StandIn.state().requests().stream().anyMatch(r -> r.contains("motorista/7001/calcula-impostos")));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LoadingScreenFragment"));

        Steps.press(dialog.findViewById(R.id.btn_dialog_redemption));
        Intent formIntent = shadowOf(main).getNextStartedActivity();
        FormRedemptionActivity form = Robolectric.buildActivity(FormRedemptionActivity.class, formIntent).setup().get();
        Steps.click(form, R.id.btn_share_pdf);
        Intent share = shadowOf(form).getNextStartedActivity();
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        String receipt = pdfText(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS), "RoadCardPdf/" + uri.getLastPathSegment()));
        assertTrue(receipt, receipt.contains("Comprovante de resgate"));
        assertTrue(receipt, receipt.contains("635,40"));
    }

    @Test
    public void amountsAboveTheBalanceOrTheCapAreRefusedAndNoAmountIsWarned() throws Exception {
        RedemptionFragment redemption = openRedemption();
        EditText post = redemption.requireView().findViewById(R.id.edtValueToUseAtPost);
        post.setText("70000");
        Steps.press(redemption.requireView().findViewById(R.id.btn_goon));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, redemption.requireView().findViewById(R.id.txt_error_value_post).getVisibility());
        assertEquals(context.getString(R.string.msg_redemption_value_above_balance), text(redemption.requireView(), R.id.txt_error_value_post));
        assertEquals(View.VISIBLE, redemption.requireView().findViewById(R.id.layout_value).getVisibility());
        // 200,00 at the post leaves 433,00 to transfer (less the tariff 2,00 and the provisioned 5,00)
        post.setText("20000");
        Steps.press(redemption.requireView().findViewById(R.id.btn_goon));
        waitFor(() -> redemption.requireView().findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
        EditText transfer = redemption.requireView().findViewById(R.id.edtValueToTranfer);
        transfer.setText("50000");
        Steps.press(redemption.requireView().findViewById(R.id.btn_goon));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.msg_redemption_value_above_transfer), text(redemption.requireView(), R.id.txt_error_value_transfer));
        transfer.setText("0");
        Steps.press(redemption.requireView().findViewById(R.id.btn_goon));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.msg_redemption_value_no_info), text(warning.getWindow().getDecorView(), R.id.dialogSubtitleTextView));
        Steps.press(warning.findViewById(R.id.okButton));
        assertFalse(warning.isShowing());
        assertFalse(StandIn.state().requests().stream().anyMatch(r -> r.contains("calcula-impostos")));
    }

    @Test
    public void aTaxRequestThatFailsShowsTheTransferError() throws Exception {
        RedemptionFragment redemption = openRedemption();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        Steps.press(redemption.requireView().findViewById(R.id.btn_goon));
        String error = context.getString(R.string.msg_error_to_transfer);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.okButton) != null && error.equals(text(d.getWindow().getDecorView(), R.id.dialogSubtitleTextView))));
    }

    // ------------------------------------------------------------------

    private RedemptionFragment openRedemption() throws Exception {
        Steps.press(contractRow("Viagem 7001-3").findViewById(R.id.btnRedeem));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_secondary_container) instanceof RedemptionFragment);
        RedemptionFragment redemption = (RedemptionFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_secondary_container);
        waitFor(() -> text(redemption.requireView(), R.id.txt_balance).contains("640,00"));
        return redemption;
    }

    /** The redemption's success dialog, once shown. */
    private static View redemptionDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_dialog_redemption) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** The contracts tab's row of this travel. */
    private View contractRow(String title) throws Exception {
        Steps.press(fragment.requireView().findViewById(R.id.tabTextThree));
        waitFor(() -> rows().contains(title));
        return contractRowNow(title);
    }

    /** The titles of the rows listed, in order. */
    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        ViewGroup group = fragment.getView() == null ? null : fragment.requireView().findViewById(R.id.groupFinancialTemplate);
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            titles.add(row.findViewById(R.id.txtItemTitle) != null ? text(row, R.id.txtItemTitle) : text(row, R.id.txtContractTitle));
        }
        return titles;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void select(Activity activity, int spinnerId, String label) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pdfText(File pdf) throws Exception {
        assertTrue(pdf.getPath(), pdf.isFile());
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        return text;
    }

    /** Lets the main looper (and the clock, for delayed posts) run until the condition holds, 10 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** oauth/login of the stand-in, as the login screen calls it with the app token. */
    private static String driverToken(String cpf, String password) throws Exception {
        assertNotNull(AuthorizedClientFactory.token);
        Request request = new Request.Builder()
                .url("https://service.example/caminhoneiro-backend/api/v06/middleware/oauth/login?username=" + cpf + "&password=" + password)
                .header("Authorization", AuthorizedClientFactory.token)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }
}

package br.com.garlebex.roadcardapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.cards.pager.FinancialTransactionsFragment;
import app.dashboard.home.HomeFragment;
import app.lantelin.LantelinFragment;
import app.lantelin.TelariscoLocalStore;
import app.main.VersionDialogRunnable;
import app.more.MoreMenuFragment;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.AppLauncher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedIn;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity;
import com.google.gson.Gson;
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

/** The home after login: its data from the stand-in, the tabs, the More menu's exit, the retake dialog, the version check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String CPF = "52998224725";
    private StandInState state;
    private Context context;
    private Activity login;

    @Before
    public void loggedIn() throws Exception {
        state = StandIn.state();
        state.reset();
        context = RuntimeEnvironment.getApplication();
        PreferencesKt.getPreferences(context).edit().clear().putString("prefs_first_access", "COMPLETE")
                .putString("prefs_login", "{\"cpf\":\"" + CPF + "\"}").commit();
        // What the login leaves on the device: the app token (the splash gets it) and the driver's login.
        login = AppLauncher.launch(500);
        PreferencesKt.saveLogin(context, new Login(CPF, null, "caminhao123", null, null));
    }

    /** The home as the login opens it (LoginResultObserver). */
    private MainActivity home(String homeType) {
        Intent intent = MainActivity.Companion.createIntent(context, true).putExtra("homeTypeParam", homeType);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Lets the app run for a moment (its calls to the stand-in come back). */
    private static void pause() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void storeStatus(String selfie, String cnh, String rg) {
        String json = "{\"cartao\":{\"cpf\":\"" + CPF + "\",\"nome\":\"João Carlos da Silva\",\"status\":\"ATIVO\",\"texto\":\"Lantelin\",\"validade\":\"2027-06-30\"},"
                + "\"statusImagemPerfil\":\"" + selfie + "\",\"statusImagemCnh\":\"" + cnh + "\",\"statusImagemRg\":\"" + rg + "\","
                + "\"mensagemPerfil\":\"ATIVO\",\"statusImagensPessoais\":\"EM_ANALISE\"}";
        new TelariscoLocalStore(context).saveStatus(new Gson().fromJson(json, DriverStatus.class));
    }

    @Test
    public void privateHomeShowsTheStandInsData() throws Exception {
        MainActivity main = home("Private");
        ViewPager banners = main.findViewById(R.id.viewPager);
        assertTrue(settle(() -> banners.getAdapter() != null && text(main, R.id.usernameTextView).contains("João")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.privateHomeLayout).getVisibility());
        assertFalse(main.findViewById(R.id.seeAllNews).isShown());
        // two of the three seeded banners are active today; their images come from banner/{id}/download
        assertEquals(2, banners.getAdapter().getCount());
        assertTrue(settle(() -> bannerImage(banners) != null));
        assertEquals(64, bannerImage(banners).getWidth());
    }

    @Test
    public void privateHomeRowsOpenTheLastReceiptAndTheLantelinCard() throws Exception {
        // the driver logs in on the login screen the launcher opened; the stand-in's tokens let the home load the receipts
        assertTrue(SignedIn.logIn(login));
        MainActivity main = home("Private");
        assertFalse(main.findViewById(R.id.lastPutInfoLayout).isShown());
        Steps.click(main, R.id.itemLastPutRow);
        assertTrue(settle(() -> text(main, R.id.roadCardHirer).contains("Transportadora Azul") && main.findViewById(R.id.lastPutInfoLayout).isShown()));
        Steps.click(main, R.id.itemLantelinRow);
        assertTrue(settle(() -> text(main, R.id.lantelinCardDriverName).contains("João") && main.findViewById(R.id.lantelinCard).isShown()));
    }

    @Test
    public void publicHomeListsTheNewsAndOpensThem() throws Exception {
        MainActivity main = home("Public");
        androidx.recyclerview.widget.RecyclerView news = main.findViewById(R.id.recentNewsRecyclerView);
        assertTrue(settle(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0));
        assertTrue(main.findViewById(R.id.seeAllNews).isShown());
        Steps.click(main, R.id.seeAllNews);
        pause();
        assertEquals(app.news.ui.NewsFragment.class, shown(main).getClass());
    }

    /** The first banner's image once it has come (a PNG 64 pixels wide from the stand-in), else null. */
    private static android.graphics.Bitmap bannerImage(ViewPager banners) {
        android.graphics.drawable.Drawable image = ((android.widget.ImageView) banners.getChildAt(0).findViewById(R.id.bannerImage)).getDrawable();
        return image instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) image).getBitmap() : null;
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        storeStatus("APROVADO", "APROVADO", "APROVADO");
        new p.a.a.a.b2.prefs.LastDownloadCache(context).markDownloaded(LastDownloadType.LANTELIN);
        MainActivity main = home("Private");
        pause();
        int[] tabs = {R.id.navigation_financial_transactions, R.id.navigation_more, R.id.navigation_home};
        Class<?>[] fragments = {FinancialTransactionsFragment.class, MoreMenuFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Steps.click(main, tabs[i]);
            pause();
            assertEquals(fragments[i], shown(main).getClass());
        }
        // from a screen the More menu opened, the Lantelin tab (offline: the stored status)
        Steps.click(main, R.id.navigation_more);
        pause();
        Steps.click(main, R.id.btn_about_us);
        pause();
        assertEquals(app.more.AboutUsFragment.class, shown(main).getClass());
        Steps.click(main, R.id.navigation_lantelin);
        assertTrue(settle(() -> shown(main) instanceof LantelinFragment && text(main, R.id.lantelinCardDriverName).contains("João")));
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("LoadingScreenFragment"));
        Steps.click(main, R.id.myProfileCTA);
        pause();
        assertEquals(app.menu.MyProfileFragment.class, shown(main).getClass());
        // "see all" on the home switches to the financial tab
        Steps.click(main, R.id.navigation_home);
        pause();
        Steps.click(main, R.id.seeAllPutsTextView);
        pause();
        assertEquals(FinancialTransactionsFragment.class, shown(main).getClass());
        assertEquals(R.id.navigation_financial_transactions, ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void exitReturnsToSplashWithTheLoginCleared() throws Exception {
        MainActivity main = home("Private");
        pause();
        Steps.click(main, R.id.navigation_more);
        pause();
        Steps.click(main, R.id.btn_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Steps.press(dialog.findViewById(R.id.okButton));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DENY", next.getStringExtra("AUTOMATIC_LOGIN"));
        assertEquals(0L, PreferencesKt.getPreferences(context).getLong(LastDownloadType.BANNER.getValue(), -1));
        // the splash goes on to the login screen, which does not log in by itself
        Activity screen = AppLauncher.follow(next, 1500);
        assertEquals(LoginActivity.class, screen.getClass());
        assertFalse(state.requests().stream().anyMatch(r -> r.contains("oauth/login")));
    }

    @Test
    public void rejectedSelfieShowsItsDialogAndOpensTheSelfieTutorial() throws Exception {
        storeStatus("REPROVADO", "APROVADO", "APROVADO");
        state.setAppVersions("2.1.9", "2.1.0"); // up to date: no update dialog over this one
        MainActivity main = home("Restricted");
        pause();
        assertEquals(View.VISIBLE, main.findViewById(R.id.restrictHomeLayout).getVisibility());
        // shown beside the location permission request
        String rejected = context.getString(R.string.txt_invalid_picture_selfie);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(android.R.id.message) != null
                        && rejected.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()))
                .findFirst().orElse(null);
        assertNotNull(dialog);
        Steps.press(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        pause();
        Intent tutorial = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialDefaultActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra("SELFIE", false));
        // the link on the restricted home opens the same tutorial
        Steps.click(main, R.id.textTakeNewSelfie);
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("SELFIE", false));
    }

    @Test
    public void forcedUpdateShowsTheBlockingDialog() throws Exception {
        state.setAppVersions("2.3.0", "2.2.0");
        MainActivity main = home("Private");
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.notNowButton) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.notNowButton).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void optionalUpdateShowsOnceThenEverySixteenthCheck() throws Exception {
        // seeded rule: 2.1.9 is above the minimum and below the latest, so the update can wait
        MainActivity main = home("Private");
        assertTrue(settle(() -> main.getMainViewModel().versionLiveData.getValue() != null));
        pause();
        SendVersionResponse optional = main.getMainViewModel().versionLiveData.getValue();
        assertEquals('N', optional.getMessageLock());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(View.VISIBLE, first.findViewById(R.id.notNowButton).getVisibility());
        for (int check = 2; check <= 17; check++) {
            ShadowDialog.reset();
            new VersionDialogRunnable(main, optional).run();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("check " + check, check == 17, dialog != null && dialog.isShowing());
        }
        Steps.dialogClick(R.id.notNowButton);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

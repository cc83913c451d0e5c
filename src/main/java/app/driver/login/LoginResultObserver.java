/*
 * Finishes a login once the result map arrives. It saves the tokens and the blocked flag, then
 * reads the latest stored driver status to choose which home screen to open. It also sends a login
 * tracking event and replaces the task with the main screen. A null map means the login failed,
 * and only a toast is shown. When the response sits under the TRUE key, the view model's driver
 * status is saved as well.
 */
package app.driver.login;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import p.a.a.a.b2.prefs.LastDownloadCache;
import app.util.text.DocumentTextKt;
import app.analytics.AnalyticsTracker;
import app.data.store.SqlTable;
import app.data.store.sqlite.DatabaseManager;
import app.data.store.sqlite.SqliteHelper;
import app.token.TokenViewModel;
import app.util.PreferencesKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.DieboldLoginOperation;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class LoginResultObserver implements Observer<HashMap<Boolean, LoginResponse>> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(HashMap<Boolean, LoginResponse> result) {
        this.activity.popFragment();

        if (result == null) {
            Toast toast = Toast.makeText(this.activity, R.string.login_fail, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // The key doubles as a flag; DriverStatusBlockCallback always uses TRUE.
            // get(hasRegistrationData) picks TRUE if present, otherwise FALSE. A map holding
            // neither key yields null, and then nothing further happens beyond closing the
            // fragment.
            boolean hasRegistrationData = result.containsKey(Boolean.TRUE);
            LoginResponse response = result.get(hasRegistrationData);

            if (response != null) {
                PreferencesKt.saveAuthToken(this.activity, response.getAccessToken());
                PreferencesKt.saveAuthRefreshToken(this.activity, response.getRefreshToken());
                PreferencesKt.setDriverBlocked(this.activity, response.isBlocked());

                // Reads the last downloaded driver status from the local database
                DatabaseManager databaseManager = new DatabaseManager(new SqliteHelper(this.activity));
                DriverStatus emptyStatus = DriverStatus.Companion.builderEmpty();
                String filterValue = LastDownloadType.LANTELIN.getValue();
                // Restricts rows to the LANTELIN download type. An empty type value produces no
                // where clause, so every row qualifies.
                String where = filterValue.length() > 0 ? "basic_filter = '" + filterValue + "'" : "";
                DriverStatus lastDownload = null;
                // Only the first returned row is used. With no rows, lastDownload stays null,
                // which leads to the Public home unless the driver is blocked.
                ArrayList<DriverStatus> statuses = new SqlTable<DriverStatus>("tb_lantelin", null, 2)
                        .select(databaseManager, "json", emptyStatus, where);
                statuses.size();
                if (!statuses.isEmpty()) {
                    lastDownload = statuses.get(0);
                }

                String ipAddress = PreferencesKt.getIpAddress(this.activity);
                TokenViewModel token = (TokenViewModel) this.activity.tokenViewModel$delegate.getValue();
                String userCpf = DocumentTextKt.stripPhoneFormatting(PreferencesKt.getUserCpf(this.activity));
                token.trackEvent(userCpf, AnalyticsTracker.trackingId, DieboldLoginOperation.LOGIN, ipAddress);

                HomeType homeType;
                // Home choice, in order: a blocked driver gets Blocked whatever the stored status;
                // no stored status gives Public; otherwise the stored document flags decide.
                if (response.isBlocked()) {
                    homeType = HomeType.Blocked;
                } else if (lastDownload != null) {
                    // Deletes forgot-password records for the CPF in the saved driver JSON, which
                    // defaults to "{}" when nothing is saved. Any exception here is printed and
                    // ignored, so the login still goes on.
                    try {
                        LoginViewModel loginViewModel = this.activity.getLoginViewModel();
                        String midDriverJson = this.activity.getSharedPreferences("com.roadcard.android.prefs", 0)
                                .getString("prefs_mid_driver", "{}");
                        MidDriver midDriver = new Gson().fromJson(midDriverJson, MidDriver.class);
                        String cpf = DocumentTextKt.stripPhoneFormatting(midDriver.getCpf());
                        loginViewModel.forgotPasswordModel.deleteByCpf(cpf);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }

                    // Cases: selfie and CNH both missing gives Public. Any of the four reproved
                    // combinations gives Restricted. CNH missing with the selfie under analysis or
                    // approved gives Private only when the RG is under analysis or approved,
                    // otherwise Restricted. Every other state gives Private.
                    if (!lastDownload.hasSelfieAndCnhInexistent()) {
                        homeType = !lastDownload.hasSelfieReprovedAndCnhAnaliseOrAproved()
                                && !lastDownload.hasSelfieAnaliseOrAprovedAndCnhReproved()
                                && !lastDownload.hasCnhInexistentAndSelfieReproved()
                                && !lastDownload.hasSelfieAndCnhReproved()
                                && (!lastDownload.hasCnhInexistentAndSelfieAnaliseOrAproved()
                                || lastDownload.hasRgAnaliseOrAproved()) ? HomeType.Private : HomeType.Restricted;
                    } else {
                        homeType = HomeType.Public;
                    }
                } else {
                    homeType = HomeType.Public;
                }

                String homeTypeName = homeType.name();
                try {
                    // NEW_TASK together with CLEAR_TASK removes the login screen from the back
                    // stack, so Back from the main screen does not return here. The home type is
                    // passed as its enum name.
                    Intent intent = MainActivity.Companion.createIntent(this.activity, true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("homeTypeParam", homeTypeName);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } catch (IllegalStateException ex) {
                    FirebaseCrashlytics.getInstance().setCustomKey("LoginActivity", "handleLoginResult() -> homeType");
                    FirebaseCrashlytics.getInstance().recordException(ex);

                    ex.printStackTrace();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

                // This runs after finish(), which does not end the current method. The status is
                // saved, and LANTELIN marked as downloaded, only when the view model holds a
                // driver status.
                if (hasRegistrationData) {
                    LoginViewModel loginViewModel = this.activity.getLoginViewModel();
                    LastDownloadCache lastDownloadCache = this.activity.passwordWatcher;
                    DriverStatus driverStatus = loginViewModel.driverStatus;
                    if (driverStatus != null) {
                        loginViewModel.driverModel.saveStatus(driverStatus);
                        lastDownloadCache.markDownloaded(LastDownloadType.LANTELIN);
                    }
                }
            }
        }
    }

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }
}

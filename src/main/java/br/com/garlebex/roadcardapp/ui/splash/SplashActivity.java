/*
 * Starts the app and routes the user from the launch screen. onCreate finishes a duplicate
 * launcher instance or records the AUTOMATIC_LOGIN extra. Each onStart makes sure a device id is
 * stored, starts ConnectionMonitor and calls fetchAccessToken. On success the token is stored as
 * JSON and the saved first-access and registration flags choose login, registration processing,
 * the public home or first access. On failure the screen either goes to login, when both CPF and
 * password are saved, or shows an error whose close leads to the retry dialog in onClose.
 */
package br.com.garlebex.roadcardapp.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.connection.ConnectionMonitor;
import p.a.a.a.b2.error.PrimaryIOException;
import app.data.api.TextNormalizer;
import app.network.client.AuthorizedClientFactory;
import app.ui.base.BaseActivity;
import app.ui.base.ErrorFragment;
import app.splash.listeners.SplashDismissClickListener;
import app.splash.listeners.SplashOkClickListener;
import app.util.PreferencesKt;
import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.data.network.response.TokenResponse;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SplashActivity extends BaseActivity implements ErrorFragment.CloseListener {
  public static final int REQUEST_CODE;
  /**
   * Starts empty, is replaced in onCreate by the AUTOMATIC_LOGIN extra when one is present, and is
   * forwarded unchanged to LoginActivity.
   */
  public String automaticLogin = "";

  static {
    REQUEST_CODE = 0;
  }

  /**
   * Finishes the splash after starting login, so Back from login does not return here.
   */
  public static final void startLoginActivity(SplashActivity activity) {
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("AUTOMATIC_LOGIN", activity.automaticLogin));
    activity.finish();
  }

  /**
   * The request is enqueued and runs asynchronously; Retrofit delivers onResponse and onFailure on
   * the Android main thread, so the callbacks can start activities and show dialogs directly.
   */
  public final void fetchAccessToken() {
    this.showLoading("", false);
    int i = TextNormalizer.cpfNormalizer;
    Intrinsics.checkNotNullParameter(this, "context");
    // This client is built but not used; the service below uses the client from AuthorizedClientFactory.
    OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    TimeUnit unit = TimeUnit.SECONDS;
    clientBuilder.connectTimeout(90L, unit);
    clientBuilder.readTimeout(90L, unit);
    clientBuilder.writeTimeout(90L, unit);
    clientBuilder.build();

    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl("https://api.service.example/");
    retrofitBuilder.client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE,
            this, null, false, 6));
    GsonConverterFactory converterFactory = GsonConverterFactory.create();
    retrofitBuilder.addConverterFactory(converterFactory);
    // The request asks for grant type "client_credentials" with scope "openid"; the Gson converter
    // turns the body into a TokenResponse.
    Object service = retrofitBuilder.build().create(TextNormalizer.class);
    Intrinsics.checkNotNullExpressionValue(service, "Builder()\n              \u2026enServiceAPI::class.java)");

    ((TextNormalizer) service).requestToken("client_credentials", "openid", "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET")
            .enqueue(new Callback<TokenResponse>() {
              @Override
              public void onResponse(Call<TokenResponse> call,
                                Response<TokenResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-2xx status and a successful response with an empty body both count as
                // server errors.
                if (!response.isSuccessful() || response.body() == null) {
                  SplashActivity.this.popFragment();
                  SplashActivity.this.showGenericError(ProblemType.ServerError, SplashActivity.this);
                } else {
                  // The parsed body is turned back into JSON and stored whole under "accessToken".
                  String json = new Gson().toJson(response.body());
                  SplashActivity splashActivity = SplashActivity.this;
                  Intrinsics.checkNotNullExpressionValue(json, "tokenResponse");
                  Intrinsics.checkNotNullParameter(splashActivity, "context");
                  Intrinsics.checkNotNullParameter(json, "value");
                  SharedPreferences preferences
                          = PreferencesKt.getPreferences(splashActivity);
                  SharedPreferences.Editor edit = preferences.edit();
                  edit.putString("accessToken", json);
                  // commit writes synchronously, so the token is saved before the screen started
                  // below can read it.
                  edit.commit();

                  // Routing by first-access-complete F and register-processing H: F true and H
                  // false goes to login, F and H both true go to ProcessingRegisterActivity, and F
                  // false falls through to the first-access status check.
                  if (!PreferencesKt.isFirstAccessComplete(SplashActivity.this)
                          || PreferencesKt.hasRegisterInProcessing(SplashActivity.this)) {
                    // Given the outer test, this branch is reached only when first access is not
                    // complete.
                    if (!PreferencesKt.isFirstAccessComplete(SplashActivity.this)
                            || !PreferencesKt.hasRegisterInProcessing(SplashActivity.this)) {
                      SplashActivity splashActivity2 = SplashActivity.this;
                      Intrinsics.checkNotNullParameter(splashActivity2, "context");
                      String string = PreferencesKt.getPreferences(splashActivity2).getString(
                              "prefs_first_access",
                              FirstAccessStatus.NONE.toString());
                      // The status defaults to NONE's name, so only an exact INCOMPLETE match
                      // opens the public home; any other value, or an empty string, opens
                      // FirstAccessActivity.
                      boolean isIncomplete = (string != null && string.length() > 0)
                              && Intrinsics.areEqual(string,
                              FirstAccessStatus.INCOMPLETE.toString());
                      if (isIncomplete) {
                        int i = SplashActivity.REQUEST_CODE;
                        Objects.requireNonNull(splashActivity2);
                        Intent intent = MainActivity.Companion.createIntentWithDefaults(MainActivity.Companion,
                                splashActivity2, false, 2);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so the main screen
                        // becomes the task root and Back cannot return to the splash.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Tells MainActivity to open the public home.
                        intent.putExtra("homeTypeParam", HomeType.Public.name());
                        splashActivity2.startActivity(intent);
                        splashActivity2.finish();
                      } else {
                        int i2 = SplashActivity.REQUEST_CODE;
                        Objects.requireNonNull(splashActivity2);
                        splashActivity2.startActivity(
                                new Intent(splashActivity2, FirstAccessActivity.class));
                        splashActivity2.finish();
                      }
                    } else {
                      SplashActivity splashActivity3 = SplashActivity.this;
                      int i3 = SplashActivity.REQUEST_CODE;
                      Objects.requireNonNull(splashActivity3);
                      Intent intent = ProcessingRegisterActivity.Companion.createIntent(splashActivity3);
                      // Clears the task for the same reason as the main-screen route.
                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      splashActivity3.startActivity(intent);
                      splashActivity3.finish();
                    }
                  } else {
                    startLoginActivity(SplashActivity.this);
                  }
                }
              }

              @Override
              public void onFailure(Call<TokenResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Pops the top fragment before any branch below runs.
                SplashActivity.this.popFragment();
                // Only this exception type leads to login or a network error; any other failure is
                // reported as a server error.
                if (t instanceof PrimaryIOException) {
                  CharSequence cpf = PreferencesKt.getLogin(SplashActivity.this).getCpf();
                  int i = 0;
                  // Login is chosen only when both the saved CPF and password are non-empty; for
                  // example, a saved CPF with an empty password sets i to 1 and ends in the
                  // network error.
                  boolean isCpfEmpty = cpf == null || cpf.length() == 0;
                  if (!isCpfEmpty) {
                    CharSequence password = PreferencesKt.getLogin(SplashActivity.this).getPassword();
                    if (password == null || password.length() == 0) {
                      i = 1;
                    }
                    if (i == 0) {
                      startLoginActivity(SplashActivity.this);
                      return;
                    }
                  }
                  SplashActivity splashActivity = SplashActivity.this;
                  splashActivity.showGenericError(ProblemType.Network, splashActivity);
                  return;
                }
                SplashActivity splashActivity2 = SplashActivity.this;
                splashActivity2.showGenericError(ProblemType.ServerError, splashActivity2);
              }
            });
  }

  @Override
  public void onClose() {
    MessageDialog messageDialog = new MessageDialog();
    LayoutInflater layoutInflater = getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
    messageDialog.inflateMessage(this, "Deseja tentar novamente?", layoutInflater);
    MessageDialog.setButtonsOptional$default(messageDialog, new SplashOkClickListener(this, messageDialog),
            new SplashDismissClickListener(messageDialog, this), null, null, 12, null);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_splash);
    // A launcher MAIN launch that does not land at the task root finishes at once, so the task
    // already running is shown again instead of stacking a second splash on it.
    if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")
            && getIntent().getAction() != null
            && r.w.e.e(getIntent().getAction(), "android.intent.action.MAIN", false, 2)) {
      finish();
    } else {
      String stringExtra = getIntent().getStringExtra("AUTOMATIC_LOGIN");
      if (stringExtra != null) {
        Intrinsics.checkNotNullParameter(stringExtra, "<set-?>");
        this.automaticLogin = stringExtra;
      }
      getWindow().getDecorView().setSystemUiVisibility(4);
      FirebaseAnalytics.getInstance(this);
    }
  }

  @Override
  public void onStart() {
    // Runs on every start, so the token is fetched again each time the splash becomes visible.
    super.onStart();
    Intrinsics.checkNotNullParameter(this, "context");
    SharedPreferences preferences = getSharedPreferences("com.roadcard.android.prefs", 0);
    String string = preferences.getString("prefs_device_id", null);
    // A device id is generated only when none is stored, so it stays the same across launches once
    // saved.
    if (string == null) {
      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
      Intrinsics.checkNotNullParameter(this, "context");
      Intrinsics.checkNotNullParameter(uuid, "deviceId");
      SharedPreferences preferences2 = getSharedPreferences("com.roadcard.android.prefs", 0);
      SharedPreferences.Editor edit = preferences2.edit();
      edit.putString("prefs_device_id", uuid);
      // apply writes in the background; the id is not read again in this method.
      edit.apply();
    }
    // The connection monitor is started before the token request goes out.
    ConnectionMonitor.INSTANCE.start(this);
    fetchAccessToken();
  }
}

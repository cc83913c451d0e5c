package br.com.garlebex.roadcardapp.ui.facebook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;

import com.facebook.FacebookActivity;

import f.f.f_2;
import f.f.h0.x;
import f.f.j0.h0;
import f.f.k0.b;
import f.f.k0.n_2;
import f.f.k0.o_2;
import f.f.k0.q_2;
import f.f.k0.r_2;
import f.f.k0.t_2;
import f.f.k0.u_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;

import n.b.c.j;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.api.TextNormalizer;
import app.ui.dialog.MessageDialog;

/**
 * Activity que buscara o perfil do facebook.
 */
public final class ProfileFacebookActivity extends j {
    public static final int NOT_STARTED = 0;

    public f_2 callbackManager;

    /**
     * Results go first to callbacks registered on this manager, then to the class-wide ones read
     * under the class lock. Request codes with no callback are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        f_2 manager = this.callbackManager;
        if (manager != null) {
            f.f.j0.e cm = (f.f.j0.e) manager;
            f.f.j0.e.a callback = cm.a.get(requestCode);
            if (callback != null) {
                callback.a(resultCode, data);
            } else {
                Integer key = requestCode;
                synchronized (f.f.j0.e.class) {
                    callback = f.f.j0.e.b.get(key);
                }
                if (callback != null) {
                    callback.a(resultCode, data);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Request code offset of the login callback
        f.f.j0.e.b codeProvider = ((f.f.j0.e.b) null).Login;

        callbackManager = new f.f.j0.e();

        u_2 loginManager = u_2.a();
        Collection<String> permissions = r.n.e.p(new String[]{"public_profile", "email"});
        Objects.requireNonNull(loginManager);

        // Any publish or manage permission aborts with an exception before a request is built, so
        // only read permissions get through.
        for (String permission : permissions) {
            if (u_2.b(permission)) {
                throw new f.f.j(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission));
            }
        }

        // Solicita login com fallback
        n_2 loginBehavior = n_2.NATIVE_WITH_FALLBACK;
        HashSet<String> permissionSet = new HashSet<>(permissions);
        b audience = b.FRIENDS;
        String facebookSdkVersion = f.f.n_2.a_4;
        h0.h();
        String applicationId = f.f.n_2.d_3;
        String authType = "rerequest";
        String requestId = UUID.randomUUID().toString();
        o_2.d loginRequest = new o_2.d(loginBehavior, Collections.unmodifiableSet(permissionSet), audience, authType, applicationId, requestId);

        loginRequest.l = f.f.a.d();

        final Activity activity = this;
        h0.f(activity, "activity");

        q_2 appEventsLogger = TextNormalizer.FieldValidator.getAppInfo(activity);

        // The start event is logged only when app info is available and f.f.n_2.b() passes. A
        // JSONException only drops the extras.
        if (appEventsLogger != null) {

            Bundle parameters = q_2.b(loginRequest.k);
            try {
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", loginRequest.g.toString());
                extras.put("request_code", o_2.k());
                extras.put("permissions", TextUtils.join(",", loginRequest.h));
                extras.put("default_audience", loginRequest.i.toString());
                extras.put("isReauthorize", loginRequest.l);
                String currentAccessTokenApp = appEventsLogger.c;
                if (currentAccessTokenApp != null) {
                    extras.put("facebookVersion", currentAccessTokenApp);
                }
                parameters.putString("6_extras", extras.toString());
            } catch (JSONException ignored) {
            }

            x logger = appEventsLogger.a;
            Objects.requireNonNull(logger);
            if (f.f.n_2.b()) {
                String loginEventName = "fb_mobile_login_start";
                logger.a.g(loginEventName, null, parameters);
            }
        }
        // Registers a class-wide callback for the login request code. onActivityResult falls back
        // to it when the instance map has no entry.
        f.f.j0.e.a(codeProvider.a(), new t_2(loginManager));

        Intent intent = new Intent();
        String sdkVersion = f.f.n_2.a_4;
        h0.h();
        intent.setClass(f.f.n_2.k, FacebookActivity.class);
        intent.setAction(loginRequest.g.toString());
        Bundle extras = new Bundle();
        extras.putParcelable("request", loginRequest);
        intent.putExtra("com.facebook.LoginFragment:Request", extras);

        boolean started = false;
        h0.h();
        // Launches only if the intent resolves. If it does not, or the launch throws, the failure
        // is reported and the exception leaves onCreate.
        if (f.f.n_2.k.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, o_2.k());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        if (!started) {
            // FacebookActivity não iniciada
            f.f.j exception = new f.f.j("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");

            loginManager.c(activity, o_2.e.b.ERROR, null, exception, false, loginRequest);
            throw exception;
        }


        // Registering after startActivityForResult still works, because the result is delivered
        // only after onCreate returns.
        FacebookLoginCallback loginCallback = new FacebookLoginCallback(this);

        if (callbackManager instanceof f.f.j0.e) {
            f.f.j0.e cm = (f.f.j0.e) callbackManager;
            int requestCode = codeProvider.a();
            r_2 loginCallbackManager = new r_2(loginManager, loginCallback);
            h0.f(loginCallbackManager, "callback");
            cm.a.put(requestCode, loginCallbackManager);
        } else {

            throw new f.f.j("Unexpected CallbackManager, please use the provided Factory.");
        }
    }

    public final void showLoginError(String loginError) {
        // Uses the generic failure text when loginError is null. Closing the dialog goes through
        // ProfileCloseClickListener.
        String errorMessage = loginError != null ? loginError :  getString(R.string.fail_facebook_login);

        MessageDialog dialog = new MessageDialog();
        LayoutInflater inflater = getLayoutInflater();
        dialog.inflateMessage(this, errorMessage, inflater);
        MessageDialog.configure$default(
                dialog, (new ProfileCloseClickListener(this)),
                null,
                false,
                6,
                null
        );
    }

}

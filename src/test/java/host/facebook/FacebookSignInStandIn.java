/*
 * Host stand-in: Facebook sign-in under Robolectric (the start command and the tests alike; the
 * shadow is named in src/test/resources/robolectric.properties). The served SDK's LoginManager opens
 * com.facebook.FacebookActivity with its login request, where Facebook's app, a browser or a web
 * dialog would sign the person in. This shadow answers the request in their place, as that login
 * screen does: RESULT_OK with an access token for the stand-in profile, granting every read
 * permission asked; the backend stand-in's Graph "me" answers for that profile (seed.json
 * facebookProfiles). The app's code, FacebookActivity's own start and the rest of the SDK
 * (callbacks, tokens, Graph requests) run as served.
 */
package host.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import java.util.Collection;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(FacebookActivity.class)
public class FacebookSignInStandIn extends ShadowActivity {
    /** The stand-in profile's Facebook user id. */
    public static final String USER_ID = "100000000000001";

    @RealObject private FacebookActivity activity;

    /**
     * In place of the login screen the activity would show: the login request in its intent
     * (LoginClient.Request, whose members are the SDK's package's) answered with a token result.
     */
    @Implementation
    @SuppressWarnings("unchecked")
    protected Fragment getFragment() {
        Bundle extras = activity.getIntent().getBundleExtra("com.facebook.LoginFragment:Request");
        Parcelable request = extras == null ? null : extras.getParcelable("request");
        if (request == null) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            // The backend stand-in reads the user id back from the token.
            String token = "standin." + USER_ID + "." + UUID.randomUUID();
            AccessToken accessToken = new AccessToken(token, ReflectionHelpers.callInstanceMethod(request, "getApplicationId"), USER_ID,
                    (Collection<String>) ReflectionHelpers.callInstanceMethod(request, "getPermissions"), null, null,
                    AccessTokenSource.WEB_VIEW, null, null, null);
            Parcelable result = ReflectionHelpers.callStaticMethod(request.getClass().getClassLoader(),
                    "com.facebook.login.LoginClient$Result", "createTokenResult",
                    ClassParameter.from(request.getClass(), request), ClassParameter.from(AccessToken.class, accessToken));
            Bundle answer = new Bundle();
            answer.putParcelable("com.facebook.LoginFragment:Result", result);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtras(answer));
        }
        activity.finish();
        return null;
    }
}

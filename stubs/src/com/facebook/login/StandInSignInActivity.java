/*
 * Stand-in for Facebook sign-in (a sign-in service of others, not rebuilt): the login screen that
 * StandInLoginManager opens. It asks nothing and grants every read permission asked for, for the
 * stand-in profile, whose Graph "me" the backend stand-in answers (seed.json facebookProfiles).
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.UUID;

/** Answers the login request in its intent as the SDK's login screen does: RESULT_OK with a token. */
public final class StandInSignInActivity extends Activity {
    /** The stand-in profile's Facebook user id. */
    public static final String USER_ID = "100000000000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras == null ? null : extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        if (request == null) {
            setResult(RESULT_CANCELED);
        } else {
            // The backend stand-in reads the user id back from the token.
            String token = "standin." + USER_ID + "." + UUID.randomUUID();
            AccessToken accessToken = new AccessToken(token, request.getApplicationId(), USER_ID,
                    request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
            Bundle result = new Bundle();
            result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
            setResult(RESULT_OK, new Intent().putExtras(result));
        }
        finish();
    }
}

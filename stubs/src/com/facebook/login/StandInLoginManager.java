/*
 * Stand-in for Facebook sign-in (a sign-in service of others, not rebuilt). The served SDK's
 * LoginManager opens com.facebook.FacebookActivity, which signs in through Facebook's app, browser
 * or web dialog; this one opens StandInSignInActivity instead, which grants a login for the
 * stand-in profile. Callbacks, tokens and Graph requests stay the served SDK's.
 */
package com.facebook.login;

import android.content.Intent;

import com.facebook.FacebookSdk;

/** A LoginManager whose login screen is StandInSignInActivity (declared in the app's manifest). */
public final class StandInLoginManager extends LoginManager {

    @Override
    protected Intent getFacebookActivityIntent(LoginClient.Request request) {
        return super.getFacebookActivityIntent(request).setClass(FacebookSdk.getApplicationContext(), StandInSignInActivity.class);
    }
}

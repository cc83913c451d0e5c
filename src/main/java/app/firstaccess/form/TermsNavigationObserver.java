/*
 * On each non-null Login, saves it to preferences and then opens TermsOfUseActivity from the
 * first-access screen; a null value does nothing.
 */
package app.firstaccess.form;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class TermsNavigationObserver implements Observer {
    public final FirstAccessActivity activity;

    @Override
    public final void onChanged(Object t) {
        Login login = (Login) t;
        FirstAccessActivity firstAccessActivity = this.activity;
        KProperty<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(firstAccessActivity, "this$0");
        if (login != null) {
            // Every emission saves the login and starts a new TermsOfUseActivity, so a value
            // delivered twice opens the terms screen twice.
            PreferencesKt.saveLogin(firstAccessActivity, login);
            firstAccessActivity.startActivity(new Intent(firstAccessActivity, TermsOfUseActivity.class));
        }
    }

    public TermsNavigationObserver(FirstAccessActivity firstAccessActivity) {
        this.activity = firstAccessActivity;
    }
}

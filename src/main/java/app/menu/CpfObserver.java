/*
 * Observes a boolean LiveData and, on true, reads the saved login from the fragment's activity
 * preferences.
 */
package app.menu;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util.PreferencesKt;

import com.onesignal.OneSignal;

import java.util.Objects;

/**
 * On true, passes the logged-in user's CPF to OneSignal.setExternalUserId. False is ignored.
 */
public final class CpfObserver implements Observer<Boolean> {
    public final MyProfileFragment fragment;

    public CpfObserver(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        if (value) {
            FragmentActivity activity = fragment.requireActivity();
            String cpf = PreferencesKt.getLogin(activity).getCpf();
            // A missing CPF in the stored login throws here, so OneSignal is never called with
            // null.
            Objects.requireNonNull(cpf);
            OneSignal.setExternalUserId(cpf, null);
        }
    }
}

/*
 * Maps a loading Boolean to BankDetailActivity. True shows the loading indicator with an empty
 * message, and false calls popFragment. A null value throws NullPointerException at requireNonNull
 * instead of being ignored.
 */
package app.driver.viewmodel;

import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

import java.util.Objects;

import app.ui.base.BaseActivity;
import androidx.lifecycle.Observer;

public final class SaveStateObserver implements Observer {
    public final BankDetailActivity activity;

    public SaveStateObserver(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BankDetailActivity activity = this.activity;
        Boolean loading = (Boolean) it;
        Objects.requireNonNull(loading);
        if (loading) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }

    }
}

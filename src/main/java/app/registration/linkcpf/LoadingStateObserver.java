/*
 * Shows a loading indicator on the link screen while the observed flag is true, and calls
 * popFragment when the flag turns false.
 */
package app.registration.linkcpf;

import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;

public final class LoadingStateObserver implements Observer {
    public final LinkCpfToCnpjActivity activity;

    public LoadingStateObserver(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity activity = this.activity;
        // Unboxing throws NullPointerException if null is posted.
        Boolean loading = (Boolean)value;
        if(loading.booleanValue()) {
            activity.showLoading("", false);
        }else {
            activity.popFragment();
        }
    }
}

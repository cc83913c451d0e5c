/*
 * Closes the link screen when its view is clicked by finishing the held activity, without setting
 * a result first.
 */
package app.registration.linkcpf;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final LinkCpfToCnpjActivity activity;

    public CloseClickListener(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}

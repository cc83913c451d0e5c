/*
 * Starts the driver lookup that leads to the SMS phone check. It shows a loading state, reads the
 * cpf of the stored login, and enqueues an asynchronous fetch whose result DriverCallback writes
 * into the view model.
 */
package app.termsofuse;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

import app.util.text.DocumentTextKt;
import app.api.repository.DriverRepository;
import app.ui.base.BaseActivity;
import app.util.PreferencesKt;

public final class RequestCodeClickListener implements View.OnClickListener {

    public final TermsOfUseActivity activity;

    public RequestCodeClickListener(TermsOfUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TermsOfUseActivity activity = this.activity;
        activity.showLoading("", false);
        TermsOfUseViewModel viewModel = activity.getTermsOfUseViewModel();

        String cpf = PreferencesKt.getLogin(activity).getCpf();
        // A login without a cpf falls back to an empty string, so the formatting strip and the
        // request still run instead of failing on null.
        if (cpf == null) {
            cpf = "";
        }

        DriverRepository repository = viewModel.repository;
        repository.fetchDriver(DocumentTextKt.stripPhoneFormatting(cpf)).enqueue(new DriverCallback(viewModel));
    }
}

package app.registration.linkcpf;

import w.a0;
import w.d;
import w.f_2;

/**
 * Posts true only for HTTP 201.
 */
public final class CreateLinkCallback implements f_2<Void> {
    public final LinkCpfViewModel viewModel;

    public CreateLinkCallback(LinkCpfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void a(d<Void> call, a0<Void> response) {
        // Only HTTP 201 (created) counts as a successful link
        if(response.a.k == 201) {
            viewModel.linkResult.setValue(Boolean.TRUE);
        }
        else {
            viewModel.linkResult.setValue(Boolean.FALSE);
        }
    }

    /**
     * Network or conversion failures are reported the same way as a rejected request.
     */
    @Override public void b(d<Void> call, Throwable t) {
        viewModel.linkResult.setValue(Boolean.FALSE);
    }
}

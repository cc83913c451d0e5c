package app.ui.usefullinks;

import br.com.garlebex.roadcardapp.data.network.response.UsefulLinksResponse;

import w.a0;
import kotlin.jvm.internal.Intrinsics;

public final class UsefulLinksCallback implements w.f_2<UsefulLinksResponse> {
    public final UsefulLinksViewModel viewModel;

    public UsefulLinksCallback(UsefulLinksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only when response.a.k equals 200 and the body is non-null are real entities posted. Any
     * other response posts null.
     */
    @Override
    public void a(w.d<UsefulLinksResponse> call, a0<UsefulLinksResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.a.k == 200) {
            Object body = response.b;
            if (body != null) {
                this.viewModel.entities.setValue(((UsefulLinksResponse) body).toEntities());
                return;
            }
        }
        this.viewModel.entities.setValue(null);
    }

    @Override
    public void b(w.d<UsefulLinksResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.entities.setValue(null);
    }
}

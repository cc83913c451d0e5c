package app.registration.linkcpf;

import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse;

import n.s.t_2;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;
import app.util.mask.InputMaskFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the state for linking the driver's CPF to a CNPJ. cnpj and verifyEnterpriseResponse must
 * both be set before any submit handler runs.
 */
public final class LinkCpfViewModel extends DriverInfoViewModel {

    public final t_2<Boolean> inputValidity;
    public final t_2<Boolean> linkResult;
    public final DriverRepository repository;
    public String cnpj;
    public VerifyEnterpriseResponse verifyEnterpriseResponse;
    public final t_2<VerifyEnterpriseResponse> verifyResult;

    public LinkCpfViewModel(DriverRepository repository) {
        this.repository = repository;
        this.inputValidity = new t_2<Boolean>();
        this.linkResult = new t_2<Boolean>();
        this.verifyResult = new t_2<VerifyEnterpriseResponse>();
    }

    public final void submitLink(LinkCpfToCnpj linkBody) {
        // The cpf is formatted before cnpj is checked. A missing cnpj therefore still throws, and
        // no request is sent.
        String formattedCpf = InputMaskFormatter.format(cpf);
        if(cnpj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cnpj");
            throw null;
        }
        // The result arrives only through linkResult, set by the callback.
        repository.linkCpfToCnpj(
                formattedCpf,
                InputMaskFormatter.format(cnpj),
                linkBody)
                .enqueue(new CreateLinkCallback(this));
    }
}

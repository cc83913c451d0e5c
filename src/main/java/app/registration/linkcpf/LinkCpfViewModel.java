/*
 * Holds the state of the CPF-to-CNPJ link screen: LiveData for input validity, the link outcome
 * and enterprise verification, plus the CNPJ and the verification response that the listeners
 * read. submitLink sends the request through the repository, and CreateLinkCallback writes the
 * outcome into linkResult.
 */
package app.registration.linkcpf;

import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse;


import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;
import app.util.mask.InputMaskFormatter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class LinkCpfViewModel extends DriverInfoViewModel {

    public final MutableLiveData<Boolean> inputValidity;
    public final MutableLiveData<Boolean> linkResult;
    public final DriverRepository repository;
    /**
     * Must be assigned before submitLink is called; it stays null until then.
     */
    public String cnpj;
    /**
     * SubmitClickListener reads this to choose which kind of input to validate.
     */
    public VerifyEnterpriseResponse verifyEnterpriseResponse;
    public final MutableLiveData<VerifyEnterpriseResponse> verifyResult;

    public LinkCpfViewModel(DriverRepository repository) {
        this.repository = repository;
        this.inputValidity = new MutableLiveData<Boolean>();
        this.linkResult = new MutableLiveData<Boolean>();
        this.verifyResult = new MutableLiveData<VerifyEnterpriseResponse>();
    }

    public final void submitLink(LinkCpfToCnpj linkBody) {
        String formattedCpf = InputMaskFormatter.format(cpf);
        // A null cnpj throws Kotlin's UninitializedPropertyAccessException naming the field,
        // before any request is made.
        if(cnpj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cnpj");
            throw null;
        }
        repository.linkCpfToCnpj(
                formattedCpf,
                InputMaskFormatter.format(cnpj),
                linkBody)
                .enqueue(new CreateLinkCallback(this));
    }
}

package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import app.api.repository.DriverRepository;
import app.util.CpfValidator;
import app.util.mask.InputMaskFormatter;
import br.com.garlebex.roadcardapp.data.model.Login;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import validation.CnpjValidator;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * First-access form: checks the typed documents and password, looks up the enterprise and the
 * driver, and logs in. A CPF goes on through the driver's block status; a CNPJ logs in with the
 * responsible person's CPF first.
 */
public final class FirstAccessViewModel extends ViewModel {

    public final DriverRepository repository;
    /** The login being made; set by register before any call goes out. */
    public Login mLogin;

    public final MutableLiveData<LoginResponse> loginResponseLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> errorLiveData = new MutableLiveData<>();
    /** (found, HTTP status) of the enterprise lookup. */
    public final MutableLiveData<r.f_2<Boolean, Integer>> enterpriseVerifiedLiveData = new MutableLiveData<>();
    /** Visibility of the login container: shown for a CNPJ. */
    public final MutableLiveData<Integer> maskLengthLiveData = new MutableLiveData<>();
    /** True when the driver's status says blocked. */
    public final MutableLiveData<Boolean> dataLoadedLiveData = new MutableLiveData<>();
    /** True when the block status could not be read. */
    public final MutableLiveData<Boolean> enterpriseFoundLiveData = new MutableLiveData<>();
    public final MutableLiveData<Login> loginLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> processingCpfLiveData = new MutableLiveData<>();
    /** True shows the form's buttons; a CNPJ hides them until its enterprise is looked up. */
    public final MutableLiveData<Boolean> maskEnabledLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cpfCnpjValidLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cpfValidLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> passwordValidLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nameValidLiveData = new MutableLiveData<>();
    /** True shows the typed password; it starts hidden. */
    public final MutableLiveData<Boolean> passwordVisibilityLiveData = new MutableLiveData<>(Boolean.FALSE);
    /** True when the driver lookup found the driver. */
    public final MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    /** True when the responsible person's CPF lookup found the driver. */
    public final MutableLiveData<Boolean> driverFoundLiveData = new MutableLiveData<>();

    public FirstAccessViewModel(DriverRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Validates the form and, when every field is valid, starts the first access. fromFacebook is
     * true when the Facebook form was opened from the login screen: the typed CPF and password log
     * in a driver who already has an account. A CNPJ logs in with the responsible person's CPF and
     * password; a CPF alone goes on through the driver's block status and needs no password. The
     * name is posted for its field's error but does not stop the first access: the first-access
     * screen shows no name error.
     */
    public final void register(String cpfOrCnpj, String name, String responsibleCpf, String password, Boolean fromFacebook) {
        String document = InputMaskFormatter.format(cpfOrCnpj);
        boolean isCnpj = document.length() > 11;
        boolean logsIn = isCnpj || Boolean.TRUE.equals(fromFacebook);
        boolean documentValid = isCnpj ? CnpjValidator.INSTANCE.isValid(document) : CpfValidator.isValid(document);
        boolean cpfValid = !isCnpj || CpfValidator.isValid(responsibleCpf);
        boolean passwordValid = !logsIn || password.length() > 0;
        nameValidLiveData.setValue(name.length() > 0);
        cpfCnpjValidLiveData.setValue(documentValid);
        cpfValidLiveData.setValue(cpfValid);
        passwordValidLiveData.setValue(passwordValid);
        if (!documentValid || !cpfValid || !passwordValid) {
            return;
        }
        processingCpfLiveData.setValue(true);
        if (logsIn) {
            String cpf = isCnpj ? InputMaskFormatter.format(responsibleCpf) : document;
            mLogin = new Login(cpf, isCnpj ? document : null, password, name, null);
            repository.login(cpf, password).enqueue(new LoginCallback(this, cpf));
        } else {
            mLogin = new Login(document, null, password, name, null);
            repository.getDriverStatusBlock(document).enqueue(new DriverStatusCallback(this));
        }
    }

    /** Looks up the enterprise of the typed CNPJ; the answer goes to enterpriseVerifiedLiveData. */
    public final void verifyEnterprise(String cnpj) {
        processingCpfLiveData.setValue(true);
        repository.verifyEnterprise(InputMaskFormatter.format(cnpj)).enqueue(new EnterpriseVerifyCallback(this));
    }

    /** Looks up the driver of the typed CPF; the answer goes to progressLiveData. */
    public final void verifyDriverCpf(String cpf) {
        repository.getDriver(InputMaskFormatter.format(cpf)).enqueue(new MidDriverCallback(this));
    }

    /** Looks up the responsible person's CPF; the answer goes to driverFoundLiveData. */
    public final void verifyResponsibleCpf(String cpf) {
        processingCpfLiveData.setValue(true);
        repository.getDriver(InputMaskFormatter.format(cpf)).enqueue(new DriverFoundCallback(this));
    }

    /** Shows the typed password when it is hidden and hides it when it is shown. */
    public final void retry() {
        passwordVisibilityLiveData.setValue(!Boolean.TRUE.equals(passwordVisibilityLiveData.getValue()));
    }

    /**
     * Masks the field as a CPF up to 11 digits and as a CNPJ past that; cpfOnly keeps the CPF mask.
     * A CNPJ shows the login section (the responsible person's CPF and password) and hides the
     * buttons until its enterprise is looked up; a CPF hides the section again.
     */
    public final void applyCpfCnpjMask(EditText field, boolean cpfOnly) {
        String digits = InputMaskFormatter.format(field.getText().toString());
        boolean cnpj = !cpfOnly && digits.length() > 11;
        InputMaskFormatter.applyMask(cnpj ? "##.###.###/####-##" : "###.###.###-##", field);
        maskLengthLiveData.setValue(cnpj ? View.VISIBLE : View.GONE);
        maskEnabledLiveData.setValue(!cnpj);
    }

    public final void applyCpfMask(EditText field) {
        InputMaskFormatter.applyMask("###.###.###-##", field);
    }

    /** Ends the processing state once a call has answered. */
    public final void clearDone() {
        processingCpfLiveData.setValue(false);
    }

    /** Drops the login being made and ends the processing state after a failed call. */
    public final void resetState() {
        mLogin = null;
        processingCpfLiveData.setValue(false);
    }
}

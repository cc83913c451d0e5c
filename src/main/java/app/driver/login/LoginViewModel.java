/*
 * Drives the login screen. login checks the typed CPF and password, recording the outcome in two
 * LiveData flags, and only if both pass calls markDone and sends the login request. The
 * LoginCallback chain then writes results, errors, loading state and navigation events back into
 * this object's LiveData fields, and it uses the repositories and stores held here.
 * DriverStatusCallback records the fetched status in driverStatus. markDone and clearDone come
 * from DriverInfoViewModel.
 */
package app.driver.login;

import androidx.lifecycle.MutableLiveData;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;

import java.util.HashMap;

import kotlin.text.StringsKt;

import app.api.repository.DriverRepository;
import app.api.repository.IpRepository;
import app.menu.DocumentsCache;
import app.lantelin.TelariscoLocalStore;
import app.password.forgot.support.BlockedCpfStore;
import p.a.a.a.b2.prefs.LastDownloadCache;
import app.ui.base.DriverInfoViewModel;
import app.util.CpfValidator;
import p.a.a.a.d2.r.event.SingleLiveEvent;
import app.util.text.DocumentTextKt;

public final class LoginViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final TelariscoLocalStore driverModel;
    public final DocumentsCache documentsModel;
    public final BlockedCpfStore forgotPasswordModel;
    public final IpRepository ipRepository;
    /**
     * Set on every validateLogin call; true only when CpfValidator accepts the unmasked CPF.
     */
    public MutableLiveData<Boolean> isValidCpfLiveData;
    /**
     * True when the password is non-null and non-empty; no other password rule is checked.
     */
    public MutableLiveData<Boolean> isValidPasswordLiveData;
    /**
     * DriverStatusCallback writes a one-entry map here when the status reply is unusable.
     */
    public final MutableLiveData<HashMap<Boolean, LoginResponse>> loginResultLiveData;
    public final MutableLiveData<Throwable> errorLiveData;
    public final MutableLiveData<Boolean> loadingLiveData;
    /**
     * Receives the trimmed IP text from IpCallback, or an empty string when that request fails.
     */
    public MutableLiveData<String> ipLiveData;
    public final SingleLiveEvent<Boolean> navigationEvent;
    public final SingleLiveEvent<Boolean> toastEvent;
    public final SingleLiveEvent<Boolean> messageEvent;
    /**
     * Null until DriverStatusCallback stores a successful driver-status reply.
     */
    public DriverStatus driverStatus;

    public LoginViewModel(DriverRepository driverRepository2, TelariscoLocalStore driverModel2, DocumentsCache documentsModel2, BlockedCpfStore forgotPasswordModel2, IpRepository ipRepository2) {
        super();
        this.driverRepository = driverRepository2;
        this.driverModel = driverModel2;
        this.documentsModel = documentsModel2;
        this.forgotPasswordModel = forgotPasswordModel2;
        this.ipRepository = ipRepository2;
        this.isValidCpfLiveData = new MutableLiveData<>();
        this.isValidPasswordLiveData = new MutableLiveData<>();
        this.loginResultLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.ipLiveData = new MutableLiveData<>();
        this.navigationEvent = new SingleLiveEvent<>();
        this.toastEvent = new SingleLiveEvent<>();
        this.messageEvent = new SingleLiveEvent<>();
    }

    // Removes the mask characters from the typed CPF; null or empty input gives "".
    public final String stripCpfMask(String text) {
        // The seven characters . - ( ) / space and * are removed in turn; for example
        // "111.222.333-44" becomes "11122233344".
        return text != null && text.length() != 0
                ? StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, ".", "", false), "-", "", false),
                "(", "", false), ")", "", false), "/", "", false), " ", "", false), "*", "", false)
                : "";
    }

    public final void login(String cpf, String password, String token, LastDownloadCache lastDownload, boolean silentLogin) {
        // Validation uses the unmasked CPF, while the request uses stripPhoneFormatting of the raw
        // input. When validation fails nothing is sent, and only the two flags change.
        if (validateLogin(stripCpfMask(cpf), password)) {
            String normalCpf = DocumentTextKt.stripPhoneFormatting(cpf);
            // markDone runs before the request is enqueued. LoginCallback and DriverStatusCallback
            // then, on every path, either call clearDone or enqueue a further request.
            markDone();
            this.driverRepository.login(normalCpf, password).enqueue(new LoginCallback(this, silentLogin, normalCpf, token, lastDownload));
        }
    }

    public final boolean validateLogin(String cpf, String password) {
        this.isValidCpfLiveData.setValue(CpfValidator.isValid(cpf));
        // The CPF result is read back before the password flag is set, so both flags are updated
        // on every call even when the CPF is invalid.
        boolean cpfValid = this.isValidCpfLiveData.getValue();
        this.isValidPasswordLiveData.setValue(!(password == null || password.length() == 0));
        // Returns true only when both checks pass; for example, an empty password gives false
        // whatever the CPF.
        return !this.isValidPasswordLiveData.getValue() ? false : cpfValid;
    }
}

package app.password.verification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.SmsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CodeVerificationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SmsRepository smsRepository;

    public CodeVerificationViewModelFactory(SmsRepository smsRepository) {
        super();
        Intrinsics.checkNotNullParameter(smsRepository, "smsRepository");
        this.smsRepository = smsRepository;
    }

    /**
     * modelClass is ignored and a CodeVerificationViewModel is built for any request, so asking
     * for another class fails at the caller's cast.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CodeVerificationViewModel(smsRepository);
    }
}

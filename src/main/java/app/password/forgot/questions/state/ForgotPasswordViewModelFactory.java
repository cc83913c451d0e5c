/*
 * Builds ForgotPasswordViewModel instances together with their dependencies. The constructor
 * creates the FormApi client from Retrofit once and wraps it, together with the BlockedCpfStore,
 * in a FormRepository. Every create call then passes that same repository and MidDriver to a new
 * view model.
 */
package app.password.forgot.questions.state;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import app.password.forgot.support.BlockedCpfStore;
import app.password.forgot.questions.data.FormApi;
import app.password.forgot.questions.data.FormRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ForgotPasswordViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final MidDriver midDriver;
    public final FormRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is not checked. Whatever class is requested, a ForgotPasswordViewModel is
        // built and cast to T, so this factory must only be asked for that type.
        return (T) new ForgotPasswordViewModel(repository, midDriver);
    }

    public ForgotPasswordViewModelFactory(BlockedCpfStore passwordModel, Retrofit retrofit, MidDriver midDriver) {
        super();
        Intrinsics.checkNotNullParameter(passwordModel, "passwordModel");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(midDriver, "midDriver");
        this.midDriver = midDriver;
        Object create = retrofit.create(FormApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ForgotPasswordApi::class.java)");
        repository = new FormRepository((FormApi) create, passwordModel);
    }
}

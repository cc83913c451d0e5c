/*
 * Creates ResumeRgViewModel instances for ViewModelProvider from a held repository and documents
 * cache.
 */
package app.resume.rg.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.RegisterAndUpdateRepository;
import app.menu.DocumentsCache;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public final class ResumeRgViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final RegisterAndUpdateRepository registerAndUpdateRepository;
    public final DocumentsCache registerModel;

    public ResumeRgViewModelFactory(@NotNull RegisterAndUpdateRepository registerAndUpdateRepository, @NotNull DocumentsCache model) {
        this.registerAndUpdateRepository = registerAndUpdateRepository;
        this.registerModel = model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; every call returns a new ResumeRgViewModel, so requesting
        // any other type fails with ClassCastException where the result is used.
        return (T) new ResumeRgViewModel(registerAndUpdateRepository, registerModel);
    }
}

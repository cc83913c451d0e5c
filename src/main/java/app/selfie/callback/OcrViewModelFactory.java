/*
 * Lets the ViewModel provider build an OcrViewModel that holds the repository given here. create
 * only null-checks modelClass and builds a new OcrViewModel on every call, so the factory serves
 * that class alone.
 */
package app.selfie.callback;

import app.api.repository.OcrRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OcrViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final OcrRepository ocrRepository;

    public OcrViewModelFactory(OcrRepository ocrRepository) {
        Intrinsics.checkNotNullParameter(ocrRepository, "ocrRepository");
        this.ocrRepository = ocrRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new OcrViewModel(this.ocrRepository);
    }
}

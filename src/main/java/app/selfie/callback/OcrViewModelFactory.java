package app.selfie.callback;

import app.api.repository.OcrRepository;

import androidx.lifecycle.ViewModel;
import n.s.d0;

import kotlin.jvm.internal.Intrinsics;

public final class OcrViewModelFactory extends d0.d {
    public final OcrRepository ocrRepository;

    public OcrViewModelFactory(OcrRepository ocrRepository) {
        Intrinsics.checkNotNullParameter(ocrRepository, "ocrRepository");
        this.ocrRepository = ocrRepository;
    }

    @Override // n.s.d0.d
    public <T extends ViewModel> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Ignores modelClass, and the cast is unchecked, so asking for another class fails only
        // where the result is used.
        return (T) new OcrViewModel(this.ocrRepository);
    }
}

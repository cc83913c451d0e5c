package app.password.verification;

import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses need to implement only afterTextChanged. Nothing here reacts to text before or during
 * a change.
 */
public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}

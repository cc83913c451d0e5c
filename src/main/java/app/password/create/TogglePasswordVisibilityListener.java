package app.password.create;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;


public final class TogglePasswordVisibilityListener implements View.OnClickListener {
    public final NewPasswordActivity activity;

    public TogglePasswordVisibilityListener(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    /**
     * Flips the view model's enabled flag on each click, so two clicks restore the starting value.
     */
    @Override
    public final void onClick(View view) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        NewPasswordActivity newPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        MutableLiveData<Boolean> mutableLiveData = newPasswordActivity.getViewModel().enabled;
        // enabled must already hold a value before the first click, because the cast and unboxing
        // below cannot take null.
        Object value = mutableLiveData.getValue();
        Intrinsics.checkNotNull(value);
        // Flip the current flag
        mutableLiveData.setValue(Boolean.valueOf(((Boolean) value).booleanValue() ^ true));
    }
}

/*
 * Click handler that inverts the view model's updateRegisterExpanded LiveData; the value must
 * already be set, since a null Boolean cannot be negated.
 */
package app.menu;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class ToggleClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public ToggleClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MutableLiveData<Boolean> expanded = fragment.getViewModel().updateRegisterExpanded;
        Boolean value = expanded.getValue();
        expanded.setValue(!value);
    }
}

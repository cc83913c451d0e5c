/*
 * Base TextWatcher with empty beforeTextChanged and onTextChanged bodies, so subclasses only
 * supply afterTextChanged.
 */
package app.sms.listeners;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}

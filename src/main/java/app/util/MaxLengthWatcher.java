/*
 * Text watcher that calls its listener whenever the text is non-empty and its length equals
 * maxLength. The before-change and on-change hooks do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

public final class MaxLengthWatcher implements TextWatcher {
  public final int maxLength;
  public final InputCompleteListener listener;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    Integer length = s == null ? null : s.length();
    // A null Editable makes length null, so this throws a NullPointerException rather than
    // skipping the check.
    Objects.requireNonNull(length);
    if (length > 0 && s.length() == this.maxLength) {
      // This fires again on every later edit that leaves the length at maxLength.
      this.listener.onComplete();
    }

  }

  public MaxLengthWatcher(int maxLength, InputCompleteListener listener) {
    this.maxLength = maxLength;
    this.listener = listener;
  }
}

/*
 * Text watcher that, after each non-empty edit, reapplies a mask to its EditText through
 * InputMaskFormatter.applyMask with the stored text. It then calls the optional listener when the
 * text length equals targetLength.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Objects;

import app.util.mask.InputMaskFormatter;

public final class TextFieldWatcher implements TextWatcher {
  public final String text;
  public final EditText editText;
  public final int targetLength;
  public final InputCompleteListener completeListener;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    Integer length = s == null ? null : s.length();
    // A null Editable makes length null, so this throws a NullPointerException.
    Objects.requireNonNull(length);
    // Empty text skips both the mask and the completion check.
    if (length > 0) {
      InputMaskFormatter.applyMask(this.text, this.editText);
      if (s.length() == this.targetLength) {
        InputCompleteListener listener = this.completeListener;
        // completeListener may be null, in which case reaching targetLength does nothing.
        if (listener != null) {
          listener.onComplete();
        }
      }
    }

  }

  public TextFieldWatcher(String text, EditText editText, int targetLength, InputCompleteListener completeListener) {
    this.text = text;
    this.editText = editText;
    this.targetLength = targetLength;
    this.completeListener = completeListener;
  }
}

/*
 * Adds bottom padding to a given view while the soft keyboard is shown, so the focused text field
 * stays visible. The constructor registers a global layout listener on the activity's decor view.
 * On each layout pass the listener gathers the EditTexts under the padded view if it has none yet.
 * It then takes the keyboard height as screen height minus the bottom of the visible frame, and
 * sets or clears the padding.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyboardPaddingHelper {
  public List<EditText> editTexts = new ArrayList<>();
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener = (ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      // Fields are collected only while the list is empty, so EditTexts added after the first
      // collection are not picked up.
      if (KeyboardPaddingHelper.this.editTexts.isEmpty()) {
        KeyboardPaddingHelper.this.collectEditTexts((ViewGroup)KeyboardPaddingHelper.this.paddedView);
      }

      Rect r = new Rect();
      KeyboardPaddingHelper.this.decorView.getWindowVisibleDisplayFrame(r);
      int activityHeight = KeyboardPaddingHelper.this.decorView.getContext().getResources().getDisplayMetrics().heightPixels;
      // Example: a 2000 px screen with a visible frame ending at 1200 gives 800; a result of zero
      // or less means no keyboard, and any padding is cleared.
      int keyboardHeight = activityHeight - r.bottom;
      if (keyboardHeight > 0) {
        Iterator<EditText> iterator = KeyboardPaddingHelper.this.editTexts.iterator();

        EditText focusedEditText = null;
        while (iterator.hasNext()) {
          EditText editText = iterator.next();
          if (editText.isFocused()) {
            focusedEditText = editText;
            break;
          }
        }

        if (focusedEditText != null) {
          // Padding is set only when a field has focus; with no focused field, any padding already
          // set stays in place.
          if (KeyboardPaddingHelper.this.paddedView.getPaddingBottom() != keyboardHeight) {
            if (KeyboardPaddingHelper.this.padBottom) {
              View view = KeyboardPaddingHelper.this.paddedView;
              // Example: keyboard 800, field bottom 600 and height 80 give 800 - 600 + 40 = 240 px
              // of padding.
              view.setPadding(0, 0, 0, keyboardHeight - focusedEditText.getBottom() + focusedEditText.getHeight() / 2);
            } else {
              KeyboardPaddingHelper.this.paddedView.setPadding(0, 0, 0, focusedEditText.getHeight() / 2);
            }
          }
        }
      } else if (KeyboardPaddingHelper.this.paddedView.getPaddingBottom() != 0) {
        KeyboardPaddingHelper.this.paddedView.setPadding(0, 0, 0, 0);
      }

    }
  });
  public View decorView;
  public View paddedView;
  public boolean padBottom;

  public KeyboardPaddingHelper(Activity activity, View paddedView, boolean padBottom) {
    // With a null paddedView nothing is registered, and decorView and paddedView stay null.
    if (paddedView != null) {
      this.decorView = activity.getWindow().getDecorView();
      this.paddedView = paddedView;
      this.padBottom = padBottom;
      this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }
  }

  /**
   * Walks the tree depth-first. Any ViewGroup is descended into rather than added, and an EditText
   * already in the list is skipped.
   */
  public final void collectEditTexts(ViewGroup viewGroup) {
    for(int i = 0; i < viewGroup.getChildCount(); ++i) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof ViewGroup) {
        this.collectEditTexts((ViewGroup)child);
      } else if (child instanceof EditText && !this.editTexts.contains(child)) {
        this.editTexts.add((EditText)child);
      }
    }

  }
}

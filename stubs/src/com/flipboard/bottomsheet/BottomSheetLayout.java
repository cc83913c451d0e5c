/*
 * Stand-in for Flipboard's bottomsheet library (com.flipboard:bottomsheet-core), which no registry
 * the build uses serves. A plain FrameLayout: the sheet view is laid over the content at the
 * bottom, and Back or a tap outside it closes it. Only what the app calls.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** A layout whose first child is the content and that shows one sheet view over it. */
public class BottomSheetLayout extends FrameLayout {
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showWithSheetView(sheetView, viewTransformer) under the name the decompiled code calls; the transformer is not used. */
    public void k(View sheetView, Object viewTransformer) {
        dismissSheet();
        this.sheetView = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void dismissSheet() {
        if (sheetView != null) removeView(sheetView);
        sheetView = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (sheetView != null && event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < sheetView.getTop()) {
            dismissSheet();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (sheetView != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissSheet();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}

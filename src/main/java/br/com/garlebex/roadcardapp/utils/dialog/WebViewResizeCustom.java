package br.com.garlebex.roadcardapp.utils.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that takes the full height of its content, so it can sit inside a scrolling screen
 * without a scroll area of its own.
 */
public class WebViewResizeCustom extends WebView {

    public WebViewResizeCustom(Context context) {
        super(context);
    }

    public WebViewResizeCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewResizeCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as the content needs, whatever height the parent offers.
        int expandedHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandedHeight);
    }
}

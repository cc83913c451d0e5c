/*
 * WebView client that keeps link navigation out of the web view: each non-null URL is handed to
 * another app through an ACTION_VIEW intent, and the web view itself never loads it.
 */
package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class LinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        if (url != null) {
            Context context = webView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                // The intent targets whatever installed app handles the parsed URI; the web view's
                // context is used to start it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No installed app can handle this link; ignore it.
            }
        }
        // Returning true tells the WebView that the URL was handled, so it stays on its current
        // page, including when url is null.
        return true;
    }
}

/*
 * Sends every link the WebView would open to an external app through a VIEW intent, instead of
 * loading the link in the WebView itself.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url != null) {
      Context context = view.getContext();
      Intent intent = new Intent("android.intent.action.VIEW");
      Uri uri = Uri.parse(url);
      intent.setData(uri);
      try {
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // No installed app can handle this link; ignore it.
      }
    }

    // Returning true stops the WebView from loading the URL, even when it is null or no app could
    // open it.
    return true;
  }
}

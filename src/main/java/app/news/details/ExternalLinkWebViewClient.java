/*
 * Sends every link tapped in a WebView to another app through a view intent instead of loading it
 * in place.
 */
package app.news.details;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url != null) {
            final Context context = view.getContext();
            // Abre o link fora do WebView.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (final ActivityNotFoundException e) {
                // Nenhum aplicativo instalado abre este link.
            }
        }
        // Returning true in all cases, including a null URL or no app to open it, stops the
        // WebView from navigating by itself.
        return true;
    }

}

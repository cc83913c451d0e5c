/*
 * Observer of the payment info response that fills a DocumentInfoActivity screen. A non-null
 * response is rendered as HTML in infoWebView. Whether or not a response arrived, the document
 * info texts are set, the document_info label is shown and popFragment is called. A null response,
 * which PaymentResponseCallback posts for failures and non-200 codes, therefore still updates the
 * texts and calls popFragment; it only leaves the web view untouched.
 */
package app.ui.documents.listeners;

import android.view.View;
import android.content.Context;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.PaymentLantelinResponse;
import br.com.garlebex.roadcardapp.ui.documents.DocumentInfoActivity;
import br.com.garlebex.roadcardapp.utils.dialog.WebViewResizeCustom;

import app.text.StringUtilsKt;
import app.util.ExternalLinkWebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PaymentInfoCallback implements Observer {
    public final DocumentInfoActivity activity;

    public PaymentInfoCallback(DocumentInfoActivity documentInfoActivity) {
        this.activity = documentInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DocumentInfoActivity this$0 = this.activity;
        PaymentLantelinResponse paymentResponse = (PaymentLantelinResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (paymentResponse != null) {
            ((WebViewResizeCustom) this$0.findViewById(R.id.infoWebView)).setVisibility(View.VISIBLE);
            WebView webView = (WebViewResizeCustom) this$0.findViewById(R.id.infoWebView);
            Intrinsics.checkNotNullExpressionValue(webView, "infoWebView");
            String content = paymentResponse.getContent();
            Context context = this$0;
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullParameter(webView, "webView");
            Intrinsics.checkNotNullParameter(content, "message");
            Intrinsics.checkNotNullParameter(context, "context");
            webView.setVisibility(View.VISIBLE);
            // JavaScript and the ExternalLinkWebViewClient are set before the content loads, so
            // both apply to the first page shown.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollbarFadingEnabled(true);
            webView.setWebViewClient(new ExternalLinkWebViewClient());
            // This one value serves as both left and right margin. The top margin is computed
            // separately from 10 units; both go through applyDimension with the device display
            // metrics.
            int sideMargin = (int) TypedValue.applyDimension(0, 16.0F, context.getResources().getDisplayMetrics());
            // The page is an inline style head, with a Ubuntu font from the app's assets and the
            // computed margins spliced between the style fragments, followed by the response
            // content inside body. It is loaded as text/html in UTF-8 with no base or history URL.
            webView.loadDataWithBaseURL(null,
                    "<html>"
                    + StringUtilsKt.appendIntAndString(StringUtilsKt.builderWithTwoInts("<head><style type=\"text/css\">@font-face {font-family: Ubuntu;src: url(\"file:///android_asset/font/ubuntu.ttf\")} body {font-family: Ubuntu;font-size: medium;color: #5a5a5a; padding: 0; margin-top: ",
                    (int) TypedValue.applyDimension(0, 10.0F, context.getResources().getDisplayMetrics()), "; margin-left: ",
                    sideMargin, "; margin-right: "), sideMargin, "; }p {margin-top: -10px;}</style></head>") + "<body>" + content
                    + "</body></html>", "text/html", "utf-8", null);
        }
        // These literal strings are only handed to getCheckedString, alongside the resource text
        // they name.
        String str = "getString(R.string.photo_payment)";
        String photoPayment = this$0.getString(R.string.photo_payment);
        String str2 = "getString(R.string.tips_payment_photo)";
        // The important text is left empty, so its view keeps the layout's visibility.
        DocumentInfoActivity.Companion.setDocumentInfo(this$0, photoPayment, "",
                StringUtilsKt.getCheckedString(photoPayment, str, this$0, R.string.tips_payment_photo, str2), "");
        ((TextView) this$0.findViewById(R.id.document_info_click_description_two))
                .setText(this$0.getString(R.string.payment_description_two));
        ((TextView) this$0.findViewById(R.id.document_info)).setVisibility(View.VISIBLE);
        ((TextView) this$0.findViewById(R.id.document_info)).setText(this$0.getString(R.string.click_info_payment));
        // Hides the loading shown while the payment info was requested.
        this$0.popFragment();
    }
}

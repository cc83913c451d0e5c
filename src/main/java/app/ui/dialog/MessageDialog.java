/*
 * Builds and shows an AlertDialog around an inflated dialog layout, filling in its subtitle text
 * or web view and its buttons. Callers first get a layout, context and message in place through
 * inflateMessage, inflateSuccessMessage, showSuccessMessage, showError or setupBlocked.
 * configure$default, setButtons or setupBlocked then wire the OK and back buttons and call
 * showDialog, which creates a new AlertDialog on each call and stores it in dialog. isShowing,
 * dismiss and updateMessage work on that stored dialog. The static $default methods take a bit
 * mask in which each set bit replaces the matching argument with its default.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.menu.DialogDismissListener;
import app.menu.SuccessDialogDismissListener;
import app.menu.DialogOkListener;
import app.util.text.DialSpan;
import p.a.a.a.b2.callback.ActionCallback;
import br.com.garlebex.roadcardapp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class MessageDialog {

    /**
     * Fallback OK handler, used by configure$default and setButtonsOptional$default when their
     * mask asks for the default listener; it receives this dialog.
     */
    public final View.OnClickListener defaultOkListener = new DialogOkListener(this);

    /**
     * Replaced by showDialog on every call; while it is still null, isShowing reports false and
     * dismiss fails with NullPointerException.
     */
    public AlertDialog dialog;

    /**
     * The inflated layout; it must be set before any method looks up views in it, or getDialogView
     * throws.
     */
    public View dialogView;

    public Context context;

    /**
     * Text for the subtitle, or HTML for the web view when useWebView is set; configure$default
     * leaves both untouched while it is null.
     */
    public String message;

    /**
     * Read by showDialog for setCanceledOnTouchOutside only, since cancelling with the back key is
     * always turned off.
     */
    public boolean cancelable;

    /**
     * When true, configure$default renders message through showWebMessage instead of the subtitle
     * text view.
     */
    public boolean useWebView;


    /**
     * Behaves like a Kotlin lateinit getter: it throws UninitializedPropertyAccessException while
     * context is null, so the throw null line is never reached.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * Same lateinit pattern as getContext, for the inflated layout.
     */
    public final View getDialogView() {
        View view = this.dialogView;
        if (view != null) {
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setDialogView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.dialogView = view;
    }

    /**
     * Only prepares state: it inflates the plain layout and stores the context and message without
     * showing anything, and returns this for chaining; a later configure$default or setButtons
     * call shows it.
     */
    public final MessageDialog inflateMessage(Context context, String message, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View view = layoutInflater.inflate(R.layout.dialog_layout, null, true);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…ialog_layout, null, true)");
        setDialogView(view);
        setContext(context);
        this.message = message;
        return this;
    }

    /**
     * Same preparation as inflateMessage, but with the success layout.
     */
    public final MessageDialog inflateSuccessMessage(Context context, String message, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        View view = layoutInflater.inflate(R.layout.dialog_layout_success, null, true);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…yout_success, null, true)");
        setDialogView(view);
        setContext(context);
        this.message = message;
        return this;
    }

    /**
     * Inflates the success layout and shows it at once. Mask 2 keeps the
     * SuccessDialogDismissListener and the given cancelable, and leaves the button text at its
     * default of null.
     */
    public final MessageDialog showSuccessMessage(Context context, String message, boolean cancelable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        this.cancelable = cancelable;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_success, null, true);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…yout_success, null, true)");
        setDialogView(view);
        setContext(context);
        this.message = message;
        configure$default(this, new SuccessDialogDismissListener(this), null, cancelable, 2, null);
        return this;
    }

    /**
     * Bit 4 in i2 forces cancelable to false; for example, i2 = 4 shows a success dialog that
     * touches outside cannot dismiss, whatever was passed in. obj is ignored.
     */
    public static MessageDialog showSuccessMessageOptional$default(MessageDialog messageDialog, Context context, String str, boolean cancelable, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            cancelable = false;
        }
        messageDialog.showSuccessMessage(context, str, cancelable);
        return messageDialog;
    }

    /**
     * Mask 6 keeps the DialogDismissListener but forces a null button text and cancelable false,
     * so touching outside never dismisses an error dialog.
     */
    public final MessageDialog showError(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null, true);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…ialog_layout, null, true)");
        setDialogView(view);
        setContext(context);
        this.message = message;
        configure$default(this, new DialogDismissListener(this), null, false, 6, null);
        return this;
    }

    /**
     * Shows the web view and loads str inside a fixed HTML shell that uses the bundled Ubuntu font
     * from the app assets. JavaScript is enabled, and LinkWebViewClient sends link taps to other
     * apps.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void showWebMessage(String str) {
        WebView webView = (WebView) getDialogView().findViewById(R.id.dialogWebView);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebViewClient(new LinkWebViewClient());

        // Margins are given in plain pixels (unit 0)
        int sideMargin = (int) TypedValue.applyDimension(0, 16.0F, webView.getContext().getResources().getDisplayMetrics());
        // Unit 0 is pixels, so applyDimension returns its input unchanged; the style therefore
        // reads margin-top: 10; margin-left: 16; margin-right: 16, with no CSS unit.
        webView.loadDataWithBaseURL(
                null,
                ("<html>" +
                        "<head><style type=\"text/css\">@font-face {font-family: Ubuntu;src: url(\"file:///android_asset/font/ubuntu.ttf\")} body {font-family: Ubuntu;font-size: medium;color: #5a5a5a; padding: 0; margin-top: "+
                        (int) TypedValue.applyDimension(0, 10.0F, webView.getContext().getResources().getDisplayMetrics())+
                        "; margin-left: "+
                        sideMargin+
                        "; margin-right: "+
                        sideMargin+
                        "; }</style></head>" +
                        "<body>") +
                        str +
                        "</body></html>",
                "text/html",
                "utf-8",
                null);
    }

    /**
     * Shows the blocked message with its OK button wired to a BlockedOkListener, which receives
     * the callback and this dialog. message is not set here; the subtitle shows only the
     * blocked_message string.
     */
    public final MessageDialog setupBlocked(Context context, ActionCallback actionCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null, true);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…ialog_layout, null, true)");
        setDialogView(view);
        setContext(context);
        BlockedOkListener blockedOkListener = new BlockedOkListener(actionCallback, this);
        ((AppCompatButton) getDialogView().findViewById(R.id.okButton)).setOnClickListener(blockedOkListener);
        View findViewById = getDialogView().findViewById(R.id.dialogSubtitleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById<…d.dialogSubtitleTextView)");
        TextView dialogSubtitleTextView = (TextView) findViewById;
        Intrinsics.checkNotNullParameter(dialogSubtitleTextView, "<this>");
        String string = dialogSubtitleTextView.getContext().getString(R.string.blocked_message);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.blocked_message)");
        // The text from the first "0" to the end becomes clickable
        int i2 = StringsKt.indexOf(string, "0", 0, false);
        SpannableString spannableString = new SpannableString(string);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end stays
        // outside the span; DialSpan is given the text view that holds it.
        spannableString.setSpan(new app.util.text.DialSpan(dialogSubtitleTextView), i2, string.length(), 33);
        dialogSubtitleTextView.setText(spannableString);
        // LinkMovementMethod is what delivers taps on the text view to the span.
        dialogSubtitleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        showDialog();
        return this;
    }

    /**
     * Takes effect only while the dialog is showing; otherwise the new text is dropped and message
     * keeps its old value.
     */
    public final void updateMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (isShowing()) {
            this.message = str;
            ((TextView) getDialogView().findViewById(R.id.dialogSubtitleTextView)).setText(str);
        }
    }

    /**
     * Turns the layout into a two-button form. It reveals the separator and back button, refreshes
     * the subtitle from message, attaches both listeners and replaces each button text only when
     * it is non-null. It then shows a new dialog.
     */
    public final void setButtons(View.OnClickListener onClickListener, View.OnClickListener onClickListener2, String str, String str2) {
        Intrinsics.checkNotNullParameter(onClickListener, "okClickListener");
        getDialogView().findViewById(R.id.verticalSeparator).setVisibility(View.VISIBLE);
        getDialogView().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        ((TextView) getDialogView().findViewById(R.id.dialogSubtitleTextView)).setText(this.message);
        AppCompatButton appCompatButton = (AppCompatButton) getDialogView().findViewById(R.id.okButton);
        appCompatButton.setOnClickListener(onClickListener);
        if (str != null) {
            appCompatButton.setText(str);
        }
        AppCompatButton appCompatButton2 = (AppCompatButton) getDialogView().findViewById(R.id.backButton);
        appCompatButton2.setOnClickListener(onClickListener2);
        if (str2 != null) {
            appCompatButton2.setText(str2);
        }
        showDialog();
    }

    /**
     * Bit 2 gives the back button defaultOkListener, and bits 4 and 8 null the OK and back texts;
     * for example, i2 = 14 keeps only the caller's OK listener and the layout's own button labels.
     */
    public static void setButtonsOptional$default(MessageDialog messageDialog, View.OnClickListener onClickListener, View.OnClickListener onClickListener2, String str, String str2, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            onClickListener2 = messageDialog.defaultOkListener;
        }
        messageDialog.setButtons(onClickListener, onClickListener2, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? null : str2);
    }

    public final boolean isShowing() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            return false;
        }
        Intrinsics.checkNotNull(alertDialog);
        return alertDialog.isShowing();
    }

    /**
     * Requires an earlier showDialog, because checkNotNull throws NullPointerException while
     * dialog is null.
     */
    public final void dismiss() {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.dismiss();
    }

    /**
     * Each call builds a fresh AlertDialog and overwrites dialog, so any earlier instance is not
     * dismissed here and is no longer reachable through this object.
     */
    public final void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), 5);
        builder.setView(getDialogView());
        builder.setCancelable(false);
        AlertDialog create = builder.create();
        this.dialog = create;
        if (create != null) {
            // Touches outside cancel the dialog only when cancelable is set; the builder's
            // setCancelable(false) already blocks the back key.
            create.setCanceledOnTouchOutside(this.cancelable);
            Window window = create.getWindow();
            if (window != null) {
                window.setType(1000);
            }
            create.show();
        }
        // Applied after show(): -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the window wraps
        // its content and is centred.
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setLayout(-2, -2);
                window.setGravity(17);
            }
        }
    }

    /**
     * Bit 1 replaces the listener with defaultOkListener, bit 2 nulls the button text, and bit 4
     * forces cancelable to false; for example, mask 6 keeps only the caller's listener. cancelable
     * is stored here before showDialog reads it.
     */
    public static void configure$default(MessageDialog messageDialog, View.OnClickListener onClickListener, String str, boolean cancelable, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            onClickListener = messageDialog.defaultOkListener;
        }
        if ((i2 & 2) != 0) {
            str = null;
        }
        if ((i2 & 4) != 0) {
            cancelable = false;
        }
        messageDialog.cancelable = cancelable;
        AppCompatButton appCompatButton = (AppCompatButton) messageDialog.getDialogView().findViewById(R.id.okButton);
        appCompatButton.setOnClickListener(onClickListener);
        if (str != null) {
            appCompatButton.setText(str);
        }
        // A null message leaves both the subtitle and the web view as the layout defines them.
        String str2 = messageDialog.message;
        if (str2 != null) {
            // The message is shown as HTML in the web view or as plain text
            if (messageDialog.useWebView) {
                messageDialog.showWebMessage(str2);
            } else {
                TextView dialogSubtitleTextView = (TextView) messageDialog.getDialogView().findViewById(R.id.dialogSubtitleTextView);
                dialogSubtitleTextView.setVisibility(View.VISIBLE);
                dialogSubtitleTextView.setText(str2);
            }
        }
        // Always ends by creating and showing a new dialog, whatever the branches above did.
        messageDialog.showDialog();
    }
}

package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a platform alert dialog with a title, a message, an optional icon and one or two buttons,
 * and reports the answer to an AlertDialogListener.
 */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    /**
     * What the dialog shows. themeResId 0 keeps the default dialog theme; the negative button is
     * added only when showNegativeButton is set.
     */
    public static final class AlertDialogConfig {
        public final String title;
        public final String message;
        public final int themeResId;
        public final String positiveText;
        public final String negativeText;
        public final Integer iconResId;
        public final boolean showNegativeButton;
        public final boolean cancelable;

        public AlertDialogConfig(String title, String message, int themeResId, String positiveText,
                                 String negativeText, Integer iconResId, boolean showNegativeButton,
                                 boolean cancelable) {
            this.title = title;
            this.message = message;
            this.themeResId = themeResId;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.iconResId = iconResId;
            this.showNegativeButton = showNegativeButton;
            this.cancelable = cancelable;
        }
    }

    /**
     * onConfirm for the positive button; onDismiss for the negative button.
     */
    public interface AlertDialogListener {
        void onConfirm();

        void onDismiss();
    }

    public static AlertDialog show(Context context, AlertDialogConfig config, AlertDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, config.themeResId)
                .setTitle(config.title)
                .setMessage(config.message)
                .setCancelable(config.cancelable)
                .setPositiveButton(config.positiveText, new ConfirmListener(listener));
        if (config.iconResId != null) {
            builder.setIcon(config.iconResId);
        }
        if (config.showNegativeButton) {
            builder.setNegativeButton(config.negativeText, new DismissListener(listener));
        }
        return builder.show();
    }

    static final class ConfirmListener implements DialogInterface.OnClickListener {
        final AlertDialogListener listener;

        ConfirmListener(AlertDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onConfirm();
        }
    }

    static final class DismissListener implements DialogInterface.OnClickListener {
        final AlertDialogListener listener;

        DismissListener(AlertDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onDismiss();
        }
    }
}

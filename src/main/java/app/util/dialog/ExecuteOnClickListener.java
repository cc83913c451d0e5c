package app.util.dialog;

import android.view.View;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.functions.Function0;

/**
 * OK button of a message dialog: closes the dialog, then runs the screen's action.
 */
public final class ExecuteOnClickListener implements View.OnClickListener {
    public final Function0<?> execute;
    public final MessageDialog dialog;

    public ExecuteOnClickListener(Function0<?> execute, MessageDialog dialog) {
        this.execute = execute;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        execute.invoke();
    }
}

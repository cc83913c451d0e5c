/*
 * Sends the text of the responsible-person CPF field to verifyDriverCpf on the view model and
 * closes the message dialog.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyCpfClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] accessDelegates = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The CPF is sent as typed, mask characters included, with no length or format check here.
        activity.getViewModel().verifyDriverCpf(((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).getText().toString());
        MessageDialog messageDialog = activity.messageDialog;
        // If messageDialog is null, the verification has already started by the time this check
        // throws.
        Intrinsics.checkNotNull(messageDialog);
        messageDialog.dismiss();
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public VerifyCpfClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}

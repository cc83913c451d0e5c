/*
 * Starts the enterprise lookup with the text in the CPF-or-CNPJ field, then closes the message
 * dialog.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCpfClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] delegateProperties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The text is passed as typed, without the character removal that LoginObserver applies to
        // the same field.
        activity.getViewModel().verifyEnterprise(((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString());
        MessageDialog messageDialog = activity.messageDialog;
        // The lookup has already started by this point, so a null messageDialog still sends the
        // request and then throws.
        Intrinsics.checkNotNull(messageDialog);
        messageDialog.dismiss();
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public SearchCpfClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}

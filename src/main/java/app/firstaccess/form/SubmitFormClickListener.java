/*
 * Submits the first-access form by reading four text fields and passing them to the view model's
 * register call.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitFormClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] accessDelegates = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The arguments, in order, are CPF-or-CNPJ, name, responsible CPF and password, each as
        // typed, then a boxed false; nothing is validated here, so empty fields are sent as empty
        // strings.
        activity.getViewModel().register(((EditText) activity.findViewById(R.id.edit_text_cpf_or_cnpj)).getText().toString(), ((EditText) activity.findViewById(R.id.edit_text_name)).getText().toString(), ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).getText().toString(), ((EditText) activity.findViewById(R.id.edit_text_password)).getText().toString(), (Boolean) false);
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public SubmitFormClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}

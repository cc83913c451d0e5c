/*
 * Switches the CPF or CNPJ input between its normal and error look on each validation result. True
 * restores the gray background and hides the error text; false sets the red background and shows
 * that text.
 */
package app.firstaccess.form;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class CpfInputErrorObserver implements Observer {
    public final FirstAccessActivity activity;

    @Override
    public final void onChanged(Object t) {
        int visibility;
        Boolean valid = (Boolean) t;
        FirstAccessActivity firstAccessActivity = this.activity;
        KProperty<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(firstAccessActivity, "this$0");
        TextView textView;
        // A null value throws before any view changes.
        Intrinsics.checkNotNull(valid);
        if (valid.booleanValue()) {
            ((EditText) firstAccessActivity.findViewById(R.id.edit_text_cpf_or_cnpj)).setBackgroundResource(R.drawable.background_input_gray);
            textView = (TextView) firstAccessActivity.findViewById(R.id.txt_cpf_or_cnpj_error);
            // 8 is View.GONE and 0 is View.VISIBLE; one setVisibility call after the branch
            // applies whichever value was picked.
            visibility = 8;
        } else {
            ((EditText) firstAccessActivity.findViewById(R.id.edit_text_cpf_or_cnpj)).setBackgroundResource(R.drawable.background_input_red);
            textView = (TextView) firstAccessActivity.findViewById(R.id.txt_cpf_or_cnpj_error);
            visibility = 0;
        }
        textView.setVisibility(visibility);
    }

    public CpfInputErrorObserver(FirstAccessActivity firstAccessActivity) {
        this.activity = firstAccessActivity;
    }
}

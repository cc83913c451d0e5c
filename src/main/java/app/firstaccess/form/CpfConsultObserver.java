/*
 * Reacts to the result of a CPF lookup on the first-access screen. True shows the password data
 * container and turns the buttons on; false shows the fail_cpf_first_access_consult dialog, hides
 * that container and turns the buttons off.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class CpfConsultObserver implements Observer {
    public final FirstAccessActivity activity;

    @Override
    public final void onChanged(Object t) {
        Boolean found = (Boolean) t;
        FirstAccessActivity firstAccessActivity = this.activity;
        KProperty<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(firstAccessActivity, "this$0");
        // A null value throws here, so the source LiveData is expected to emit only true or false.
        Intrinsics.checkNotNull(found);
        if (found.booleanValue()) {
            ((LinearLayout) firstAccessActivity.findViewById(R.id.container_datas_password)).setVisibility(View.VISIBLE);
            firstAccessActivity.setButtonsVisible(true);
            // Returning here keeps the success case out of the failure steps below.
            return;
        }
        String string = firstAccessActivity.getString(R.string.fail_cpf_first_access_consult);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fail_cpf_first_access_consult)");
        firstAccessActivity.showDialog(string);
        ((LinearLayout) firstAccessActivity.findViewById(R.id.container_datas_password)).setVisibility(View.GONE);
        firstAccessActivity.setButtonsVisible(false);
    }

    public CpfConsultObserver(FirstAccessActivity firstAccessActivity) {
        this.activity = firstAccessActivity;
    }
}

/*
 * Handles the outcome of an enterprise lookup, posted as a pair whose first value says whether the
 * enterprise was found. A hit reveals the CPF container and shows a success message. A miss shows
 * a dialog for status 404 or 422 and hides the data containers. Once the null checks pass, both
 * outcomes clear the responsible CPF field and show the buttons.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class VerifyEnterpriseObserver implements Observer {

    public static void handleChange(final VerifyEnterpriseObserver observer, final r.f_2 pair) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean found = pair == null ? null : (Boolean) pair.g;
        // A null pair, or a pair whose first value is null, throws here before any view changes.
        Intrinsics.checkNotNull(found);
        if (found) {
            LinearLayout cpfContainer = (LinearLayout) activity.findViewById(R.id.container_datas_cpf);
            cpfContainer.setVisibility(View.VISIBLE);
            String successMessage = activity.getString(R.string.success_verify_enterprise);
            Intrinsics.checkNotNullExpressionValue(successMessage, "getString(R.string.success_verify_enterprise)");
            // The success dialog is a new MessageDialog instance, not the activity's messageDialog
            // field, so later dismiss calls on that field do not close it.
            MessageDialog.showSuccessMessageOptional$default(new MessageDialog(), activity, successMessage, false, 4, null);
        } else {
            // the pair's second value is the HTTP status of the failed lookup
            int statusCode = ((Number) pair.h).intValue();
            String message;
            // Example: 404 shows the fail_verify_enterprise text and 422 the already_have_link
            // text; any other status, such as 500, shows no dialog but still hides the containers.
            if (statusCode == 404) {
                message = activity.getString(R.string.fail_verify_enterprise);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fail_verify_enterprise)");
                activity.showDialog(message);
            } else if (statusCode == 422) {
                message = activity.getString(R.string.already_have_link);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.already_have_link)");
                activity.showDialog(message);
            }
            activity.hideDataContainers();
        }

        ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).setText("");
        // Both outcomes reach this line after the responsible CPF field has been emptied, so the
        // buttons are shown with true whether or not the lookup succeeded.
        activity.setButtonsVisible(true);
    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (r.f_2) value);
    }

    public VerifyEnterpriseObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}

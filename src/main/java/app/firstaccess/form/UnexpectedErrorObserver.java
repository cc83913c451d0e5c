/*
 * Shows the message_error_unexpected dialog on the first-access screen whenever true is emitted;
 * false leaves the screen as it is.
 */
package app.firstaccess.form;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedErrorObserver implements Observer {
    public final FirstAccessActivity activity;

    @Override
    public final void onChanged(Object t) {
        Boolean failed = (Boolean) t;
        FirstAccessActivity firstAccessActivity = this.activity;
        KProperty<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(firstAccessActivity, "this$0");
        // A null emission throws here instead of being ignored, so the source is expected to emit
        // only true or false.
        Intrinsics.checkNotNullExpressionValue(failed, "it");
        if (failed.booleanValue()) {
            // The message is resolved from resources on each true emission, so each true opens
            // another dialog through showDialog.
            String string = firstAccessActivity.getString(R.string.message_error_unexpected);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_error_unexpected)");
            firstAccessActivity.showDialog(string);
        }
    }

    public UnexpectedErrorObserver(FirstAccessActivity firstAccessActivity) {
        this.activity = firstAccessActivity;
    }
}

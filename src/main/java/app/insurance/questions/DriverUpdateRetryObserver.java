/*
 * Handles an observed driver result the same way as DriverUpdateObserver, except that the failure
 * dialog is configured with a DialogDismissListener. A null driver builds a MessageDialog with the
 * data_update_fail text, inflated against this activity. A non-null driver is passed straight to
 * showUpdateSuccess.
 */
package app.insurance.questions;

import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DriverUpdateRetryObserver implements Observer {
  public final InsuranceQuestionsActivity activity;

  public DriverUpdateRetryObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    InsuranceQuestionsActivity this$0 = this.activity;
    MidDriver midDriver = (MidDriver) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Only null counts as failure; any non-null driver skips the dialog entirely.
    if (midDriver == null) {
      MessageDialog messageDialog = new MessageDialog();
      String string = this$0.getString(R.string.data_update_fail);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.data_update_fail)");
      LayoutInflater from = LayoutInflater.from(this$0);
      Intrinsics.checkNotNullExpressionValue(from, "from(this@InsuranceQuestionsActivity)");
      messageDialog.inflateMessage(this$0, string, from);
      MessageDialog.configure$default(messageDialog, new DialogDismissListener(messageDialog), null, false, 6, null);
      // Returning here keeps showUpdateSuccess from also running after the dialog is shown.
      return;
    }
    this$0.showUpdateSuccess(midDriver);
  }
}

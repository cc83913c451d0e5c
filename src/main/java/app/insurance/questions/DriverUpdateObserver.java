/*
 * Observes a driver result and either shows a failure message or hands the driver to the
 * activity's showUpdateSuccess. A null driver builds a MessageDialog with the data_update_fail
 * text, inflated against this activity. That dialog is configured with a DialogCancelListener,
 * which dismisses it when clicked.
 */
package app.insurance.questions;

import android.view.LayoutInflater;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DriverUpdateObserver implements Observer {
  public final InsuranceQuestionsActivity activity;

  public DriverUpdateObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    InsuranceQuestionsActivity this$0 = this.activity;
    MidDriver midDriver = (MidDriver) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Only null counts as failure; any non-null driver goes to showUpdateSuccess.
    if (midDriver == null) {
      MessageDialog messageDialog = new MessageDialog();
      String string = this$0.getString(R.string.data_update_fail);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.data_update_fail)");
      LayoutInflater from = LayoutInflater.from(this$0);
      Intrinsics.checkNotNullExpressionValue(from, "from(this@InsuranceQuestionsActivity)");
      messageDialog.inflateMessage(this$0, string, from);
      MessageDialog.configure$default(messageDialog, new DialogCancelListener(messageDialog), null, false, 6, null);
      // Returning here keeps the success path from also running after the dialog is shown.
      return;
    }
    this$0.showUpdateSuccess(midDriver);
  }
}

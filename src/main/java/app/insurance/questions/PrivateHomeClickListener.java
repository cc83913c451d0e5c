/*
 * Click listener that closes the dialog it holds and then opens the main activity with
 * HomeType.Private.
 */
package app.insurance.questions;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import app.ui.base.BaseActivity;
import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PrivateHomeClickListener implements View.OnClickListener {
  public final MessageDialog dialog;
  public final InsuranceQuestionsActivity activity;

  public PrivateHomeClickListener(MessageDialog dialog, InsuranceQuestionsActivity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    MessageDialog dialog = this.dialog;
    BaseActivity activity = this.activity;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    // A null dialog or activity throws here, before the dialog is touched.
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The dialog is dismissed first, so it is closed before navigation starts.
    dialog.dismiss();
    activity.openMainActivity(activity, HomeType.Private);
  }
}

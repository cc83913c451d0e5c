/*
 * Click listener that dismisses the MessageDialog it holds. DriverUpdateRetryObserver passes it
 * when configuring its failure dialog.
 */
package app.insurance.questions;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import app.ui.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
  public final MessageDialog dialog;

  public DialogDismissListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    MessageDialog dialog = this.dialog;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    // Throws if the captured dialog is null, before dismiss is reached.
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    dialog.dismiss();
  }
}

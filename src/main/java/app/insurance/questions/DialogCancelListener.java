package app.insurance.questions;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import app.ui.dialog.MessageDialog;

/**
 * Click handler that only dismisses its dialog. It behaves the same as DialogDismissListener.
 */
public final class DialogCancelListener implements View.OnClickListener {
  public final MessageDialog dialog;

  public DialogCancelListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    MessageDialog dialog = this.dialog;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    r.r.c.j.e(dialog, "$dialog");
    dialog.dismiss();
  }
}

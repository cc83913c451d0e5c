/*
 * Shows or hides the activity's loading state from an observed Boolean. True calls showLoading
 * with an empty message, and false calls popFragment.
 */
package app.insurance.questions;

import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver implements Observer {
  public final InsuranceQuestionsActivity activity;

  public LoadingStateObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    BaseActivity this$0 = this.activity;
    Boolean bool = (Boolean) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null value throws here instead of choosing either branch.
    Intrinsics.checkNotNull(bool);
    if (bool.booleanValue()) {
      this$0.showLoading("", false);
    } else {
      this$0.popFragment();
    }
  }
}

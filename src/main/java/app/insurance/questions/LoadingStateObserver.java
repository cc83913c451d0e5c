package app.insurance.questions;

import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import n.s.u_2;

import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver implements u_2 {
  public final InsuranceQuestionsActivity activity;

  public LoadingStateObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object obj) {
    BaseActivity this$0 = this.activity;
    Boolean bool = (Boolean) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNull(bool);
    // Expects a non-null value. True shows the loading indicator with default options, and false
    // pops the top fragment.
    if (bool.booleanValue()) {
      this$0.showLoading("", false);
    } else {
      this$0.popFragment();
    }
  }
}

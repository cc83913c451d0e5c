/*
 * Shows a Boolean date-validity flag on the activity's additional-question input. True restores
 * the gray input background and hides the invalid-date message. False switches to the red
 * background and shows that message.
 */
package app.insurance.questions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DateValidationObserver implements Observer {
  public final InsuranceQuestionsActivity activity;

  public DateValidationObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    InsuranceQuestionsActivity this$0 = this.activity;
    Boolean bool = (Boolean) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // areEqual is used instead of unboxing, so a null value matches neither branch. The field and
    // the message then stay unchanged, and nothing throws.
    if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
      ((EditText) this$0.findViewById(R.id.additionalQuestionEditText)).setBackgroundResource(R.drawable.background_input_gray);
      ((TextView) this$0.findViewById(R.id.dateInvalid)).setVisibility(View.GONE);
    } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
      ((EditText) this$0.findViewById(R.id.additionalQuestionEditText)).setBackgroundResource(R.drawable.background_input_red);
      ((TextView) this$0.findViewById(R.id.dateInvalid)).setVisibility(View.VISIBLE);
    }
  }
}

/*
 * Acts on the phone check result. True opens EditPhoneActivity and finishes the questions screen,
 * so pressing back does not return to it. False records an invalid attempt and clears the three
 * answer fields for a new try. Null matches neither branch and is ignored.
 */
package app.sms.questions;

import android.content.Intent;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.EditPhoneActivity;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import androidx.lifecycle.Observer;

public final class PhoneCheckObserver implements Observer {
	public final QuestionsActivity activity;

	@Override
	public final void onChanged(Object value) {
		Boolean result = (Boolean) value;
		if (Boolean.TRUE.equals(result)) {
			activity.startActivity(new Intent(activity, EditPhoneActivity.class));
			activity.finish();
		} else if (Boolean.FALSE.equals(result)) {
			activity.getViewModel().recordAttempt(true);
			((EditText) activity.findViewById(R.id.phoneAnswerOneEditText)).setText("");
			((EditText) activity.findViewById(R.id.phoneAnswerTwoEditText)).setText("");
			((EditText) activity.findViewById(R.id.phoneAnswerThreeEditText)).setText("");
		}
	}

	public PhoneCheckObserver(QuestionsActivity activity) {
		this.activity = activity;
	}
}

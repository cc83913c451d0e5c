/*
 * Shows the second security question in its label and prepares the second answer field for it
 * through SecurityQuestions.prepareInput.
 */
package app.sms.questions;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import androidx.lifecycle.Observer;

import app.password.forgot.questions.state.SecurityQuestions;

public final class QuestionTwoObserver implements Observer {
	public final QuestionsActivity activity;

	@Override
	public final void onChanged(Object value) {
		String question = (String) value;
		((TextView) activity.findViewById(R.id.questionTwoLabel)).setText(question);
		try {
			EditText answerEditText = (EditText) activity.findViewById(R.id.phoneAnswerTwoEditText);
			SecurityQuestions.prepareInput(answerEditText, question);
		} catch (Exception e) {
			// Failures while preparing the answer field are ignored
		}
	}

	public QuestionTwoObserver(QuestionsActivity activity) {
		this.activity = activity;
	}
}

package app.sms.questions;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import n.s.u_2;

import app.password.forgot.questions.state.SecurityQuestions;

/**
 * Shows the third security question and passes it to SecurityQuestions.prepareInput together with
 * the third answer field.
 */
public final class QuestionThreeObserver implements u_2 {
	public final QuestionsActivity activity;

	@Override
	public final void a(Object value) {
		// The value must be a String, or this line throws ClassCastException.
		String question = (String) value;
		((TextView) activity.findViewById(R.id.questionThreeLabel)).setText(question);
		try {
			EditText answerEditText = (EditText) activity.findViewById(R.id.phoneAnswerThreeEditText);
			SecurityQuestions.prepareInput(answerEditText, question);
		} catch (Exception e) {
			// Failures while preparing the answer field are ignored
		}
	}

	public QuestionThreeObserver(QuestionsActivity activity) {
		this.activity = activity;
	}
}

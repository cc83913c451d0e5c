/*
 * Renders QuestionsState values on the questions screen. ServerError ends loading and shows the
 * generic server error with the activity's back listener. Loaded writes the three question texts
 * into their labels and sets up each answer field through InputTypeBinder, using the matching
 * question's input type and maximum length. Questions pair with fields by position: first with
 * answer one, second with answer two, third with answer three. Any other value, including null,
 * changes nothing.
 */
package app.password.forgot.questions.state;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.password.forgot.questions.state.binding.InputTypeBinder;
import app.password.forgot.questions.data.response.QuestionResponse;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionsObserver implements Observer {
    public final ForgotPasswordQuestionsActivity activity;

    public QuestionsObserver(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionsStates.QuestionsState state = (QuestionsStates.QuestionsState) obj;
        ForgotPasswordQuestionsActivity.Companion companion = ForgotPasswordQuestionsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(state, QuestionsStates.QuestionsState.ServerError.INSTANCE)) {
            activity.popFragment();
            // The error gets the activity's backListener as its back handler. QuestionsObserver is
            // the only one of the two server-error paths that passes a listener.
            activity.showGenericError(ProblemType.ServerError, activity.backListener);
        } else if (state instanceof QuestionsStates.QuestionsState.Loaded) {
            QuestionsStates.QuestionsState.Loaded loaded = (QuestionsStates.QuestionsState.Loaded) state;
            // The Loaded constructor rejects nulls, so none of the three questions read here is
            // null.
            QuestionResponse firstQuestion = loaded.firstQuestion;
            QuestionResponse secondQuestion = loaded.secondQuestion;
            QuestionResponse thirdQuestion = loaded.thirdQuestion;
            ((AppCompatTextView) activity.findViewById(R.id.questionOneLabel)).setText(firstQuestion.getQuestion());
            ((AppCompatTextView) activity.findViewById(R.id.questionTwoLabel)).setText(secondQuestion.getQuestion());
            ((AppCompatTextView) activity.findViewById(R.id.questionThreeLabel)).setText(thirdQuestion.getQuestion());
            AppCompatEditText answerOneEditText = (AppCompatEditText) activity.findViewById(R.id.answerOneEditText);
            Intrinsics.checkNotNullExpressionValue(answerOneEditText, "answerOneEditText");
            // The input type and length limit come from the same question whose text sits in the
            // label above, so labels and fields must keep the same position order.
            InputTypeBinder.applyInputType(answerOneEditText, firstQuestion.getInputType(), firstQuestion.getMaxInputLength());
            AppCompatEditText answerTwoEditText = (AppCompatEditText) activity.findViewById(R.id.answerTwoEditText);
            Intrinsics.checkNotNullExpressionValue(answerTwoEditText, "answerTwoEditText");
            InputTypeBinder.applyInputType(answerTwoEditText, secondQuestion.getInputType(), secondQuestion.getMaxInputLength());
            AppCompatEditText answerThreeEditText = (AppCompatEditText) activity.findViewById(R.id.answerThreeEditText);
            Intrinsics.checkNotNullExpressionValue(answerThreeEditText, "answerThreeEditText");
            // The third field is set up last, after all labels have their text.
            InputTypeBinder.applyInputType(answerThreeEditText, thirdQuestion.getInputType(), thirdQuestion.getMaxInputLength());
        }
    }
}

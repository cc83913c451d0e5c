/*
 * Turns each AnswerErrorState value for the first security answer into the error text of its
 * TextInputLayout. EmptyAnswer shows the fixed empty-answer message and ValidAnswer clears any
 * error. Any other value, null included, throws NoWhenBranchMatchedException.
 */
package app.password.forgot.questions.state;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerOneErrorObserver implements Observer {
    public final ForgotPasswordQuestionsActivity activity;

    public AnswerOneErrorObserver(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionsStates.AnswerErrorState error = (QuestionsStates.AnswerErrorState) obj;
        ForgotPasswordQuestionsActivity.Companion companion = ForgotPasswordQuestionsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextInputLayout textInputLayout = (TextInputLayout) activity.findViewById(R.id.answerOneTextInput);
        // Null stays the default so that ValidAnswer removes a message shown earlier, since
        // setError(null) clears the error.
        String str = null;
        if (Intrinsics.areEqual(error, QuestionsStates.AnswerErrorState.EmptyAnswer.INSTANCE)) {
            str = "Por favor insira uma resposta";
        } else if (!Intrinsics.areEqual(error, QuestionsStates.AnswerErrorState.ValidAnswer.INSTANCE)) {
            // Neither areEqual check matches a value other than the two singletons, so such a
            // value fails here instead of leaving the field unchanged.
            throw new NoWhenBranchMatchedException();
        }
        textInputLayout.setError(str);
    }
}

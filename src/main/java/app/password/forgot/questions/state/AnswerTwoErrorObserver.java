/*
 * Turns each AnswerErrorState value for the second security answer into the error text of its
 * TextInputLayout. EmptyAnswer shows the fixed empty-answer message and ValidAnswer clears it. Any
 * other value, null included, throws NoWhenBranchMatchedException.
 */
package app.password.forgot.questions.state;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerTwoErrorObserver implements Observer {
    public final ForgotPasswordQuestionsActivity activity;

    public AnswerTwoErrorObserver(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionsStates.AnswerErrorState error = (QuestionsStates.AnswerErrorState) obj;
        ForgotPasswordQuestionsActivity.Companion companion = ForgotPasswordQuestionsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextInputLayout textInputLayout = (TextInputLayout) activity.findViewById(R.id.answerTwoTextInput);
        // Null is the default so that a ValidAnswer wipes whatever error the field was showing.
        String str = null;
        if (Intrinsics.areEqual(error, QuestionsStates.AnswerErrorState.EmptyAnswer.INSTANCE)) {
            str = "Por favor insira uma resposta";
        } else if (!Intrinsics.areEqual(error, QuestionsStates.AnswerErrorState.ValidAnswer.INSTANCE)) {
            // Reached by anything that is not one of the two singletons, including null, because
            // both checks compare by equality.
            throw new NoWhenBranchMatchedException();
        }
        textInputLayout.setError(str);
    }
}

/*
 * Turns each AnswerErrorState value for the third security answer into the error text of its
 * TextInputLayout. EmptyAnswer sets the fixed empty-answer message and ValidAnswer clears it. Any
 * other value, including null, throws NoWhenBranchMatchedException.
 */
package app.password.forgot.questions.state;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerThreeErrorObserver implements Observer {
    public final ForgotPasswordQuestionsActivity activity;

    public AnswerThreeErrorObserver(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionsStates.AnswerErrorState error = (QuestionsStates.AnswerErrorState) obj;
        ForgotPasswordQuestionsActivity.Companion companion = ForgotPasswordQuestionsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextInputLayout textInputLayout = (TextInputLayout) activity.findViewById(R.id.answerThreeTextInput);
        // Starting from null lets a ValidAnswer erase an earlier error, because setError(null)
        // removes the message.
        String str = null;
        if (Intrinsics.areEqual(error, QuestionsStates.AnswerErrorState.EmptyAnswer.INSTANCE)) {
            str = "Por favor insira uma resposta";
        } else if (!Intrinsics.areEqual(error, QuestionsStates.AnswerErrorState.ValidAnswer.INSTANCE)) {
            // Only the EmptyAnswer and ValidAnswer singletons pass the equality checks, so a fresh
            // instance or null ends up here and throws.
            throw new NoWhenBranchMatchedException();
        }
        textInputLayout.setError(str);
    }
}

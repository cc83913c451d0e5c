/*
 * Shows or hides the attempts counter label according to AttemptsState values. Hidden takes the
 * label out of the layout. Shown fills the forgot_password_attempts string with attemptsMade and
 * then maxAttempts and makes the label visible. Other values, including null, leave the label as
 * it was.
 */
package app.password.forgot.questions.state;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AttemptsObserver implements Observer {
    public final ForgotPasswordQuestionsActivity activity;

    public AttemptsObserver(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionsStates.AttemptsState state = (QuestionsStates.AttemptsState) obj;
        ForgotPasswordQuestionsActivity.Companion companion = ForgotPasswordQuestionsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(state, QuestionsStates.AttemptsState.Hidden.INSTANCE)) {
            AppCompatTextView attemptsLabel = (AppCompatTextView) activity.findViewById(R.id.attemptsLabel);
            Intrinsics.checkNotNullExpressionValue(attemptsLabel, "attemptsLabel");
            // GONE rather than INVISIBLE, so the hidden label gives up its space in the layout.
            attemptsLabel.setVisibility(View.GONE);
        } else if (state instanceof QuestionsStates.AttemptsState.Shown) {
            AppCompatTextView attemptsLabel2 = (AppCompatTextView) activity.findViewById(R.id.attemptsLabel);
            QuestionsStates.AttemptsState.Shown shown = (QuestionsStates.AttemptsState.Shown) state;
            // Argument order matters: the format receives attemptsMade first and maxAttempts
            // second, so Shown(2, 3) fills the placeholders with 2 and then 3.
            attemptsLabel2.setText(activity.getString(R.string.forgot_password_attempts, Integer.valueOf(shown.attemptsMade), Integer.valueOf(shown.maxAttempts)));
            Intrinsics.checkNotNullExpressionValue(attemptsLabel2, "");
            // The text is set before the label is made visible, so it never appears holding the
            // previous count.
            attemptsLabel2.setVisibility(View.VISIBLE);
        }
    }
}

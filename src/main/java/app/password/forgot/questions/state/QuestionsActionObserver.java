/*
 * Reacts to QuestionsAction values by driving the questions screen: the loading state, navigation
 * to the send-code screen, the blocked-driver flag and dialog, resetting after invalid answers,
 * and server errors. Each stateless action is matched against its INSTANCE singleton by equality.
 * InvalidData is matched by type because it carries attempt counts. DriverBlocked and
 * DriverUnblocked write true and false to the same shared-preferences key. A value that matches no
 * branch, including null, is ignored.
 */
package app.password.forgot.questions.state;

import android.content.Intent;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcode.ForgotPasswordSendCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionsActionObserver implements Observer {
    public final ForgotPasswordQuestionsActivity activity;

    public QuestionsActionObserver(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuestionsStates.QuestionsAction action = (QuestionsStates.QuestionsAction) obj;
        ForgotPasswordQuestionsActivity.Companion companion = ForgotPasswordQuestionsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(action, QuestionsStates.QuestionsAction.HideLoading.INSTANCE)) {
            // HideLoading ends the loading state by popping the top fragment. ServerError below
            // does the same before showing its error.
            activity.popFragment();
        } else if (Intrinsics.areEqual(action, QuestionsStates.QuestionsAction.ShowLoading.INSTANCE)) {
            activity.showLoading("", false);
        } else if (Intrinsics.areEqual(action, QuestionsStates.QuestionsAction.OpenSendCode.INSTANCE)) {
            Intrinsics.checkNotNullParameter(activity, "context");
            activity.startActivity(new Intent(activity, ForgotPasswordSendCodeActivity.class));
            // The questions screen finishes right after the send-code screen starts, so pressing
            // back there does not return to the answered questions.
            activity.finish();
        } else if (Intrinsics.areEqual(action, QuestionsStates.QuestionsAction.DriverBlocked.INSTANCE)) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // Mode 0 is Context.MODE_PRIVATE. apply writes in the background, so the flag is
            // stored without blocking the UI thread before the dialog opens.
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("prefs_driver_blocked", true).apply();
            BlockedHomeCallback callback = new BlockedHomeCallback(activity);
            MessageDialog messageDialog = new MessageDialog();
            // The dialog receives BlockedHomeCallback, which moves to the blocked home screen and
            // finishes this one when its action runs.
            messageDialog.setupBlocked(activity, callback);
        } else if (action instanceof QuestionsStates.QuestionsAction.InvalidData) {
            QuestionsStates.QuestionsAction.InvalidData invalidData = (QuestionsStates.QuestionsAction.InvalidData) action;
            int attemptsMade = invalidData.attemptsMade;
            int maxAttempts = invalidData.maxAttempts;
            // All three answers are cleared so the user must type each one again. getText can
            // return null, hence each null check.
            Editable text = ((AppCompatEditText) activity.findViewById(R.id.answerOneEditText)).getText();
            if (text != null) {
                text.clear();
            }
            Editable text2 = ((AppCompatEditText) activity.findViewById(R.id.answerTwoEditText)).getText();
            if (text2 != null) {
                text2.clear();
            }
            Editable text3 = ((AppCompatEditText) activity.findViewById(R.id.answerThreeEditText)).getText();
            if (text3 != null) {
                text3.clear();
            }
            ((AppCompatTextView) activity.findViewById(R.id.attemptsLabel)).setText(activity.getString(R.string.forgot_password_attempts, Integer.valueOf(attemptsMade), Integer.valueOf(maxAttempts)));
            MessageDialog messageDialog2 = new MessageDialog();
            String string = activity.getString(R.string.forgot_password_attempts_invalid_data, Integer.valueOf(attemptsMade), Integer.valueOf(maxAttempts));
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.forgo…rrentAttempt, maxAttempt)");
            messageDialog2.showError(activity, string);
            ForgotPasswordViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                // The questions are fetched again after a wrong attempt. If viewModel is still
                // null, no refetch happens.
                viewModel.fetchQuestions();
            }
        } else if (Intrinsics.areEqual(action, QuestionsStates.QuestionsAction.DriverUnblocked.INSTANCE)) {
            Intrinsics.checkNotNullParameter(activity, "context");
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("prefs_driver_blocked", false).apply();
        } else if (Intrinsics.areEqual(action, QuestionsStates.QuestionsAction.ServerError.INSTANCE)) {
            activity.popFragment();
            // No back listener is passed here, whereas the ServerError in QuestionsObserver passes
            // the activity's backListener.
            activity.showGenericError(ProblemType.ServerError, null);
        }
    }
}

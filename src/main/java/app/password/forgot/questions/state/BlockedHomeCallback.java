/*
 * Action run from the blocked-driver dialog that QuestionsActionObserver sets up. It opens the
 * main screen in the blocked home mode and then closes the questions screen.
 */
package app.password.forgot.questions.state;

import p.a.a.a.b2.callback.ActionCallback;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.password.forgot.questions.ForgotPasswordQuestionsActivity;

public final class BlockedHomeCallback implements ActionCallback {

    public final ForgotPasswordQuestionsActivity activity;

    public BlockedHomeCallback(ForgotPasswordQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openMainActivity(activity, HomeType.Blocked);
        // Finishing after the launch removes the questions screen from the back stack.
        activity.finish();
    }
}

/*
 * Action that leaves the questions flow for the main screen on its Blocked home, then finishes the
 * questions activity so it is off the back stack.
 */
package app.sms.questions;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import p.a.a.a.b2.callback.ActionCallback;

public final class QuestionsBlockedNavigator implements ActionCallback {
	public final QuestionsActivity activity;

	public QuestionsBlockedNavigator(QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.openMainActivity(activity, HomeType.Blocked);
		activity.finish();
	}
}

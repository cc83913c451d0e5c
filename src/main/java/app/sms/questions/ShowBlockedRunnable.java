/*
 * Opens the blocked message dialog with a QuestionsBlockedNavigator as its action, so acting on
 * the dialog can send the driver to the Blocked home.
 */
package app.sms.questions;

import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import app.ui.dialog.MessageDialog;

public final class ShowBlockedRunnable implements Runnable {
	public final QuestionsActivity activity;

	@Override
	public final void run() {
		QuestionsBlockedNavigator navigator = new QuestionsBlockedNavigator(activity);
		new MessageDialog().setupBlocked(activity, navigator);
	}

	public ShowBlockedRunnable(QuestionsActivity activity) {
		this.activity = activity;
	}
}

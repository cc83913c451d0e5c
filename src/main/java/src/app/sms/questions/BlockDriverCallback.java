package app.sms.questions;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Objects;


import w.a0;
import androidx.lifecycle.MutableLiveData;

/**
 * Completes the server deactivation started by AttemptsObserver. The local driver is marked
 * blocked only when the response check passes. Otherwise FALSE is emitted.
 */
public final class BlockDriverCallback implements w.f_2<Void> {
	public final QuestionsViewModel viewModel;

	@Override
	public void a(w.d<Void> call, a0<Void> response) {
		MutableLiveData<Boolean> blockedEvent = viewModel.blockedEvent;
		Boolean blocked;
		if (response.a()) {
			MidDriver driver = Objects.requireNonNull(viewModel.driver);
			driver.setBlocked(true);
			blocked = Boolean.TRUE;
		} else {
			blocked = Boolean.FALSE;
		}
		blockedEvent.setValue(blocked);
		viewModel.clearDone();
	}

	@Override
	public void b(w.d<Void> call, Throwable t) {
		// clearDone runs in both paths to end the markDone started before the request.
		viewModel.clearDone();
		viewModel.error.setValue(t);
	}

	public BlockDriverCallback(QuestionsViewModel viewModel) {
		this.viewModel = viewModel;
	}
}

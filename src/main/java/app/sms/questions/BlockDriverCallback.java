/*
 * Handles the server reply to deactivating a driver. A 2xx reply marks the view model's driver
 * blocked and sets blockedEvent to true. Any other reply sets it to false, and a network failure
 * goes to the error LiveData. Every path calls clearDone.
 */
package app.sms.questions;

import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Objects;


import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;

public final class BlockDriverCallback implements Callback<Void> {
	public final QuestionsViewModel viewModel;

	@Override
	public void onResponse(Call<Void> call, Response<Void> response) {
		MutableLiveData<Boolean> blockedEvent = viewModel.blockedEvent;
		Boolean blocked;
		if (response.isSuccessful()) {
			MidDriver driver = Objects.requireNonNull(viewModel.driver);
			// Setting the local flag makes AttemptsObserver later take its already-blocked branch
			// without calling the server again.
			driver.setBlocked(true);
			blocked = Boolean.TRUE;
		} else {
			blocked = Boolean.FALSE;
		}
		blockedEvent.setValue(blocked);
		viewModel.clearDone();
	}

	@Override
	public void onFailure(Call<Void> call, Throwable t) {
		viewModel.clearDone();
		viewModel.error.setValue(t);
	}

	public BlockDriverCallback(QuestionsViewModel viewModel) {
		this.viewModel = viewModel;
	}
}

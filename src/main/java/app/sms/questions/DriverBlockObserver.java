/*
 * Acts on a Boolean block result. On true it deletes the stored attempt record for the CPF held in
 * shared preferences, saves the prefs_driver_blocked flag and then shows the blocked dialog. False
 * does nothing, and null throws.
 */
package app.sms.questions;

import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import com.google.gson.Gson;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class DriverBlockObserver implements Observer {
	public final QuestionsActivity activity;

	@Override
	public final void onChanged(Object value) {
		Boolean blocked = (Boolean) value;
		if (Objects.requireNonNull(blocked)) {
			QuestionsViewModel viewModel = activity.getViewModel();
			String driverJson = activity.getSharedPreferences("com.roadcard.android.prefs", 0)
					.getString("prefs_mid_driver", "{}");
			String cpf = Objects.requireNonNull(new Gson().fromJson(driverJson, MidDriver.class).getCpf());
			viewModel.model.deleteByCpf(cpf);
			activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit()
					.putBoolean("prefs_driver_blocked", true).apply();
			((TextView) activity.findViewById(R.id.questionOneLabel)).post(new ShowBlockedRunnable(activity));
		}
	}

	public DriverBlockObserver(QuestionsActivity activity) {
		this.activity = activity;
	}
}

/*
 * Reacts to each attempts update on the questions screen. While the count is below 4 and the
 * driver saved in shared preferences is not blocked, it shows the questions again, prints the
 * count and, for an invalid answer, warns in a dialog. Otherwise it blocks the driver through the
 * server or reports a block that already exists.
 */
package app.sms.questions;

import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.sms.questions.QuestionsActivity;

import com.google.gson.Gson;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.api.repository.DriverRepository;
import app.ui.dialog.AlertDialogHelper;

public final class AttemptsObserver implements Observer {
	public final QuestionsActivity activity;

	@Override
	public final void onChanged(Object value) {
		r.f_2 data = (r.f_2) value;
		// The number read from g is used as the attempt count and h as the invalid-answer flag. A
		// null h throws on unboxing.
		int attemptsValue = ((Number) data.g).intValue();
		boolean isInvalidAnswer = (Boolean) data.h;
		if (attemptsValue < 4) {
			String driverJson = activity.getSharedPreferences("com.roadcard.android.prefs", 0)
					.getString("prefs_mid_driver", "{}");
			if (!new Gson().fromJson(driverJson, MidDriver.class).isBlocked()) {
				activity.getViewModel().showQuestions();
				TextView attemptsLabel = (TextView) activity.findViewById(R.id.attemptsLabel);
				String attemptsInfo = activity.getString(R.string.answers_attempts_info);
				attemptsLabel.setText(String.format(attemptsInfo, attemptsValue));
				if (isInvalidAnswer) {
					String invalidData = activity.getString(R.string.answers_attempts_invalid_data);
					// The warning shows one fewer than the count, so attempt 3 prints 2.
					String message = String.format(invalidData, attemptsValue - 1);
					AlertDialogHelper.show(activity,
							new AlertDialogHelper.AlertDialogConfig(activity.getString(R.string.attention_title), message, 0,
									activity.getString(R.string.ok), activity.getString(R.string.back), null, true,
									false),
							new NoOpAlertListener());
				}
				return;
			}
		}
		// Out of attempts or already blocked: block the driver
		QuestionsViewModel viewModel = activity.getViewModel();
		MidDriver driver = Objects.requireNonNull(viewModel.driver);
		// A driver already marked blocked skips the server call and only raises blockedEvent.
		// Otherwise deactivateDriver runs and BlockDriverCallback reports the outcome.
		if (driver.isBlocked()) {
			viewModel.blockedEvent.setValue(Boolean.TRUE);
		} else {
			viewModel.markDone();
			DriverRepository driverRepository = viewModel.driverRepository;
			MidDriver currentDriver = Objects.requireNonNull(viewModel.driver);
			String cpf = Objects.requireNonNull(currentDriver.getCpf());
			driverRepository.deactivateDriver(cpf).enqueue(new BlockDriverCallback(viewModel));
		}
	}

	public AttemptsObserver(QuestionsActivity activity) {
		this.activity = activity;
	}
}

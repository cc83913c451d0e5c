/*
 * Lets the ViewModel provider build QuestionsViewModel with its repository and CPF store. create
 * ignores the requested class, so asking it for any other ViewModel type fails with a
 * ClassCastException at the caller.
 */
package app.sms.questions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.password.forgot.support.BlockedCpfStore;

public final class QuestionsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
	public final DriverRepository driverRepository;
	public final BlockedCpfStore passwordModel;

	public QuestionsViewModelFactory(DriverRepository driverRepository, BlockedCpfStore passwordModel) {
		super();
		this.driverRepository = driverRepository;
		this.passwordModel = passwordModel;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		return (T) new QuestionsViewModel(driverRepository, passwordModel);
	}
}

/*
 * Holds the state of the security questions screen: three question texts, the attempt count paired
 * with an invalid flag, and the block result. Attempts are kept per CPF in a BlockedCpfStore,
 * which DriverBlockObserver also clears once the driver is blocked.
 */
package app.sms.questions;

import br.com.garlebex.roadcardapp.data.model.CpfToBlock;
import br.com.garlebex.roadcardapp.data.model.MidDriver;

import java.util.Objects;


import app.api.repository.DriverRepository;
import app.password.forgot.questions.state.SecurityQuestions;
import app.password.forgot.support.BlockedCpfStore;
import app.ui.base.DriverInfoViewModel;
import app.util.text.DocumentTextKt;
import androidx.lifecycle.MutableLiveData;

public final class QuestionsViewModel extends DriverInfoViewModel {

	/**
	 * Must be assigned before showQuestions runs, because that method writes to it without a null
	 * check.
	 */
	public SecurityQuestions forgotQuestions;

	public final DriverRepository driverRepository;
	public final BlockedCpfStore model;

	public final MutableLiveData<Boolean> blockedEvent;

	public final MutableLiveData<r.f_2<Integer, Boolean>> attemptsEvent;

	public final MutableLiveData<Boolean> inputEnabled;

	public final MutableLiveData<String> question1;
	public final MutableLiveData<String> question2;
	public final MutableLiveData<String> question3;

	/**
	 * The CPF is normalised with stripPhoneFormatting before lookup. A CPF with no record gets a
	 * new one saved and reports attempt 1. A known CPF reports its stored attempt count, which
	 * this method does not change. The count goes to attemptsEvent together with the invalid flag.
	 */
	public final void recordAttempt(boolean invalid) {
		MidDriver currentDriver = Objects.requireNonNull(this.driver);
		String cpf = DocumentTextKt.stripPhoneFormatting(Objects.requireNonNull(currentDriver.getCpf()));
		CpfToBlock cpfToBlock = model.findByCpf(cpf);
		int attempt;
		if (cpfToBlock == null) {
			model.save(new CpfToBlock().add(cpf));
			attempt = 1;
		} else {
			attempt = cpfToBlock.getAttempt();
		}
		attemptsEvent.setValue(new r.f_2<>(attempt, invalid));
	}

	public final void showQuestions() {
		forgotQuestions.actualGroup = 1;
		question1.setValue(SecurityQuestions.getQuestion(forgotQuestions, null, 1));
		question2.setValue(SecurityQuestions.getQuestion(forgotQuestions, null, 1));
		question3.setValue(SecurityQuestions.getQuestion(forgotQuestions, null, 1));
	}

	public QuestionsViewModel(DriverRepository driverRepository, BlockedCpfStore model) {
		super();
		this.driverRepository = driverRepository;
		this.model = model;
		blockedEvent = new MutableLiveData<>();
		attemptsEvent = new MutableLiveData<>();
		inputEnabled = new MutableLiveData<>();
		question1 = new MutableLiveData<>();
		question2 = new MutableLiveData<>();
		question3 = new MutableLiveData<>();
	}
}

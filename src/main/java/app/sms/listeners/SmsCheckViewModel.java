/*
 * Drives the SMS verification step for a driver: it picks a phone from the driver, asks the server
 * to text a code, checks the PIN the user types, and checks whether the driver is blocked. Results
 * reach the screen only through MutableLiveData fields such as smsSent, pinValid, errorEvent and
 * navigationEvent. midDriver and phoneNumber are shared state: sendSmsToDriver fills them, and
 * requestSmsCode and verifyPin read them back and throw if they are empty. setCounterTime must run
 * before requestSmsCode, which reads the cooldown without a null check.
 */
package app.sms.listeners;

import android.content.Context;
import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.CountryCode;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneType;
import br.com.garlebex.roadcardapp.data.model.Sms;
import br.com.garlebex.roadcardapp.data.model.SmsWithPin;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;

import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import app.api.repository.DriverRepository;
import app.api.repository.SmsRepository;
import app.data.types.CountryCodeListType;
import app.ui.base.DriverInfoViewModel;
import app.util.text.DocumentTextKt;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class SmsCheckViewModel extends DriverInfoViewModel {

	private static final String TAG = SmsCheckViewModel.class.getSimpleName();

	/**
	 * Gates resends. It stays null until setCounterTime assigns it.
	 */
	public ResendCooldown counterTime;
	public final SmsRepository smsRepository;
	public final DriverRepository driverRepository;

	public final MutableLiveData<String> navigationEvent;
	public final MutableLiveData<String> phoneNumber;

	public final MutableLiveData<MidDriver> midDriver;

	// Request failures and server errors
	public final MutableLiveData<Throwable> errorEvent;

	public final MutableLiveData<Boolean> pinValid;
	public final MutableLiveData<Boolean> smsSent;
	public final MutableLiveData<List<CountryCode>> countries;
	public final MutableLiveData<Integer> remainingSeconds;
	public final MutableLiveData<MidDriver> dismissed;
	public final MutableLiveData<Boolean> loading;
	public final MutableLiveData<Boolean> resendEnabled;
	public final MutableLiveData<Boolean> verifying;

	public SmsCheckViewModel(SmsRepository smsRepository, DriverRepository driverRepository) {
		super();
		this.smsRepository = smsRepository;
		this.driverRepository = driverRepository;
		navigationEvent = new MutableLiveData<>();
		phoneNumber = new MutableLiveData<>();
		midDriver = new MutableLiveData<>();
		errorEvent = new MutableLiveData<>();
		pinValid = new MutableLiveData<>();
		smsSent = new MutableLiveData<>();
		countries = new MutableLiveData<>();
		remainingSeconds = new MutableLiveData<>();
		dismissed = new MutableLiveData<>();
		loading = new MutableLiveData<>();
		resendEnabled = new MutableLiveData<>();
		verifying = new MutableLiveData<>();
	}

	/**
	 * Reads the bundled countriesData.json asset, parses it with Gson into the list type from
	 * CountryCodeListType and puts the result in countries. An IOException or parse error is
	 * rethrown unchecked through sneakyThrow, so callers are not forced to catch it.
	 */
	public final void loadCountries(Context context) {
		try {
			InputStream stream = context.getAssets().open("countriesData.json");
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			String json = new String(buffer, StandardCharsets.UTF_8);
			Type listType = new CountryCodeListType().getType();
			List<CountryCode> codes = new Gson().fromJson(json, listType);
			countries.setValue(codes);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The driver is stored first so that requestSmsCode can read it back. With a mobile phone, the
	 * first phone whose type equals PhoneType.Mobile's value becomes phoneNumber and a code is
	 * requested at once. Without one, the first listed phone is only shown and no SMS is sent. A
	 * null phone list throws at requireNonNull, and an empty list leaves phoneNumber unchanged.
	 */
	public final void sendSmsToDriver(MidDriver midDriver) {
		this.midDriver.setValue(midDriver);
		if (hasMobilePhone(midDriver.getPhones())) {
			Phone phone = null;
			List<Phone> phones = midDriver.getPhones();
			if (phones != null) {
				for (Phone candidate : phones) {
					if (Objects.equals(candidate.getPhoneType(), PhoneType.Mobile.getValue())) {
						phone = candidate;
						break;
					}
				}
			}
			String phoneNumber = String.valueOf(phone);
			this.phoneNumber.setValue(phoneNumber);
			requestSmsCode(phoneNumber);
		} else {
			List<Phone> phones = midDriver.getPhones();
			Boolean hasPhones = phones == null ? null : !phones.isEmpty();
			if (Objects.requireNonNull(hasPhones)) {
				List<Phone> currentPhones = midDriver.getPhones();
				Phone first = currentPhones != null ? currentPhones.get(0) : null;
				this.phoneNumber.setValue(String.valueOf(first));
			}
		}
	}

	/**
	 * smsSent is set to true and clearDone runs before the cooldown check, so both happen even
	 * when the send is refused. When time is left, for example 42 seconds, that value goes to
	 * remainingSeconds and no request is made.
	 */
	public final void requestSmsCode(String number) {
		smsSent.setValue(Boolean.TRUE);
		clearDone();
		int timeInSeconds = counterTime.getRemainingSeconds(true);
		// Only send while no resend cooldown is running
		if (timeInSeconds <= 0) {
			Log.d("tag", "Sending SMS with number: " + number);
			markDone();
			phoneNumber.setValue(number);
			// The request carries the number after stripPhoneFormatting, while phoneNumber keeps
			// the text as it was passed in.
			String phone = DocumentTextKt.stripPhoneFormatting(number);
			// Needs a stored driver with a CPF, normally set by sendSmsToDriver. If either is
			// null, this throws before any request is sent.
			MidDriver driver = Objects.requireNonNull(midDriver.getValue());
			String cpf = Objects.requireNonNull(driver.getCpf());
			Sms sms = new Sms(phone, cpf);
			smsRepository.sendSms(sms).enqueue(new Callback<Void>() {
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {
					// A non-2xx reply sets smsSent back to false. Transport failures go to
					// errorEvent instead.
					smsSent.setValue(response.isSuccessful());
					clearDone();
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t) {
					errorEvent.setValue(t);
					clearDone();
				}
			});
		} else {
			remainingSeconds.setValue(timeInSeconds);
		}
	}

	/**
	 * A null CPF is sent as an empty string. A reply ends in one of three ways: the details lookup
	 * handled by DriverStatusCallback, a Restricted navigation event, or an errorEvent.
	 */
	public final void checkDriverBlocked(String cpf) {
		driverRepository.getDriverStatusBlock(cpf == null ? "" : cpf).enqueue(new Callback<DriverStatusBlockResponse>() {
			@Override
			public void onResponse(Call<DriverStatusBlockResponse> call, Response<DriverStatusBlockResponse> response) {
				clearDone();
				if (response.isSuccessful() && response.body() != null) {
					DriverStatusBlockResponse status = response.body();
					Boolean blocked = status.isBlocked();
					// Only a driver reported as not blocked goes on to the driver status lookup. A
					// blocked driver is sent to the Restricted home. A null flag throws.
					if (!Objects.requireNonNull(blocked)) {
						driverRepository.getDriverStatusDetails(cpf == null ? "" : cpf)
								.enqueue(new DriverStatusCallback(SmsCheckViewModel.this));
						return;
					}
					navigationEvent.setValue(HomeType.Restricted.name());
				} else {
					// Covers both a non-2xx reply and a 2xx reply with no body, using a fixed
					// server-error message.
					errorEvent.setValue(new Throwable("Ocorreu um erro no servidor"));
				}
			}

			@Override
			public void onFailure(Call<DriverStatusBlockResponse> call, Throwable t) {
				errorEvent.setValue(t);
				clearDone();
			}
		});
	}

	/**
	 * Sends the typed PIN with the stored phone and the driver's CPF. phoneNumber and midDriver
	 * must already hold values, or this throws before any request. A 200 sets pinValid to true,
	 * while a 400 or a 500 sets it to false. A network failure goes to errorEvent and leaves
	 * pinValid untouched.
	 */
	public final void verifyPin(String pinVerification) {
		markDone();
		String phone = DocumentTextKt.stripPhoneFormatting(Objects.requireNonNull(phoneNumber.getValue()));
		MidDriver driver = Objects.requireNonNull(midDriver.getValue());
		String cpf = Objects.requireNonNull(driver.getCpf());
		SmsWithPin sms = new SmsWithPin(phone, cpf, pinVerification);
		smsRepository.sendSmsWithPin(sms).enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				// A 400 response means the PIN was rejected
				if (response.code() != 400) {
					pinValid.setValue(response.isSuccessful());
				} else {
					pinValid.setValue(Boolean.FALSE);
				}
				clearDone();
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				errorEvent.setValue(t);
				clearDone();
			}
		});
	}

	public final void setCounterTime(ResendCooldown counterTime) {
		this.counterTime = counterTime;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the original throwable leaves unchanged. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}

/*
 * ViewModel factory that builds an SmsCheckViewModel from the SMS and driver repositories it was
 * given. create ignores the requested class and always returns an SmsCheckViewModel through an
 * unchecked cast to T, so it serves only requests for that class or a supertype.
 */
package app.sms.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.DriverRepository;
import app.api.repository.SmsRepository;

public final class SmsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DriverRepository driverRepository;

    public final SmsRepository smsRepository;

    public SmsViewModelFactory(SmsRepository smsRepository, DriverRepository driverRepository) {
        super();
        this.smsRepository = smsRepository;
        this.driverRepository = driverRepository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new SmsCheckViewModel(this.smsRepository, this.driverRepository);
    }
}

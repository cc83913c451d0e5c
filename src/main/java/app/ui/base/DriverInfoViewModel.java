/*
 * Holds driver form state for a screen: a CPF string, the chosen driver, and LiveData for done,
 * visible, enabled, loading and errors. visible and enabled start as FALSE. error, done and
 * loading start with no value, so their observers see nothing until markDone, clearDone or another
 * writer sets them. The phone helpers look for the first phone whose type equals the mobile type
 * value.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneType;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;


public class DriverInfoViewModel extends ViewModel {
    public String cpf;
    public MidDriver driver;

    public final MutableLiveData<Boolean> done;

    public MutableLiveData<Throwable> error;

    public final MutableLiveData<Boolean> visible;

    public final MutableLiveData<Boolean> enabled;

    public final MutableLiveData<Boolean> loading;

    public DriverInfoViewModel() {
        MutableLiveData<Boolean> mutableFormValue = new MutableLiveData<>();
        mutableFormValue.setValue(Boolean.FALSE);
        visible = mutableFormValue;
        MutableLiveData<Boolean> mutableFormValue2 = new MutableLiveData<>();
        mutableFormValue2.setValue(Boolean.FALSE);
        enabled = mutableFormValue2;
        error = new MutableLiveData<>();
        done = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        cpf = "";
    }

    public final void clearDone() {
        this.done.setValue(Boolean.FALSE);
    }

    /**
     * A null list throws. With no mobile phone, or with a mobile phone whose DDD and number are
     * null, the result is the pair ("", ""). Only the first matching phone is used.
     */
    public final Pair<String, String> getMobilePhone(List<Phone> list) {
        Phone found;
        String ddd;
        Intrinsics.checkNotNullParameter(list, "phones");
        Iterator<Phone> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(found.getPhoneType(), PhoneType.Mobile.getValue())) {
                break;
            }
        }
        Phone phone = found;
        String number = "";
        if (phone == null || (ddd = phone.getDdd()) == null) {
            ddd = "";
        }
        if (phone != null) {
            String phoneNumber = phone.getNumber();
            if (phoneNumber != null) {
                number = phoneNumber;
            }
        }
        return new Pair<>(ddd, number);
    }

    /**
     * Unlike getMobilePhone, a null list is allowed here and yields false.
     */
    public final boolean hasMobilePhone(List<Phone> list) {
        Phone found = null;
        if (list != null) {
            Iterator<Phone> it = list.iterator();
            while (it.hasNext()) {
                Phone phone = it.next();
                if (Intrinsics.areEqual(phone.getPhoneType(), PhoneType.Mobile.getValue())) {
                    found = phone;
                    break;
                }
            }
        }
        return found != null;
    }

    public final void markDone() {
        this.done.setValue(Boolean.TRUE);
    }

    public final void setCpf(String str) {
        Intrinsics.checkNotNullParameter(str, "cpf");
        // A non-empty value passes through seven chained calls, one for each of the characters . -
        // ( ) / space and *, each paired with an empty string. An empty value is stored as it is.
        if (!(str.length() == 0)) {
            str = r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(str, ".", "", false, 4), "-", "", false, 4),
                    "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4);
        }
        this.cpf = str;
    }

    public final void setDriver(MidDriver midDriver) {
        Intrinsics.checkNotNullParameter(midDriver, "driver");
        this.driver = midDriver;
    }

    public final void toggleVisible() {
        MutableLiveData<Boolean> mutableFormValue = this.visible;
        Boolean d = mutableFormValue.getValue();
        // Relies on visible never holding null. The constructor seeds it with FALSE, so the first
        // toggle gives TRUE.
        Intrinsics.checkNotNull(d);
        mutableFormValue.setValue(Boolean.valueOf(!d.booleanValue()));
    }
}

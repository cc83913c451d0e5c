package app.ui.base;

import androidx.lifecycle.ViewModel;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneType;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import n.s.t_2;

public class DriverInfoViewModel extends ViewModel {
    public String cpf;
    public MidDriver driver;

    public final t_2<Boolean> done;

    public t_2<Throwable> error;

    public final t_2<Boolean> visible;

    public final t_2<Boolean> enabled;

    public final t_2<Boolean> loading;

    /**
     * visible and enabled get Boolean.FALSE up front, which toggleVisible relies on. error and
     * done start with no value.
     */
    public DriverInfoViewModel() {
        t_2<Boolean> mutableFormValue = new t_2<>();
        mutableFormValue.i(Boolean.FALSE);
        visible = mutableFormValue;
        t_2<Boolean> mutableFormValue2 = new t_2<>();
        mutableFormValue2.i(Boolean.FALSE);
        enabled = mutableFormValue2;
        error = new t_2<>();
        done = new t_2<>();
        loading = new t_2<>();
        cpf = "";
    }

    public final void clearDone() {
        this.done.i(Boolean.FALSE);
    }

    /**
     * Returns (ddd, number) of the first phone whose type equals the Mobile value. No match or
     * missing fields give empty strings, e.g. no mobile phone gives ("", ""). A null list throws.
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
     * Unlike getMobilePhone, a null list is accepted and yields false.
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
        this.done.i(Boolean.TRUE);
    }

    public final void setCpf(String str) {
        Intrinsics.checkNotNullParameter(str, "cpf");
        // Empty input is stored as is. Otherwise seven chained calls run, one for each of . - ( )
        // / space *, each paired with an empty string.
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
        t_2<Boolean> mutableFormValue = this.visible;
        Boolean d = mutableFormValue.d();
        // Throws if visible holds null.
        Intrinsics.checkNotNull(d);
        mutableFormValue.i(Boolean.valueOf(!d.booleanValue()));
    }
}

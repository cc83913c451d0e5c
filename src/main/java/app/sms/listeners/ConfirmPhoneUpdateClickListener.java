/*
 * Handles the confirm button on the phone screen. In edit mode it first sends the new phone to the
 * driver repository; then, whenever a phone is present, it asks the view model for an SMS code.
 * The update call is queued asynchronously and its result goes to UpdatePhoneCallback.
 * requestSmsCode runs right after the call is enqueued, without waiting for that result.
 */
package app.sms.listeners;

import android.view.View;

import app.util.text.DocumentTextKt;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.data.model.PhoneToUpdate;
import br.com.garlebex.roadcardapp.data.model.PhoneType;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ConfirmPhoneUpdateClickListener implements View.OnClickListener {
    public final ConfirmPhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmPhoneActivity activity = this.activity;
        String phone = activity.phone;
        // A null phone makes the click do nothing at all.
        if (phone != null) {
            Boolean needsUpdate = activity.isEdit;
            if (needsUpdate) {
                SmsCheckViewModel viewModel = activity.getViewModel();
                // The driver saved in shared preferences is read as JSON, defaulting to an empty
                // object, and handed to the callback together with the new phone list.
                MidDriver driver = new Gson().fromJson(activity.getSharedPreferences("com.roadcard.android.prefs", 0)
                        .getString("prefs_mid_driver", "{}"), MidDriver.class);
                MidDriver currentDriver = viewModel.midDriver.getValue();
                // The cpf comes from the view model's current driver, passed through
                // stripPhoneFormatting, and is used both as the request argument and in the body.
                String cpf = DocumentTextKt.stripPhoneFormatting(String.valueOf(currentDriver == null ? null : currentDriver.getCpf()));
                ArrayList list = new ArrayList<>();
                PhoneType type = PhoneType.Mobile;
                // the phone is stored as "<ddd> <number>"
                String ddd = DocumentTextKt.stripPhoneFormatting(StringsKt.split(phone, new String[]{" "}, false, 0).get(0));
                // The phone text must contain a space separator, since get(1) throws when the
                // split yields a single part.
                String number = DocumentTextKt.stripPhoneFormatting(StringsKt.split(phone, new String[]{" "}, false, 0).get(1));
                list.add(new Phone(ddd, number, type.getValue()));
                PhoneToUpdate update = new PhoneToUpdate();
                update.setDdd(DocumentTextKt.stripPhoneFormatting(StringsKt.split(phone, new String[]{" "}, false, 0).get(0)));
                update.setNumbe(DocumentTextKt.stripPhoneFormatting(StringsKt.split(phone, new String[]{" "}, false, 0).get(1)));
                UpdateEmailPhone body = new UpdateEmailPhone(cpf);
                body.setPhone(update);
                // The phone list and preference driver only reach the callback; the request itself
                // carries just the cpf and the PhoneToUpdate body.
                viewModel.driverRepository.updateEmailPhone(cpf, body).enqueue(new UpdatePhoneCallback(activity, driver, list));
            }
            activity.getViewModel().requestSmsCode(phone);
        }
    }

    public ConfirmPhoneUpdateClickListener(ConfirmPhoneActivity confirmPhoneActivity) {
        this.activity = confirmPhoneActivity;
    }
}

package app.sms.listeners;

import java.util.List;

import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the phone update (motorista/{cpf}/alterar/email-telefone) sent from ConfirmPhone. When
 * the server keeps it, the stored driver takes the new phone list; a refusal or a failure reaches the
 * screen through the view model's errorEvent.
 */
public final class UpdatePhoneCallback implements Callback<Void> {
    private final ConfirmPhoneActivity activity;
    private final MidDriver driver;
    private final List<Phone> phones;

    public UpdatePhoneCallback(ConfirmPhoneActivity activity, MidDriver driver, List<Phone> phones) {
        this.activity = activity;
        this.driver = driver;
        this.phones = phones;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            driver.setPhones(phones);
            PreferencesKt.saveMidDriver(activity, driver);
        } else {
            activity.getViewModel().errorEvent.setValue(new Throwable("Ocorreu um erro no servidor"));
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        activity.getViewModel().errorEvent.setValue(t);
    }
}

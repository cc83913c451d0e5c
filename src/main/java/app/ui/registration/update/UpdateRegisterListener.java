/*
 * Reacts to CEP entry on the update screen: onReady clears the door fields and shows the address
 * fields, and onResult starts an address lookup for the entered CEP.
 */
package app.ui.registration.update;

import app.api.repository.DriverRepository;
import app.util.ResultListener;

import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import java.util.Objects;

public final class UpdateRegisterListener implements ResultListener
{
    public final UpdateRegisterActivity activity;

    public UpdateRegisterListener(UpdateRegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReady()
    {
        UpdateRegisterActivity.Companion.clearDoorFields(activity);

        activity.setAddressFieldsVisible(true);
    }

    @Override
    public void onResult(String cep)
    {
        UpdateRegisterViewModel m = activity.getViewModel();
        Objects.requireNonNull(m);
        // markDone is called before the request is queued. CepResponseCallback receives the reply
        // later, after the door fields below have already been cleared.
        m.markDone();
        DriverRepository rep = m.driverRepository;
        rep.getCepInfo(cep).enqueue(new CepResponseCallback(m));

        UpdateRegisterActivity.Companion.clearDoorFields(activity);
    }
}

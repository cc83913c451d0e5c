/*
 * Declares driver registration, email and phone update, and driver update, each returning a Call
 * with no response body.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;

import retrofit2.Call;

public interface RegisterAndUpdateRepository {
    Call<Void> registerDriver(MidDriver driver);
    Call<Void> updateEmailPhone(String cpf, UpdateEmailPhone updateEmailPhone);
    Call<Void> updateDriver(MidDriverToUpdate driver);
}

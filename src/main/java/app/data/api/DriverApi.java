package app.data.api;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;

import w.h0.o_2;
import w.h0.s_2;

/**
 * Same paths and signatures as createDriver, updateEmailPhone and updateDriver in MainApi.
 */
public interface DriverApi {
    /**
     * Always 0, since initCompanion only returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @o_2("motorista")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> createDriver(@w.h0.a MidDriver body);

    @o_2("motorista/{cpf}/alterar/email-telefone")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> updateEmailPhone(@s_2("cpf") String cpf, @w.h0.a UpdateEmailPhone body);

    @o_2("motorista/{cpf}/alterar")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> updateDriver(@s_2("cpf") String cpf, @w.h0.a MidDriverToUpdate body);
}

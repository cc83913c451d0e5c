package app.data.api;

import br.com.garlebex.roadcardapp.data.model.ForgotPassword;

import w.h0.o_2;
import w.h0.s_2;

public interface ForgotPasswordApi {
    /**
     * Always 0, since initCompanion only returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    /**
     * cpf fills the path segment; the reply is read as Void.
     */
    @o_2("motorista/{cpf}/esqueceu-senha")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> forgotPassword(@s_2("cpf") String cpf, @w.h0.a ForgotPassword forgotPassword);
}

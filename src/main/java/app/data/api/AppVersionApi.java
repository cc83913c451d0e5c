package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;

import w.h0.s_2;
import w.h0.t_2;

public interface AppVersionApi {
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    /**
     * cpf fills the path and version is a query value; no Content-Type header is sent.
     */
    @w.h0.f_2("motorista/{cpf}/enviar-versao")
    w.d<SendVersionResponse> sendVersion(@s_2("cpf") String cpf, @t_2("version") String version);
}

package app.data.api;

import w.h0.s_2;
import w.h0.t_2;

public interface DriverPositionApi {

    /**
     * The position is sent as lat and lng query values; the reply is read as Void.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("motorista/{cpf}/enviar-posicao")
    w.d<Void> sendPosition(@s_2("cpf") String cpf, @t_2("lat") double lat, @t_2("lng") double lng);
}

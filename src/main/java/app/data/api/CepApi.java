package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.CepResponse;

import w.h0.s_2;

public interface CepApi {

    /**
     * The cep argument fills the path, so cep 01001000 requests 01001000/json.
     */
    @w.h0.k("Content-Type:application/json")
    @w.h0.f_2("{cep}/json")
    w.d<CepResponse> getAddressByCep(@s_2("cep") String cep);
}

package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import u.d0;

import w.h0.o_2;
import w.h0.q_2;

/**
 * Each call takes a single image argument and returns the response type for its document: CNH, RG
 * or CRLV.
 */
public interface DocumentExtractApi {

    @o_2("motorista/extracao-cnh")
    @w.h0.l
    w.d<ExtractCnhResponse> extractCnh(@q_2 d0.c image);

    @o_2("motorista/extracao-rg")
    @w.h0.l
    w.d<ExtractRgResponse> extractRg(@q_2 d0.c image);

    @o_2("motorista/extracao-crlv")
    @w.h0.l
    w.d<ExtractCrlvResponse> extractCrlv(@q_2 d0.c image);
}

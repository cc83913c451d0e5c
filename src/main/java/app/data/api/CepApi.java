/*
 * Retrofit interface that fetches an address by postal code, inserting cep into the path ahead of
 * the fixed json segment.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.CepResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface CepApi {

    @Headers("Content-Type:application/json")
    @GET("{cep}/json")
    Call<CepResponse> getAddressByCep(@Path("cep") String cep);
}

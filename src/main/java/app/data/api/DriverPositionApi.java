/*
 * Retrofit interface that reports a driver's coordinates as lat and lng query values on a GET,
 * discarding any reply body.
 */
package app.data.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DriverPositionApi {

    @Headers("Content-Type:application/json")
    @GET("motorista/{cpf}/enviar-posicao")
    Call<Void> sendPosition(@Path("cpf") String cpf, @Query("lat") double lat, @Query("lng") double lng);
}

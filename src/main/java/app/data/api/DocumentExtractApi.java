/*
 * Retrofit interface that uploads one image as a multipart POST to one of three extraction
 * endpoints, each parsing the reply into its own response type.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface DocumentExtractApi {

    @POST("motorista/extracao-cnh")
    @Multipart
    Call<ExtractCnhResponse> extractCnh(@Part MultipartBody.Part image);

    @POST("motorista/extracao-rg")
    @Multipart
    Call<ExtractRgResponse> extractRg(@Part MultipartBody.Part image);

    @POST("motorista/extracao-crlv")
    @Multipart
    Call<ExtractCrlvResponse> extractCrlv(@Part MultipartBody.Part image);
}

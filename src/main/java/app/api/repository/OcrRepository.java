/*
 * Declares three document extraction requests. Each takes one multipart file part and returns a
 * Call typed to the response for that document kind.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.ExtractCnhResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractCrlvResponse;
import br.com.garlebex.roadcardapp.data.network.response.ExtractRgResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Part;

public interface OcrRepository {
    Call<ExtractCrlvResponse> extractCrlv(@Part MultipartBody.Part file);
    Call<ExtractRgResponse> extractRg(@Part MultipartBody.Part file);
    Call<ExtractCnhResponse> extractCnh(@Part MultipartBody.Part file);
}

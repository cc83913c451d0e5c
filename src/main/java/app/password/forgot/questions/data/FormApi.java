/*
 * Declares Retrofit endpoints for the security-question step, keyed by a cpf path segment. GET
 * loads the question form and POST sends the answers as a JSON body. Both are suspend functions
 * returning Response, so callers can inspect the HTTP status.
 */
package app.password.forgot.questions.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.password.forgot.questions.data.request.FormAnswersRequest;
import app.password.forgot.questions.data.response.SendAnswerResponse;
import app.password.forgot.questions.data.response.UserFormResponse;

public interface FormApi {

    @GET("motorista/{cpf}/perguntas")
    public Object getQuestions(@Path("cpf") String cpf, Continuation<? super Response<UserFormResponse>> continuation);

    /**
     * The body is serialized to JSON, with its answers list under "respostas".
     */
    @POST("motorista/{cpf}/respostas")
    public Object submitAnswers(@Path("cpf") String cpf, @Body FormAnswersRequest formAnswersRequest, Continuation<? super Response<SendAnswerResponse>> continuation);
}

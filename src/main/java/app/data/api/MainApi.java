/*
 * Broad Retrofit interface for the app's main backend calls: SMS and e-mail codes, login, driver
 * creation, lookup and updates, registration, block and queue status, first access, banners, news,
 * links, tutorials, company lookup, station registration, password change and the insurer list.
 * Retrofit turns each method into an HTTP call whose path placeholders come from @Path arguments
 * and whose @Query arguments become URL parameters, with null values dropped. Several methods
 * share one endpoint and differ only in which query values they send, so the server tells them
 * apart by those values alone.
 */
package app.data.api;

import br.com.garlebex.roadcardapp.data.model.DieboldLogin;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.GasStationCredentialed;
import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.NewPassword;
import br.com.garlebex.roadcardapp.data.model.Sms;
import br.com.garlebex.roadcardapp.data.model.SmsWithPin;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;
import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;
import br.com.garlebex.roadcardapp.data.network.response.DieboldLoginResponse;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;
import br.com.garlebex.roadcardapp.data.network.response.GasStationCredentialedResponse;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.data.network.response.NewsTipsResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentLantelinResponse;
import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;
import br.com.garlebex.roadcardapp.data.network.response.UsefulLinksResponse;
import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApi {
    /**
     * Constant set once from initCompanion, which always returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @POST("enviar-sms")
    @Headers("Content-Type:application/json")
    Call<Void> sendSms(@Body Sms body);

    @POST("validar-sms")
    @Headers("Content-Type:application/json")
    Call<Void> validateSms(@Body SmsWithPin body);

    @POST("motorista/{cpf}/analytics")
    Call<DieboldLoginResponse> sendAnalytics(@Path("cpf") String cpf, @Body DieboldLogin body);

    /**
     * createDriver, updateEmailPhone and updateDriver repeat the paths and body types of
     * DriverApi, so either interface reaches the same endpoints.
     */
    @POST("motorista")
    @Headers("Content-Type:application/json")
    Call<Void> createDriver(@Body MidDriver body);

    @POST("motorista/{cpf}/alterar/email-telefone")
    @Headers("Content-Type:application/json")
    Call<Void> updateEmailPhone(@Path("cpf") String cpf, @Body UpdateEmailPhone body);

    @GET("motorista/{cpf}")
    @Headers("Content-Type:application/json")
    Call<MidDriver> getDriver(@Path("cpf") String cpf);

    @POST("motorista/{cpf}/alterar")
    @Headers("Content-Type:application/json")
    Call<Void> updateDriver(@Path("cpf") String cpf, @Body MidDriverToUpdate body);

    /**
     * ddd, telefone and placaVeiculo are optional in the URL: any passed as null is dropped, so a
     * caller can query by cpf alone or add any subset.
     */
    @GET("motorista/{cpf}/status")
    @Headers("Content-Type:application/json")
    Call<DriverStatus> getDriverStatus(@Path("cpf") String cpf,
                                      @Query("ddd") String ddd,
                                      @Query("telefone") String telefone,
                                      @Query("placaVeiculo") String placaVeiculo);

    @GET("noticias-dicas/{tipo}")
    @Headers("Content-Type:application/json")
    Call<NewsTipsResponse> getNewsTips(@Path("tipo") String tipo);

    /**
     * Shares its path with getSyncBannerForDriver; passing a null dataUltimoSync produces exactly
     * the URL that method builds.
     */
    @GET("banner/sincronizar")
    @Headers("Content-Type:application/json")
    Call<SyncBannerResponse> getSyncBanner(@Query("cpf") String cpf,
                                          @Query("dataUltimoSync") String dataUltimoSync);

    @GET("links-telefones-uteis")
    @Headers("Content-Type:application/json")
    Call<UsefulLinksResponse> getUsefulLinks();

    @GET("tutoriais/pagamento-lantelin")
    @Headers("Content-Type:application/json")
    Call<PaymentLantelinResponse> getLantelinPaymentTutorial();

    @GET("empresa/{cnpj}")
    @Headers("Content-Type:application/json")
    Call<VerifyEnterpriseResponse> getEnterprise(@Path("cnpj") String cnpj);

    @GET("motorista/{cpf}/status-cadastro")
    @Headers("Content-Type:application/json")
    Call<DriverStatusResponse> getDriverRegistrationStatus(@Path("cpf") String cpf);

    /**
     * Three methods hit this GET path: this one adds cartao, completeFirstAccess adds
     * agenciaBancaria and contaBancaria, and getFirstAccessByCpf sends cpf alone.
     */
    @GET("motorista/{cpf}/primeiro-acesso")
    @Headers("Content-Type:application/json")
    Call<MidDriver> getFirstAccess(@Path("cpf") String cpf,
                                  @Query("cartao") String cartao);

    @GET("motorista/{cpf}/enviar-codigo-email")
    @Headers("Content-Type:application/json")
    Call<Void> sendEmailCode(@Path("cpf") String cpf,
                            @Query("email") String email);

    /**
     * Credentials travel as the username and password query values of a POST with no body; the
     * reply is LoginResponse, the same type the refresh call returns with an access and a refresh
     * token.
     */
    @POST("oauth/login")
    Call<LoginResponse> login(@Query("username") String username,
                             @Query("password") String password);

    @GET("motorista/{cpf}/status-bloqueio")
    @Headers("Content-Type:application/json")
    Call<DriverStatusBlockResponse> getDriverBlockStatus(@Path("cpf") String cpf);

    /**
     * Same path as getFirstAccess; only the two bank query values distinguish this request.
     */
    @GET("motorista/{cpf}/primeiro-acesso")
    @Headers("Content-Type:application/json")
    Call<MidDriver> completeFirstAccess(@Path("cpf") String cpf,
                                       @Query("agenciaBancaria") String agenciaBancaria,
                                       @Query("contaBancaria") String contaBancaria);

    @POST("motorista/{cpf}/perguntas/bloquear")
    @Headers("Content-Type:application/json")
    Call<Void> blockSecurityQuestions(@Path("cpf") String cpf);

    /**
     * With no query values this is the bare form of the shared first-access URL.
     */
    @GET("motorista/{cpf}/primeiro-acesso")
    @Headers("Content-Type:application/json")
    Call<MidDriver> getFirstAccessByCpf(@Path("cpf") String cpf);

    @POST("rede-postos")
    @Headers("Content-Type:application/json")
    Call<GasStationCredentialedResponse> registerGasStation(@Body GasStationCredentialed body);

    @POST("motorista/{cpf}/alterar-senha")
    @Headers("Content-Type:application/json")
    Call<Void> changePassword(@Path("cpf") String cpf, @Body NewPassword body);

    /**
     * Only the HTTP status of this GET reaches callers, because Call<Void> discards the body.
     */
    @GET("motorista/{cpf}/queue-status")
    @Headers("Content-Type:application/json")
    Call<Void> getQueueStatus(@Path("cpf") String cpf);

    /**
     * cpf and cnpj fill their path segments in that order, and the LinkCpfToCnpj body is sent as
     * JSON.
     */
    @POST("motorista/{cpf}/vincular-cnpj/{cnpj}")
    @Headers("Content-Type:application/json")
    Call<Void> linkCpfToCnpj(@Path("cpf") String cpf,
                            @Path("cnpj") String cnpj,
                            @Body LinkCpfToCnpj body);

    /**
     * Takes the same cpf and email as sendEmailCode, plus the pin; email and pin travel as query
     * values.
     */
    @GET("motorista/{cpf}/validar-codigo-email")
    @Headers("Content-Type:application/json")
    Call<Void> validateEmailCode(@Path("cpf") String cpf,
                                @Query("email") String email,
                                @Query("pin") String pin);

    @GET("banner/sincronizar")
    @Headers("Content-Type:application/json")
    Call<SyncBannerResponse> getSyncBannerForDriver(@Query("cpf") String cpf);

    /**
     * The reply is a JSON array, parsed into a list of insurer responses.
     */
    @GET("motorista/cia-seguradoras")
    @Headers("Content-Type:application/json")
    Call<List<CiaInsurenceResponse>> getInsuranceCompanies();
}

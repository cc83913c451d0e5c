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

import w.h0.o_2;
import w.h0.s_2;
import w.h0.t_2;

/**
 * General driver, registration and content endpoints; most calls send a JSON Content-Type header.
 */
public interface MainApi {
    /**
     * Always 0, since initCompanion only returns 0.
     */
    int COMPANION = initCompanion();

    static int initCompanion() {
        return 0;
    }

    @o_2("enviar-sms")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> sendSms(@w.h0.a Sms body);

    @o_2("validar-sms")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> validateSms(@w.h0.a SmsWithPin body);

    /**
     * Unlike its neighbours, this call sends no Content-Type header.
     */
    @o_2("motorista/{cpf}/analytics")
    w.d<DieboldLoginResponse> sendAnalytics(@s_2("cpf") String cpf, @w.h0.a DieboldLogin body);

    @o_2("motorista")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> createDriver(@w.h0.a MidDriver body);

    @o_2("motorista/{cpf}/alterar/email-telefone")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> updateEmailPhone(@s_2("cpf") String cpf, @w.h0.a UpdateEmailPhone body);

    @w.h0.f_2("motorista/{cpf}")
    @w.h0.k("Content-Type:application/json")
    w.d<MidDriver> getDriver(@s_2("cpf") String cpf);

    @o_2("motorista/{cpf}/alterar")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> updateDriver(@s_2("cpf") String cpf, @w.h0.a MidDriverToUpdate body);

    /**
     * cpf goes in the path, while ddd, telefone and placaVeiculo go as query values.
     */
    @w.h0.f_2("motorista/{cpf}/status")
    @w.h0.k("Content-Type:application/json")
    w.d<DriverStatus> getDriverStatus(@s_2("cpf") String cpf,
                                      @t_2("ddd") String ddd,
                                      @t_2("telefone") String telefone,
                                      @t_2("placaVeiculo") String placaVeiculo);

    @w.h0.f_2("noticias-dicas/{tipo}")
    @w.h0.k("Content-Type:application/json")
    w.d<NewsTipsResponse> getNewsTips(@s_2("tipo") String tipo);

    /**
     * Same path as getSyncBannerForDriver; this one adds dataUltimoSync.
     */
    @w.h0.f_2("banner/sincronizar")
    @w.h0.k("Content-Type:application/json")
    w.d<SyncBannerResponse> getSyncBanner(@t_2("cpf") String cpf,
                                          @t_2("dataUltimoSync") String dataUltimoSync);

    @w.h0.f_2("links-telefones-uteis")
    @w.h0.k("Content-Type:application/json")
    w.d<UsefulLinksResponse> getUsefulLinks();

    @w.h0.f_2("tutoriais/pagamento-lantelin")
    @w.h0.k("Content-Type:application/json")
    w.d<PaymentLantelinResponse> getLantelinPaymentTutorial();

    @w.h0.f_2("empresa/{cnpj}")
    @w.h0.k("Content-Type:application/json")
    w.d<VerifyEnterpriseResponse> getEnterprise(@s_2("cnpj") String cnpj);

    @w.h0.f_2("motorista/{cpf}/status-cadastro")
    @w.h0.k("Content-Type:application/json")
    w.d<DriverStatusResponse> getDriverRegistrationStatus(@s_2("cpf") String cpf);

    /**
     * One of three calls on motorista/{cpf}/primeiro-acesso; this one adds the cartao query value.
     */
    @w.h0.f_2("motorista/{cpf}/primeiro-acesso")
    @w.h0.k("Content-Type:application/json")
    w.d<MidDriver> getFirstAccess(@s_2("cpf") String cpf,
                                  @t_2("cartao") String cartao);

    @w.h0.f_2("motorista/{cpf}/enviar-codigo-email")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> sendEmailCode(@s_2("cpf") String cpf,
                            @t_2("email") String email);

    /**
     * Credentials go as username and password query values, and no Content-Type header is sent.
     */
    @o_2("oauth/login")
    w.d<LoginResponse> login(@t_2("username") String username,
                             @t_2("password") String password);

    @w.h0.f_2("motorista/{cpf}/status-bloqueio")
    @w.h0.k("Content-Type:application/json")
    w.d<DriverStatusBlockResponse> getDriverBlockStatus(@s_2("cpf") String cpf);

    /**
     * Same path as getFirstAccess, but sends agenciaBancaria and contaBancaria instead of cartao.
     */
    @w.h0.f_2("motorista/{cpf}/primeiro-acesso")
    @w.h0.k("Content-Type:application/json")
    w.d<MidDriver> completeFirstAccess(@s_2("cpf") String cpf,
                                       @t_2("agenciaBancaria") String agenciaBancaria,
                                       @t_2("contaBancaria") String contaBancaria);

    @o_2("motorista/{cpf}/perguntas/bloquear")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> blockSecurityQuestions(@s_2("cpf") String cpf);

    /**
     * Same path again, with only the cpf and no query values.
     */
    @w.h0.f_2("motorista/{cpf}/primeiro-acesso")
    @w.h0.k("Content-Type:application/json")
    w.d<MidDriver> getFirstAccessByCpf(@s_2("cpf") String cpf);

    @o_2("rede-postos")
    @w.h0.k("Content-Type:application/json")
    w.d<GasStationCredentialedResponse> registerGasStation(@w.h0.a GasStationCredentialed body);

    @o_2("motorista/{cpf}/alterar-senha")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> changePassword(@s_2("cpf") String cpf, @w.h0.a NewPassword body);

    @w.h0.f_2("motorista/{cpf}/queue-status")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> getQueueStatus(@s_2("cpf") String cpf);

    /**
     * Two path values, cpf and cnpj, are combined with a LinkCpfToCnpj argument.
     */
    @o_2("motorista/{cpf}/vincular-cnpj/{cnpj}")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> linkCpfToCnpj(@s_2("cpf") String cpf,
                            @s_2("cnpj") String cnpj,
                            @w.h0.a LinkCpfToCnpj body);

    /**
     * Pairs with sendEmailCode: the email and the received pin are sent together.
     */
    @w.h0.f_2("motorista/{cpf}/validar-codigo-email")
    @w.h0.k("Content-Type:application/json")
    w.d<Void> validateEmailCode(@s_2("cpf") String cpf,
                                @t_2("email") String email,
                                @t_2("pin") String pin);

    /**
     * Same path as getSyncBanner, but without dataUltimoSync.
     */
    @w.h0.f_2("banner/sincronizar")
    @w.h0.k("Content-Type:application/json")
    w.d<SyncBannerResponse> getSyncBannerForDriver(@t_2("cpf") String cpf);

    @w.h0.f_2("motorista/cia-seguradoras")
    @w.h0.k("Content-Type:application/json")
    w.d<List<CiaInsurenceResponse>> getInsuranceCompanies();
}

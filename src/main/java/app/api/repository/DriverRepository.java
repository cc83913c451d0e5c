/*
 * Declares the driver operations the app performs remotely: registration and updates, status and
 * block checks, login, bank and company linking, notification subscription, and lookups of news,
 * tips, links, postal-code addresses and insurers. Every method returns a Retrofit Call, so
 * nothing is sent until the caller executes or enqueues it, and most are keyed by the driver's CPF
 * string. DriverRepositoryImpl sends the postal-code lookup to a separate CEP API and the three
 * notification methods to a push-notification API. It sends all the others to the main API.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.DieboldLogin;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;
import br.com.garlebex.roadcardapp.data.network.response.CepResponse;
import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;
import br.com.garlebex.roadcardapp.data.network.response.DieboldLoginResponse;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusBlockResponse;
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.data.network.response.NewsTipsResponse;
import br.com.garlebex.roadcardapp.data.network.response.PaymentLantelinResponse;
import br.com.garlebex.roadcardapp.data.network.response.UsefulLinksResponse;
import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse;

import java.util.List;

import retrofit2.Call;

/**
 * Defines the driver-related API endpoints.
 */
public interface DriverRepository {
	Call<Void> registerDriver(MidDriver driver);

	Call<Void> updateEmailPhone(String cpf, UpdateEmailPhone updateEmailPhone);

	Call<MidDriver> getDriver(String cpf);

	/**
	 * The implementation reads the CPF from the driver object itself and fails on a null CPF
	 * before any request is built.
	 */
	Call<Void> updateDriver(MidDriverToUpdate driver);

	/**
	 * Unlike cpf, ddd and telephone, origin is passed through by the implementation without a null
	 * check.
	 */
	Call<DriverStatus> getDriverStatus(
		String cpf,
		String ddd,
		String telephone,
		String origin

	);

	Call<Void> unsubscribeNotifications(String cpf);

	Call<UsefulLinksResponse> getUsefulLinks();

	Call<PaymentLantelinResponse> getPaymentLantelinInfo();

	Call<VerifyEnterpriseResponse> verifyEnterprise(String cnpj);

	Call<DriverStatusResponse> getDriverStatusDetails(String cpf);

	Call<MidDriver> getDriverByCard(String cpf, String cardNumber);

	Call<Void> subscribeNotifications(String cpf);

	Call<LoginResponse> login(String cpf, String password);

	Call<DriverStatusBlockResponse> getDriverStatusBlock(String cpf);

	Call<Boolean> isNotificationEnabled(String cpf);

	Call<MidDriver> linkBankAccount(String cpf, String agency, String account);

	Call<Void> deactivateDriver(String cpf);

	Call<MidDriver> fetchDriver(String cpf);

	/**
	 * Builds the same status request as getDriverStatus, taking the CPF and the cellphone DDD and
	 * number from the driver and failing if the CPF is null.
	 */
	Call<DriverStatus> updateDriverStatus(MidDriver driver, String origin);

	/**
	 * getNews and getTips use one endpoint and differ only in the NewsOrTips value they pass.
	 */
	Call<NewsTipsResponse> getNews();

	Call<NewsTipsResponse> getTips();

	Call<Void> linkCpfToCnpj(String cpf, String cnpj, LinkCpfToCnpj linkCpfToCnpj);

	Call<DieboldLoginResponse> dieboldLogin(String cpf, DieboldLogin dieboldLogin);

	Call<CepResponse> getCepInfo(String cep);

	Call<List<CiaInsurenceResponse>> getInsurances();
}

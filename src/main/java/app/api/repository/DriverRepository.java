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

/**
 * Defines the driver-related API endpoints.
 */
public interface DriverRepository {
	w.d<Void> registerDriver(MidDriver driver);

	w.d<Void> updateEmailPhone(String cpf, UpdateEmailPhone updateEmailPhone);

	w.d<MidDriver> getDriver(String cpf);

	w.d<Void> updateDriver(MidDriverToUpdate driver);

	/**
	 * origin is the only argument of this call that the implementation does not pass to j.e.
	 */
	w.d<DriverStatus> getDriverStatus(
		String cpf,
		String ddd,
		String telephone,
		String origin

	);

	/**
	 * The three notification calls go to PushNotificationApi, not the main api.
	 */
	w.d<Void> unsubscribeNotifications(String cpf);

	w.d<UsefulLinksResponse> getUsefulLinks();

	w.d<PaymentLantelinResponse> getPaymentLantelinInfo();

	w.d<VerifyEnterpriseResponse> verifyEnterprise(String cnpj);

	w.d<DriverStatusResponse> getDriverStatusDetails(String cpf);

	w.d<MidDriver> getDriverByCard(String cpf, String cardNumber);

	w.d<Void> subscribeNotifications(String cpf);

	w.d<LoginResponse> login(String cpf, String password);

	w.d<DriverStatusBlockResponse> getDriverStatusBlock(String cpf);

	w.d<Boolean> isNotificationEnabled(String cpf);

	w.d<MidDriver> linkBankAccount(String cpf, String agency, String account);

	w.d<Void> deactivateDriver(String cpf);

	w.d<MidDriver> fetchDriver(String cpf);

	/**
	 * Reaches the same status endpoint as getDriverStatus, but takes the cpf, ddd and number from
	 * the driver.
	 */
	w.d<DriverStatus> updateDriverStatus(MidDriver driver, String origin);

	w.d<NewsTipsResponse> getNews();

	w.d<NewsTipsResponse> getTips();

	w.d<Void> linkCpfToCnpj(String cpf, String cnpj, LinkCpfToCnpj linkCpfToCnpj);

	w.d<DieboldLoginResponse> dieboldLogin(String cpf, DieboldLogin dieboldLogin);

	/**
	 * Served by CepApi rather than the main api.
	 */
	w.d<CepResponse> getCepInfo(String cep);

	w.d<List<CiaInsurenceResponse>> getInsurances();
}

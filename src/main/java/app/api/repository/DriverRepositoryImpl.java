package app.api.repository;

import app.data.api.CepApi;
import app.data.api.MainApi;
import app.data.api.PushNotificationApi;

import br.com.garlebex.roadcardapp.data.model.DieboldLogin;
import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.NewsOrTips;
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

import r.r.c.j;

import retrofit2.Call;

/**
 * Defines the driver-related API endpoints.
 */
public final class DriverRepositoryImpl implements DriverRepository {

	/**
	 * Calls are split across three apis: notification calls go to notificationApi, the CEP lookup
	 * to cepApi and everything else to api.
	 */
	public final MainApi api;
	public final CepApi cepApi;
	public final PushNotificationApi notificationApi;

	public DriverRepositoryImpl(
		MainApi apiService,
		CepApi cepApi,
		PushNotificationApi notificationApi) {

		j.e(apiService, "apiService");
		j.e(cepApi, "cepApi");
		j.e(notificationApi, "notificationApi");
		this.api = apiService;
		this.cepApi = cepApi;
		this.notificationApi = notificationApi;
	}

	/**
	 * Creates a new {@link MidDriver}.
	 *
	 * @param driver New {@link MidDriver} data.
	 */
	@Override
	public Call<Void> registerDriver(MidDriver driver) {
		j.e(driver, "driver");
		return this.api.createDriver(driver);
	}

	@Override
	public Call<Void> updateEmailPhone(String cpf, UpdateEmailPhone updateEmailPhone) {
		j.e(cpf, "cpf");
		j.e(updateEmailPhone, "updateEmailPhone");
		return this.api.updateEmailPhone(cpf, updateEmailPhone);
	}

	/**
	 * Gets a {@link MidDriver} by its CPF number.
	 *
	 * @param cpf CPF number.
	 */
	@Override
	public Call<MidDriver> getDriver(String cpf) {
		j.e(cpf, "cpf");
		return api.getDriver(cpf);
	}

	/**
	 * Updates a existing {@link MidDriver}.
	 *
	 * @param driver MidDriver data to update.
	 */
	@Override
	public Call<Void> updateDriver(MidDriverToUpdate driver) {
		j.e(driver, "driver");
		// The CPF is taken from the body and also sent as its own argument, so the two always
		// match.
		String cpf = driver.getCpf();
		j.c(cpf);
		return this.api.updateDriver(cpf, driver);
	}

	@Override
	public Call<DriverStatus> getDriverStatus(
		String cpf,
		String ddd,
		String phone,
		String origin) {

		j.e(cpf, "cpf");
		j.e(ddd, "ddd");
		j.e(phone, "phone");
		// origin is passed on without a j.e check, unlike cpf, ddd and phone.
		return this.api.getDriverStatus(cpf, ddd, phone, origin);
	}

	@Override
	public Call<Void> unsubscribeNotifications(String cpf) {
		j.e(cpf, "cpf");
		return notificationApi.deletePushNotifications(cpf);
	}

	/**
	 * Gets the useful links.
	 */
	@Override
	public Call<UsefulLinksResponse> getUsefulLinks() {
		return api.getUsefulLinks();
	}

	@Override
	public Call<PaymentLantelinResponse> getPaymentLantelinInfo() {
		return this.api.getLantelinPaymentTutorial();
	}

	/**
	 * Verifies an enterprise by its CNPJ number.
	 *
	 * @param cnpj CNPJ number.
	 */
	@Override
	public Call<VerifyEnterpriseResponse> verifyEnterprise(String cnpj) {
		j.e(cnpj, "cnpj");
		return this.api.getEnterprise(cnpj);
	}

	/**
	 * Gets the status details of the driver with a given CPF number.
	 */
	@Override
	public Call<DriverStatusResponse> getDriverStatusDetails(String cpf) {
		j.e(cpf, "cpf");
		// Uses the registration-status endpoint, which is separate from the one getDriverStatus
		// calls.
		return this.api.getDriverRegistrationStatus(cpf);
	}

	/**
	 * Retrieves a driver data with given a card number and CPF.
	 *
	 * @param cpf        CPF number
	 * @param cardNumber Card number
	 */
	@Override
	public Call<MidDriver> getDriverByCard(String cpf, String cardNumber) {
		j.e(cpf, "cpf");
		j.e(cardNumber, "cardNumber");
		// Maps to the first-access endpoint; linkBankAccount and fetchDriver use its complete and
		// info variants.
		return api.getFirstAccess(cpf, cardNumber);
	}

	@Override
	public Call<Void> subscribeNotifications(String cpf) {
		j.e(cpf, "cpf");
		return notificationApi.updatePushNotifications(cpf);
	}

	/**
	 * Does the login.
	 *
	 * @param cpf      CPF number.
	 * @param password Password.
	 */
	@Override
	public Call<LoginResponse> login(String cpf, String password) {
		j.e(cpf, "cpf");
		j.e(password, "password");
		return api.login(cpf, password);
	}

	/**
	 * Gets the block status of a driver.
	 *
	 * @param cpf CPF of the MidDriver.
	 */
	@Override
	public Call<DriverStatusBlockResponse> getDriverStatusBlock(String cpf) {
		j.e(cpf, "cpf");
		return api.getDriverBlockStatus(cpf);
	}

	@Override
	public Call<Boolean> isNotificationEnabled(String cpf) {
		j.e(cpf, "cpf");
		return notificationApi.hasPushNotifications(cpf);
	}

	/**
	 * Links a bank account to a CPF number.
	 *
	 * @param cpf     CPF number.
	 * @param agency  Bank agency number.
	 * @param account Bank account number.
	 */
	@Override
	public Call<MidDriver> linkBankAccount(String cpf, String agency, String account) {
		j.e(cpf, "cpf");
		j.e(agency, "agency");
		j.e(account, "account");
		return api.completeFirstAccess(cpf, agency, account);
	}

	/**
	 * @param cpf CPF number.
	 */
	@Override
	public Call<Void> deactivateDriver(String cpf) {
		j.e(cpf, "cpf");
		// Calls blockSecurityQuestions; no separate deactivation endpoint is used.
		return api.blockSecurityQuestions(cpf);
	}

	@Override
	public Call<MidDriver> fetchDriver(String cpf) {
		j.e(cpf, "cpf");
		return api.getFirstAccessByCpf(cpf);
	}

	@Override
	public Call<DriverStatus> updateDriverStatus(MidDriver driver, String origin) {
		j.e(driver, "driver");
		String cpf = driver.getCpf();
		j.c(cpf);
		// getCellphone is called twice; if it returns null, a NullPointerException is thrown
		// before any call is made.
		return this.api.getDriverStatus(cpf, driver.getCellphone().getDdd(),
			driver.getCellphone().getNumber(), origin);
	}

	@Override
	public Call<NewsTipsResponse> getNews() {
		// News and tips share one endpoint and differ only in the NewsOrTips value sent.
		return this.api.getNewsTips(NewsOrTips.NEWS.getValue());
	}

	@Override
	public Call<NewsTipsResponse> getTips() {
		return this.api.getNewsTips(NewsOrTips.TIPS.getValue());
	}

	@Override
	public Call<Void> linkCpfToCnpj(String cpf, String cnpj, LinkCpfToCnpj linkCpfToCnpj) {
		j.e(cpf, "cpf");
		j.e(cnpj, "cnpj");
		j.e(linkCpfToCnpj, "linkCpfToCnpj");
		return this.api.linkCpfToCnpj(cpf, cnpj, linkCpfToCnpj);
	}

	@Override
	public Call<DieboldLoginResponse> dieboldLogin(String cpf, DieboldLogin body) {
		j.e(cpf, "cpf");
		j.e(body, "body");
		return this.api.sendAnalytics(cpf, body);
	}

	/**
	 * Gets the address info for a specific CEP from a remote API.
	 */
	@Override
	public Call<CepResponse> getCepInfo(String cep) {
		j.e(cep, "cep");
		return cepApi.getAddressByCep(cep);
	}

	@Override
	public Call<List<CiaInsurenceResponse>> getInsurances() {
		return api.getInsuranceCompanies();
	}
}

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

import kotlin.jvm.internal.Intrinsics;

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

		Intrinsics.checkNotNullParameter(apiService, "apiService");
		Intrinsics.checkNotNullParameter(cepApi, "cepApi");
		Intrinsics.checkNotNullParameter(notificationApi, "notificationApi");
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
		Intrinsics.checkNotNullParameter(driver, "driver");
		return this.api.createDriver(driver);
	}

	@Override
	public Call<Void> updateEmailPhone(String cpf, UpdateEmailPhone updateEmailPhone) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(updateEmailPhone, "updateEmailPhone");
		return this.api.updateEmailPhone(cpf, updateEmailPhone);
	}

	/**
	 * Gets a {@link MidDriver} by its CPF number.
	 *
	 * @param cpf CPF number.
	 */
	@Override
	public Call<MidDriver> getDriver(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		return api.getDriver(cpf);
	}

	/**
	 * Updates a existing {@link MidDriver}.
	 *
	 * @param driver MidDriver data to update.
	 */
	@Override
	public Call<Void> updateDriver(MidDriverToUpdate driver) {
		Intrinsics.checkNotNullParameter(driver, "driver");
		// The CPF is taken from the body and also sent as its own argument, so the two always
		// match.
		String cpf = driver.getCpf();
		Intrinsics.checkNotNull(cpf);
		return this.api.updateDriver(cpf, driver);
	}

	@Override
	public Call<DriverStatus> getDriverStatus(
		String cpf,
		String ddd,
		String phone,
		String origin) {

		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(ddd, "ddd");
		Intrinsics.checkNotNullParameter(phone, "phone");
		// origin is passed on without a j.e check, unlike cpf, ddd and phone.
		return this.api.getDriverStatus(cpf, ddd, phone, origin);
	}

	@Override
	public Call<Void> unsubscribeNotifications(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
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
		Intrinsics.checkNotNullParameter(cnpj, "cnpj");
		return this.api.getEnterprise(cnpj);
	}

	/**
	 * Gets the status details of the driver with a given CPF number.
	 */
	@Override
	public Call<DriverStatusResponse> getDriverStatusDetails(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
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
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
		// Maps to the first-access endpoint; linkBankAccount and fetchDriver use its complete and
		// info variants.
		return api.getFirstAccess(cpf, cardNumber);
	}

	@Override
	public Call<Void> subscribeNotifications(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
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
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(password, "password");
		return api.login(cpf, password);
	}

	/**
	 * Gets the block status of a driver.
	 *
	 * @param cpf CPF of the MidDriver.
	 */
	@Override
	public Call<DriverStatusBlockResponse> getDriverStatusBlock(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		return api.getDriverBlockStatus(cpf);
	}

	@Override
	public Call<Boolean> isNotificationEnabled(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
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
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(agency, "agency");
		Intrinsics.checkNotNullParameter(account, "account");
		return api.completeFirstAccess(cpf, agency, account);
	}

	/**
	 * @param cpf CPF number.
	 */
	@Override
	public Call<Void> deactivateDriver(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		// Calls blockSecurityQuestions; no separate deactivation endpoint is used.
		return api.blockSecurityQuestions(cpf);
	}

	@Override
	public Call<MidDriver> fetchDriver(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		return api.getFirstAccessByCpf(cpf);
	}

	@Override
	public Call<DriverStatus> updateDriverStatus(MidDriver driver, String origin) {
		Intrinsics.checkNotNullParameter(driver, "driver");
		String cpf = driver.getCpf();
		Intrinsics.checkNotNull(cpf);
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
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(cnpj, "cnpj");
		Intrinsics.checkNotNullParameter(linkCpfToCnpj, "linkCpfToCnpj");
		return this.api.linkCpfToCnpj(cpf, cnpj, linkCpfToCnpj);
	}

	@Override
	public Call<DieboldLoginResponse> dieboldLogin(String cpf, DieboldLogin body) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(body, "body");
		return this.api.sendAnalytics(cpf, body);
	}

	/**
	 * Gets the address info for a specific CEP from a remote API.
	 */
	@Override
	public Call<CepResponse> getCepInfo(String cep) {
		Intrinsics.checkNotNullParameter(cep, "cep");
		return cepApi.getAddressByCep(cep);
	}

	@Override
	public Call<List<CiaInsurenceResponse>> getInsurances() {
		return api.getInsuranceCompanies();
	}
}

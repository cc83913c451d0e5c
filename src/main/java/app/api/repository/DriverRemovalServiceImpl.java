package app.api.repository;

import app.data.api.MainApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Defines the driver-deletion API endpoint.
 */
public final class DriverRemovalServiceImpl implements DriverRemovalService {

	public final MainApi api;

	public DriverRemovalServiceImpl(MainApi apiService) {
		Intrinsics.checkNotNullParameter(apiService, "apiService");
		api = apiService;
	}

	/**
	 * Removes a registered driver.
	 *
	 * @param cpf CPF number.
	 */
	public Call<Void> deleteDriver(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		// Delegates to the main api only, passing the CPF unchanged.
		return api.getQueueStatus(cpf);
	}
}

package app.api.repository;

import retrofit2.Call;

/**
 * Defines the driver-deletion API endpoint.
 */
public interface DriverRemovalService {
	/**
	 * A CPF is the only argument the driver is removed by.
	 */
	Call<Void> deleteDriver(String cpf);
}

package app.api.repository;

/**
 * Defines the driver-deletion API endpoint.
 */
public interface DriverRemovalService {
	/**
	 * A CPF is the only argument the driver is removed by.
	 */
	w.d<Void> deleteDriver(String cpf);
}

/*
 * Declares one request whose result is a plain string.
 */
package app.api.repository;

import retrofit2.Call;

public interface IpRepository {
    Call<String> getIp();
}

/*
 * Declares two banner lookups for a CPF, with or without a last-sync value, each returned as a
 * Retrofit Call for the caller to run.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;

import retrofit2.Call;

/**
 * Defines the banner-related API endpoints.
 */
public interface BannerService {
	Call<SyncBannerResponse> syncBanners(String cpf, String lastSync);

	Call<SyncBannerResponse> fetchBanners(String cpf);
}

package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;

/**
 * Defines the banner-related API endpoints.
 */
public interface BannerService {
	/**
	 * Both calls go to the main api; lastSync is passed on as given.
	 */
	w.d<SyncBannerResponse> syncBanners(String cpf, String lastSync);

	w.d<SyncBannerResponse> fetchBanners(String cpf);
}

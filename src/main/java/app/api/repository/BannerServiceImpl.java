package app.api.repository;

import app.data.api.MainApi;

import br.com.garlebex.roadcardapp.data.network.response.SyncBannerResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Defines the banner-related API endpoints.
 */
public final class BannerServiceImpl implements BannerService {

	public final MainApi api;

	public BannerServiceImpl(MainApi apiService) {
		Intrinsics.checkNotNullParameter(apiService, "apiService");
		api = apiService;
	}

	/**
	 * Gets the banners changed since the last sync.
	 *
	 * @param cpf      CPF number.
	 * @param lastSync Last banner sync time.
	 */
	public Call<SyncBannerResponse> syncBanners(String cpf, String lastSync) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		Intrinsics.checkNotNullParameter(lastSync, "lastSync");
		// lastSync goes to the server unchanged; this class does not parse or format it.
		return api.getSyncBanner(cpf, lastSync);
	}

	/**
	 * Gets the banners for a CPF number.
	 *
	 * @param cpf CPF number.
	 */
	public Call<SyncBannerResponse> fetchBanners(String cpf) {
		Intrinsics.checkNotNullParameter(cpf, "cpf");
		// Uses the driver endpoint rather than the sync one, and sends no lastSync.
		return api.getSyncBannerForDriver(cpf);
	}
}

/*
 * Forwards version reports to AppVersionApi after requiring that cpf and version are non-null. The
 * Call is returned unexecuted, so nothing is sent until the caller runs it.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;

import app.data.api.AppVersionApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class VersionRepositoryImpl implements VersionRepository {
    public final AppVersionApi apiService;

    public VersionRepositoryImpl(AppVersionApi apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Call<SendVersionResponse> sendVersion(String cpf, String version) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(version, "version");
        return apiService.sendVersion(cpf, version);
    }
}

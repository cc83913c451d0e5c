/*
 * Implements getIp by returning RootApi's getRoot Call directly; there is no argument to check,
 * and the caller reads the string result.
 */
package app.api.repository;

import app.data.api.RootApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class IpRepositoryImpl implements IpRepository {
    public final RootApi ipApi;

    public IpRepositoryImpl(RootApi ipService) {
        Intrinsics.checkNotNullParameter(ipService, "ipService");
        this.ipApi = ipService;
    }

    @Override
    public Call<String> getIp() {
        return ipApi.getRoot();
    }
}

/*
 * Sends driver registration and updates to DriverApi. Every reference argument is null-checked
 * before its Call is built. updateDriver differs from the others: it takes the cpf for the request
 * from the driver model rather than from a separate parameter.
 */
package app.api.repository;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.UpdateEmailPhone;

import app.data.api.DriverApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class RegisterAndUpdateRepositoryImpl implements RegisterAndUpdateRepository {
    public final DriverApi registerAndUpdateApi;

    public RegisterAndUpdateRepositoryImpl(DriverApi registerAndUpdateApi) {
        Intrinsics.checkNotNullParameter(registerAndUpdateApi, "registerAndUpdateApi");
        this.registerAndUpdateApi = registerAndUpdateApi;
    }

    @Override
    public Call<Void> registerDriver(MidDriver driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        // Registration sends only the driver model, with no separate cpf.
        return registerAndUpdateApi.createDriver(driver);
    }

    @Override
    public Call<Void> updateEmailPhone(String cpf, UpdateEmailPhone updateEmailPhone) {
        Intrinsics.checkNotNullParameter(cpf, "cpf");
        Intrinsics.checkNotNullParameter(updateEmailPhone, "updateEmailPhone");
        // cpf and the email and phone model are passed separately, in that order.
        return registerAndUpdateApi.updateEmailPhone(cpf, updateEmailPhone);
    }

    @Override
    public Call<Void> updateDriver(MidDriverToUpdate driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        DriverApi driverApi = registerAndUpdateApi;
        // The cpf comes from the driver itself; a driver whose getCpf returns null fails on the
        // next line, before any Call is built.
        String cpf = driver.getCpf();
        Intrinsics.checkNotNull(cpf);
        return driverApi.updateDriver(cpf, driver);
    }
}

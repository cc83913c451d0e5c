/*
 * Handles the response to the driver creation request. Only status 201 counts as success. On
 * success it updates several stored flags, deletes the saved pictures, opens the processing
 * register screen from the service and stops the service. Any other status, or a network failure,
 * is only logged, and stored state and pictures stay unchanged.
 */
package app.driver.service;

import android.content.Intent;
import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus;
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus;
import br.com.garlebex.roadcardapp.services.DriverCreateService;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

import app.util.PictureStorage;
import app.util.PreferencesKt;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Classe para manipular as callbacks do serviço para enviar os dados do primeiro acesso do motorista.
 */
public final class FirstAccessCallback implements Callback<Void> {

    public final DriverCreateService service;

    /**
     * Construtor padrão.
     *
     * @param service Serviço
     */
    public FirstAccessCallback(DriverCreateService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Log.d("DriverCreateService", "DATA_CACHE_FIRST_ACCESS Status code " + response.code());
        // The status must be exactly 201. A 200 or 204 is treated like a failure and is only
        // logged.
        if (response.code() == 201) {
            // The processing type written as NONE below clears the create condition that
            // DriverCreateRunnable checks. First access is also marked complete and a register
            // marked as in processing.
            PreferencesKt.saveRequestTimeout(service, 1);
            PreferencesKt.saveFirstAccessStatus(service, FirstAccessStatus.COMPLETE.toString());
            PreferencesKt.saveRegisterInProcessing(service, ProcessingStatus.HAS_REGISTER_IN_PROCESSING.toString());
            PreferencesKt.saveDocInProcessing(service, ProcessingStatus.NONE.toString());
            PreferencesKt.saveProcessingType(service, ProcessingStatus.NONE.toString());
            // Pictures are deleted only after the server has accepted the record.
            PictureStorage.instance.deleteAllPictures();
            Intent intent = ProcessingRegisterActivity.Companion.createIntent(service);
            // FLAG_ACTIVITY_NEW_TASK e FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            service.startActivity(intent);
            // The service stops only after the next screen has been requested, because its work
            // ends here.
            service.stopSelf();
        }

    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Log.d("DriverCreateService", "DATA_CACHE_FIRST_ACCESS");
    }
}

/*
 * Handles the response to the driver update request. Any 2xx status counts as success through
 * isSuccessful, unlike the create path, which requires exactly 201. On success it writes NONE into
 * two preference keys directly, deletes the saved pictures, opens MainActivity with a home type
 * extra, stops media playback and stops the service. Failures and non-2xx responses are only
 * logged.
 */
package app.driver.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus;
import br.com.garlebex.roadcardapp.services.DriverCreateService;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import app.util.MediaPlaybackManager;
import app.util.PictureStorage;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Classe para manipular os resultados do serviço que envia a atualização dos dados do motorista.
 */
public final class UpdateCallback implements Callback<Void> {

    public final DriverCreateService service;

    /**
     * Construtor padrão.
     *
     * @param service Serviço
     */
    public UpdateCallback(DriverCreateService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Log.d("DriverCreateService", "DATA_CACHE_UPDATE Status code " + response.code());
        if(response.isSuccessful()) {
            Context context = service;
            String status = ProcessingStatus.NONE.toString();
            // Writes straight through SharedPreferences instead of PreferencesKt. Mode 0 is
            // Context.MODE_PRIVATE and apply() saves asynchronously. The file name and keys must
            // match whatever reads them elsewhere.
            context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("doc_in_processing", status).apply();
            String type = ProcessingStatus.NONE.toString();
            context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("type_processing", type).apply();
            PictureStorage.instance.deleteAllPictures();
            HomeType homeType = HomeType.Private;
            Intent intent = new Intent(context, MainActivity.class);
            // The extra carries the enum's name, "Private", so the receiving screen must convert
            // it back by name.
            intent.putExtra("homeTypeParam", homeType.name());
            // FLAG_ACTIVITY_NEW_TASK e FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // Playback is stopped before the service stops itself.
            MediaPlaybackManager.stopPlayback();
            service.stopSelf();
        }

    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Log.d("DriverCreateService", "DATA_CACHE_UPDATE");
    }
}

/*
 * Receives a location fix and decides whether the worker should send it. It reads the last saved
 * position from preferences as a JSON LatLng. With none saved, the fix is sent as the first
 * location; otherwise it is sent only when it is more than 1000 meters from the saved position.
 * Sending goes through worker.sendLocation, and this class never writes the saved position itself.
 */
package app.location.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import br.com.garlebex.roadcardapp.internal.worker.SendLocationWorker;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

/**
 * Classe que vai ouvir quando o sucesso que será chamando quando a localização for encontrada.
 */
public final class LocationSuccessListener implements OnSuccessListener<Location> {

    public final SendLocationWorker worker;

    /**
     * Construtor padrão
     *
     * @param worker Worker
     */
    public LocationSuccessListener(SendLocationWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onSuccess(Location location) {
        // A null location is dropped without logging.
        if (location != null) {
            Log.d("SendLocation", "Localizacao encontrada " + location);
            SharedPreferences sp =  this.worker.context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE);
            String lastLocation = sp.getString("prefs_lat_location", "{}");
            Location prevLocation = null;
            // "{}" é o valor padrão quando nenhuma localização foi salva ainda
            if (lastLocation != null && lastLocation.length() != 0 && !lastLocation.equals("{}")) {
                // Malformed JSON makes Gson throw, and the exception is not caught in onSuccess.
                LatLng latLng = new Gson().fromJson(lastLocation, LatLng.class);
                if (latLng != null) {
                    // The Location is only a holder for the saved coordinates so that distanceTo
                    // can be used.
                    prevLocation = new Location("");
                    prevLocation.setLatitude(latLng.latitude);
                    prevLocation.setLongitude(latLng.longitude);
                }
            }
            String message;
            if (prevLocation == null) {
                message =  "Primeira localizacao " + location;
            } else {
                Log.d("SendLocation", "Localizacao atual " + location + " / ultima localizacao " + prevLocation);
                // distanceTo returns meters. A fix 1500 m away is sent; one at exactly 1000 m or
                // at 999 m is logged and dropped. The negated comparison also drops a NaN
                // distance.
                float distance = location.distanceTo(prevLocation);
                // Só envia quando a distância da última localização passa de 1000 metros
                if (!(distance > 1000)) {
                    String distanceLog = "Distance is minor than 1000: " + distance + 'm';
                    Log.d("SendLocation", distanceLog);
                    return;
                }
                message =  "Enviado" ;
            }
            Log.d("SendLocation", message);
            this.worker.sendLocation(this.worker.context, location);
        }
    }

}

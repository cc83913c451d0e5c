/*
 * Started service that loads a driver saved as JSON in shared preferences and replaces its image
 * list with newly built selfie, CNH, RG and vehicle-document images. It then passes the CPF
 * through stripPhoneFormatting and hands the driver to DriverCreateRunnable after a five-second
 * delay. It returns START_STICKY, so the system may restart it after killing it.
 */
package br.com.garlebex.roadcardapp.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import app.driver.service.DriverCreateRunnable
import app.util.PictureStorage
import app.util.text.stripPhoneFormatting
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.data.model.NameDocument
import com.google.gson.Gson

class DriverCreateService : Service() {
    companion object {
        const val DEFAULT_START_FLAGS = 0
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //Acessando informações salvas
        val sharedPreferenceList = getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
        // When the preference is absent, the "{}" fallback gives a MidDriver with no fields read
        // from JSON.
        val midDriver = Gson().fromJson<MidDriver>(
            sharedPreferenceList.getString("prefs_mid_driver", "{}"),
            MidDriver::class.java
        )

        //Limpa as imagens salvas do motorista
        val images: MutableList<MidImage> = midDriver.images as ArrayList<MidImage>
        images.clear()
        midDriver.images = images

        // Only images that buildDocumentImage returns as non-null are kept. The list can therefore
        // hold zero to four entries, in the order selfie, CNH, RG, vehicle.
        val imagesDriver: MutableList<MidImage> = arrayListOf()
        //Generate Selfie
        val fileSelfie = PictureStorage.instance.buildDocumentImage(DocumentsView.generateSelfie("EM_ANALISE"))
        if (fileSelfie != null) {
            imagesDriver.add(fileSelfie)
            val selfieType = NameDocument.Selfie.value
        }
        //Generate Cnh
        val fileCnh = PictureStorage.instance.buildDocumentImage(DocumentsView.generateDriverLicense("EM_ANALISE"))
        if (fileCnh != null) {
            imagesDriver.add(fileCnh)
            val cnhType = NameDocument.Cnh.value
        }
        //Generate Rg
        val fileRg = PictureStorage.instance.buildDocumentImage(DocumentsView.generateRg("EM_ANALISE"))
        if (fileRg != null) {
            imagesDriver.add(fileRg)
            val rgType = NameDocument.Rg.value
        }
        //Generate DocVehicle
        val fileDriverVehicle = PictureStorage.instance.buildDocumentImage(DocumentsView.generateDocVehicle("EM_ANALISE"))
        if (fileDriverVehicle != null) {
            imagesDriver.add(fileDriverVehicle)
            val docVehicleType = NameDocument.DocVehicle.value
        }

        midDriver.images = imagesDriver

        // The safe call leaves a null CPF as null.
        midDriver.cpf = midDriver.cpf?.stripPhoneFormatting()

        // The Handler is created on the thread running onStartCommand, normally the main thread.
        // The runnable gets this service and the rebuilt driver and runs 5000 ms later.
        Handler().postDelayed(DriverCreateRunnable(this, midDriver), 5000)
        return START_STICKY
    }

    /**
     * Binding is not offered; returning null tells clients they cannot bind.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}

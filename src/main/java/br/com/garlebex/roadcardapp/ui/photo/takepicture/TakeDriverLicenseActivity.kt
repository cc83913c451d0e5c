package br.com.garlebex.roadcardapp.ui.photo.takepicture

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.camera.preview.actions.CameraCaptureBase
import app.selfie.callback.DriverLicenseClickListener
import br.com.garlebex.roadcardapp.R

/**
 * Takes the CNH with the back camera. DriverLicenseBitmapCallback saves it as driverLicense.jpg
 * and opens CnhConfirmationActivity.
 */
class TakeDriverLicenseActivity : CameraCaptureBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_picture)
        preferCamera2 = false

        findViewById<TextView>(R.id.titleOfBackButton).text = getString(R.string.title_cnh)
        findViewById<TextView>(R.id.take_picture_tip).text = getString(R.string.remove_the_document_of_the_plastic)
        findViewById<AppCompatButton>(R.id.takePictureButton).text = getString(R.string.take_a_picture_of_driver_license)

        layoutHolder = findViewById<LinearLayout>(R.id.cameraPreviewLayout)

        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(DriverLicenseClickListener(this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener { finish() }
    }
}

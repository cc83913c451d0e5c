package br.com.garlebex.roadcardapp.ui.photo.takepicture

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.camera.preview.actions.CameraCaptureBase
import app.selfie.callback.VehicleClickListener
import app.selfie.callback.VehicleRegistrationClickListener
import br.com.garlebex.roadcardapp.R

/**
 * Takes the CRLV with the back camera. VehicleBitmapCallback saves it as documentPicture.jpg and
 * opens its confirmation. While creating an account the document can be left for later, which
 * goes straight to the registration confirmation.
 */
class TakeVehicleDocumentActivity : CameraCaptureBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_picture)
        preferCamera2 = false

        findViewById<TextView>(R.id.titleOfBackButton).text = getString(R.string.take_a_picture_of_document)
        findViewById<TextView>(R.id.take_picture_tip).text = getString(R.string.position_the_document_in_area_indicated)
        findViewById<AppCompatButton>(R.id.takePictureButton).text = getString(R.string.take_a_picture_of_document)

        layoutHolder = findViewById<LinearLayout>(R.id.cameraPreviewLayout)

        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(VehicleClickListener(this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener { finish() }

        val createAccount = intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        if (createAccount) {
            val skipButton = findViewById<AppCompatButton>(R.id.skipPictureButton)
            skipButton.visibility = View.VISIBLE
            skipButton.setOnClickListener(VehicleRegistrationClickListener(this))
        }
    }
}

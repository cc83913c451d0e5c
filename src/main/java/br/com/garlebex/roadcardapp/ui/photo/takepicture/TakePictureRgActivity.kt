package br.com.garlebex.roadcardapp.ui.photo.takepicture

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.camera.preview.actions.CameraCaptureBase
import app.selfie.callback.RgClickListener
import app.selfie.callback.RgFinishClickListener
import br.com.garlebex.roadcardapp.R

/**
 * Takes the front of the RG with the back camera. RgFrontPictureCallback saves it as
 * rgFrontPicture.jpg and opens ConfirmationRgActivity.
 */
class TakePictureRgActivity : CameraCaptureBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_picture)
        preferCamera2 = false

        findViewById<TextView>(R.id.titleOfBackButton).text = getString(R.string.title_rg_front)
        findViewById<TextView>(R.id.take_picture_tip).text = getString(R.string.remove_the_document_of_the_plastic)
        findViewById<AppCompatButton>(R.id.takePictureButton).text = getString(R.string.take_a_picture_of_rg_front)

        layoutHolder = findViewById<LinearLayout>(R.id.cameraPreviewLayout)

        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(RgClickListener(this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener(RgFinishClickListener(this))
    }
}

package br.com.garlebex.roadcardapp.ui.photo.takepicture

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.camera.preview.actions.CameraCaptureBase
import app.selfie.callback.RgBackClickListener
import app.selfie.callback.RgBackFinishClickListener
import br.com.garlebex.roadcardapp.R

/**
 * Takes the back of the RG with the back camera. RgBackPictureCallback saves it as
 * rgBackPicture.jpg and opens ConfirmationRgBackActivity.
 */
class TakePictureRgBackActivity : CameraCaptureBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_picture)
        preferCamera2 = false

        findViewById<TextView>(R.id.titleOfBackButton).text = getString(R.string.title_rg_back)
        findViewById<TextView>(R.id.take_picture_tip).text = getString(R.string.remove_the_document_of_the_plastic)
        findViewById<AppCompatButton>(R.id.takePictureButton).text = getString(R.string.take_a_picture_of_rg_back)

        layoutHolder = findViewById<LinearLayout>(R.id.cameraPreviewLayout)

        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(RgBackClickListener(this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener(RgBackFinishClickListener(this))
    }
}

package br.com.garlebex.roadcardapp.ui.photo.takepicture

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.camera.preview.actions.CameraCaptureBase
import app.selfie.callback.SelfieClickListener
import app.selfie.callback.SelfieFinishClickListener
import br.com.garlebex.roadcardapp.R

/**
 * Takes the driver's selfie with the front camera. SelfieBitmapCallback saves it and opens the
 * confirmation that fits the launch mode.
 */
class TakeSelfieActivity : CameraCaptureBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_picture)

        findViewById<TextView>(R.id.titleOfBackButton).text = getString(R.string.photo_selfie)
        findViewById<TextView>(R.id.take_picture_tip).text = getString(R.string.tips_selfie_photo)
        findViewById<AppCompatButton>(R.id.takePictureButton).text = getString(R.string.take_a_selfie)

        layoutHolder = findViewById<LinearLayout>(R.id.cameraPreviewLayout)

        findViewById<AppCompatButton>(R.id.takePictureButton).setOnClickListener(SelfieClickListener(this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener(SelfieFinishClickListener(this))
    }
}

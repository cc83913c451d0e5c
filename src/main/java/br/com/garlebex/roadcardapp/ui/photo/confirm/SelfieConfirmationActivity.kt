package br.com.garlebex.roadcardapp.ui.photo.confirm

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.photo.confirm.SelfieConfirmationClickListener
import app.ui.base.BaseActivity
import app.util.PictureStorage
import br.com.garlebex.roadcardapp.R

/**
 * Shows the selfie just taken while creating an account. Accepting goes on to the CNH tutorial;
 * going back returns to the camera for another picture.
 */
class SelfieConfirmationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_default)

        findViewById<TextView>(R.id.titleOfBackButton).text = getString(R.string.title_selfie_confirmation)
        findViewById<ImageView>(R.id.pictureTakenResult).setImageBitmap(PictureStorage.instance.loadSelfie())

        findViewById<AppCompatButton>(R.id.acceptPictureButton).setOnClickListener(SelfieConfirmationClickListener(this))
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener { finish() }
    }
}

/*
 * Handles a bitmap captured for the front of the RG. It shows a loading message, saves the image,
 * then opens the front confirmation screen and copies the same four extras from the current intent
 * onto it. When the bitmap is null the method does nothing at all.
 */
package app.selfie.callback

import android.content.Intent
import android.graphics.Bitmap
import app.camera.preview.actions.CameraController.BitmapCallback
import app.util.PictureStorage
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmationRgActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakePictureRgActivity

class RgFrontPictureCallback(private val activity: TakePictureRgActivity) : BitmapCallback {

    override fun onBitmapCaptured(bitmap: Bitmap?) {
        if (bitmap != null) {
            val message: String = activity.getString(R.string.loading_label_image)
            activity.showLoading(message)
            // The front and back callbacks write different fixed file names, so each side keeps
            // its own stored image.
            PictureStorage.instance.savePicture(bitmap, activity, "rgFrontPicture.jpg")
            // An absent key reads as false, but the cast requires the incoming intent to have an
            // extras bundle.
            val withRg: Boolean = activity.intent.extras?.getBoolean("RG") as Boolean
            val withSelfieAndRg: Boolean = activity.intent.extras?.getBoolean("SELFIE_AND_RG") as Boolean
            val intent = Intent(activity, ConfirmationRgActivity::class.java)
            intent.putExtra("RG", withRg)
            intent.putExtra("SELFIE_AND_RG", withSelfieAndRg)
            val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
            intent.putExtra("createAccountPiceturesArgs", createAccountPiceturesArgs)

            val skipImageName = activity.intent?.extras?.getString("SKIP_IMAGE_NAME") ?: "NONE"
            intent.putExtra("SKIP_IMAGE_NAME", skipImageName)
            activity.startActivity(intent)
        }
    }
}

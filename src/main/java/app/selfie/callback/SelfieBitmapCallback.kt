/*
 * Receives the bitmap captured for TakeSelfieActivity and does nothing when it is null. Otherwise
 * it shows a loading label and saves the image as selfieImage.jpg through PictureStorage. It then
 * chooses the next screen from the createAccountPiceturesArgs extra: when true,
 * SelfieConfirmationActivity with the driver data; otherwise
 * ConfirmPictureDocumentsGenericActivity with the document view, the driver data and three selfie
 * flags, started for a result.
 */
package app.selfie.callback

import android.content.Intent
import android.graphics.Bitmap
import app.camera.preview.actions.CameraController
import app.util.PictureStorage
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity
import br.com.garlebex.roadcardapp.ui.photo.confirm.SelfieConfirmationActivity
import br.com.garlebex.roadcardapp.ui.photo.takepicture.TakeSelfieActivity

class SelfieBitmapCallback(
    private val activity: TakeSelfieActivity,
) : CameraController.BitmapCallback {
    override fun onBitmapCaptured(bitmap: Bitmap?) {
        bitmap?.also {
            activity.showLoading(
                activity.getString(R.string.loading_label_image)
            )
            // The file is written before either screen is started.
            PictureStorage.instance.savePicture(
                bitmap,
                activity,
                "selfieImage.jpg"
            )
            // Null extras give false through the elvis, and a missing key gives getBoolean's
            // default of false, so both lead to the document branch.
            val createAccountPiceturesArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
            if (createAccountPiceturesArgs) {
                Intent(
                    activity,
                    SelfieConfirmationActivity::class.java
                ).also { intent: Intent ->
                    //dados do intent anterior
                    intent.putExtra (
                        "transientDriverData" ,
                        activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver )
                    // In this branch the copied flag is always true, since the branch is entered
                    // only when it is.
                    intent.putExtra(
                        "createAccountPiceturesArgs",
                        activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
                    )

                    // Started without a result, unlike the document branch, so TakeSelfieActivity
                    // gets no onActivityResult from this path.
                    activity.startActivity(intent)
                }
            }else {
                // This branch expects extras with a DocumentsView under documentViewArgs and
                // transientDriverData present, because the casts are non-null.
                val existingIntent = activity.intent
                val documentViewArgs =
                    existingIntent.extras?.getSerializable("documentViewArgs") as DocumentsView
                val selfie = existingIntent.extras?.getBoolean("SELFIE") as Boolean
                val selfieAndCnh =
                    existingIntent.extras?.getBoolean("SELFIE_AND_CNH") as Boolean
                val selfieAndRg =
                    existingIntent.extras?.getBoolean("SELFIE_AND_RG") as Boolean

                Intent(
                    activity,
                    ConfirmPictureDocumentsGenericActivity::class.java
                ).also { intent: Intent ->
                    intent.putExtra("documentViewArgs", documentViewArgs)
                    //dados do cadastro que deseja passar adiante
                    intent.putExtra (
                        "transientDriverData" ,
                        activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver )
                    // The three flags pass through unchanged, so the confirmation screen sees the
                    // same SELFIE mode the selfie screen was opened with.
                    intent.putExtra("SELFIE", selfie)
                    intent.putExtra("SELFIE_AND_CNH", selfieAndCnh)
                    intent.putExtra("SELFIE_AND_RG", selfieAndRg)

                    // Request code 2 identifies this result when it returns to
                    // TakeSelfieActivity's onActivityResult.
                    activity.startActivityForResult(intent,
                        2
                    )
                }
            }
        }
    }
}

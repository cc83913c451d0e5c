/*
 * Captures a photo of one document type, chosen by the serialized DocumentsView passed under
 * "documentViewArgs", with the camera preview from CameraCaptureBase placed in
 * cameraPreviewLayout. onCreate compares the document name with NameDocument values to set the
 * title, the tip texts and the output file name kept in pictureName. For Residence and Others it
 * also shows a gallery button. A gallery image is saved under pictureName by savePictureFile, and
 * goToConfirm then opens the confirmation screen with request code 2; an OK result from that
 * screen is passed back to this activity's caller and the activity closes.
 */
package br.com.garlebex.roadcardapp.ui.photo.takepicture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.NameDocument
import app.camera.preview.actions.CameraCaptureBase
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity
import app.util.PictureStorage
import app.ui.dialog.MessageDialog
import app.selfie.callback.DocumentsGenericClickListener
import app.selfie.callback.PickImageClickListener

/**
 * A tela para a captura de documentos genericos. O documento é recebido através da chave
 * 'documentViewArgs' e o seu nome é utilizado para configurar a tela e o nome do arquivo da imagem tirada.
 */

class TakePictureDocumentsGenericActivity : CameraCaptureBase() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Output file name, set only by configureViews; a document name matching no branch in onCreate
     * leaves it empty.
     */
    private var pictureName = ""
    /**
     * Assigned only when the "documentViewArgs" extra is present, and read by every later method.
     */
    private lateinit var documentsView: DocumentsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_take_picture_documents_generic)
        // The extra is read twice: once for the null check and once for the cast to DocumentsView.
        if (intent.getSerializableExtra("documentViewArgs") != null) {
            documentsView = intent.getSerializableExtra("documentViewArgs") as DocumentsView
        }
        // Set before the camera starts so the preview opened below uses this choice.
        preferCamera2 = false
        // Each branch sets the title, the tips and a fixed file name. For example, a name equal to
        // NameDocument.Cnh.value gets the remove-from-plastic tip, the driver-license take text
        // and "driverLicense.jpg". Payment puts its tip into the take-photo text and leaves the
        // tip text empty.
        if (documentsView.name == NameDocument.Residence.value) {
            val tip = getString(R.string.position_the_document_in_area_indicated)
            configureViews(tipDocument = tip, pictureName = "residencePicture.jpg")
            showGalleryButton()
        } else if (documentsView.name == NameDocument.ImageVehicle.value) {
            val tip = getString(R.string.position_the_vehicle_in_area_indicated)
            val take = getString(R.string.take_a_picture_your_vehicle)
            configureViews(tipDocument = tip, takePictureDocumentOrVehicle = take, pictureName = "vehiclePicture.jpg")
        } else if (documentsView.name == NameDocument.Payment.value) {
            val tip = getString(R.string.position_the_document_in_area_indicated)
            configureViews(takePictureDocumentOrVehicle = tip, pictureName = "paymentPicture.jpg")
        } else if (documentsView.name == NameDocument.Others.value) {
            val tip = getString(R.string.position_the_document_in_area_indicated)
            configureViews(tipDocument = tip, pictureName = "othersPicture.jpg")
            showGalleryButton()
        } else if (documentsView.name == NameDocument.Cnh.value) {
            val tip = getString(R.string.remove_the_document_of_the_plastic)
            val take = getString(R.string.take_a_picture_of_driver_license)
            configureViews(tipDocument = tip, takePictureDocumentOrVehicle = take, pictureName = "driverLicense.jpg")
        } else if (documentsView.name == NameDocument.DocVehicle.value) {
            val tip = getString(R.string.position_the_document_in_area_indicated)
            val take = getString(R.string.take_a_picture_of_document)
            configureViews(tipDocument = tip, takePictureDocumentOrVehicle = take, pictureName = "documentPicture.jpg")
        }

        val cameraLayout: LinearLayout = findViewById(R.id.cameraPreviewLayout)
        // Hands the preview container to the base class through layoutHolder.
        layoutHolder = cameraLayout

        val callback = findViewById<AppCompatButton>(R.id.callNextActionButton)
        // The next-action button gets a listener built with this activity.
        callback.setOnClickListener(DocumentsGenericClickListener(this@TakePictureDocumentsGenericActivity))
    }

    /**
     * Forwards the document and the driver data received by this screen. The cast to MidDriver
     * fails if "transientDriverData" is absent.
     */
    fun goToConfirm() {
        // vai para a tela de confirmação de imagem tirada
        val goConfirm = Intent(this, ConfirmPictureDocumentsGenericActivity::class.java)
        goConfirm.putExtra("documentViewArgs", documentsView)
        val receivedIntent = intent
        goConfirm.putExtra("transientDriverData", receivedIntent?.extras?.getSerializable("transientDriverData") as MidDriver)
        // Request code 2 is the one onActivityResult treats as the confirmation result.
        startActivityForResult(goConfirm, 2)
    }

    fun savePictureFile(bitmap: Bitmap) {
        // a imagem é gravada para qualquer documento
        documentsView.name == NameDocument.Selfie.value
        // Stores the bitmap under the name chosen in onCreate, so configureViews must have run
        // before this call.
        PictureStorage.instance.savePicture(bitmap, this@TakePictureDocumentsGenericActivity, pictureName)
    }

    /**
     * Altera as configurações da tela
     */
    fun configureViews(tipDocument: String = "", takePictureDocumentOrVehicle: String = "", pictureName: String) {
        // The title shows the raw document name. Defaulted empty strings clear any tip text the
        // caller does not supply.
        findViewById<TextView>(R.id.titleOfBackButton).text = documentsView.name
        findViewById<TextView>(R.id.take_picture_generic_tip).text = tipDocument
        findViewById<TextView>(R.id.take_picture_generic_take_photo).text = takePictureDocumentOrVehicle
        this.pictureName = pictureName
    }

    /**
     * Coloca o botão da galeria na tela, configura o listener e o layout do botão de confirmação.
     */
    fun showGalleryButton() {
        // Zero width with weight 0.4 lets the confirm button share its row by weight once the
        // gallery button becomes visible.
        val confirmLayout = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.4f)
        val marginTop =
                resources.getDimension(R.dimen.spacing_inputs).toInt()
        confirmLayout.setMargins(0, marginTop, 0, 0)
        findViewById<AppCompatButton>(R.id.callNextActionButton).layoutParams = confirmLayout
        findViewById<ImageButton>(R.id.btnOpenGallery).visibility = View.VISIBLE
        // The gallery button is hidden unless this method runs, which onCreate does only for
        // Residence and Others.
        findViewById<ImageButton>(R.id.btnOpenGallery).setOnClickListener(PickImageClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result is ignored and this screen stays open, including a cancel from the
        // confirmation screen.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            2 -> { // Confirmar Image
                // Passes the confirmation screen's result data straight to this activity's caller.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            6 -> { // Imagem escolhida na galeria
                if (data != null) {
                    try {
                        val uri = data.data
                        // A null URI, a null stream or an undecodable image throws inside the try
                        // and ends in the error dialog.
                        val bitmap = contentResolver.openInputStream(uri!!)!!.use { BitmapFactory.decodeStream(it) }
                        val matrix = Matrix()
                        // Matrix() is the identity, so this makes a full-size copy with no
                        // transform.
                        val rotatedBitmap = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width,
                                bitmap.height, matrix, true
                        )
                        // The file is saved before the confirmation screen opens.
                        savePictureFile(rotatedBitmap)
                        goToConfirm()
                    } catch (error: Exception) {
                        // The error is logged and shown in a dialog, and the activity stays on the
                        // camera screen.
                        error.printStackTrace()
                        val dialog = MessageDialog()
                        val msg = getString(R.string.cpf_or_cnpj_error)
                        dialog.showError(this, msg)
                    }
                }
            }
        }
    }
}

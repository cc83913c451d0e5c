/*
 * Validates the RG form when save is tapped. Each field check is written into a view model
 * LiveData flag, and the save goes ahead only when all seven flags are true. The current driver is
 * then filled with the form values and the birthday is changed to ISO format. Its image list is
 * rebuilt from the selfie, unless skipped, and RG images. Stored documents and status are loaded,
 * the driver is posted to driverSaveResult, and the app then registers a new driver or updates an
 * existing one.
 */
package app.resume.rg.handlers

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.util.CpfValidator
import app.util.DateValidator
import app.util.PictureStorage
import app.util.text.stripPhoneFormatting
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.DriverStatus
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.data.model.NameDocument
import br.com.garlebex.roadcardapp.ui.photo.resume.rg.ResumeRgActivity
import java.text.SimpleDateFormat
import java.util.Locale

class RgSaveClickListener(private val activity: ResumeRgActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val vm = activity.viewModel
        val rg: String = activity.findViewById<EditText>(R.id.edit_rg).text.toString()
        val name: String = activity.findViewById<EditText>(R.id.edit_name).text.toString()
        // Callers must have set selectedUf before a click; a null value throws here.
        val uf: String = activity.selectedUf!!
        val fatherName: String = activity.findViewById<EditText>(R.id.edit_name_father).text.toString()
        val motherName: String = activity.findViewById<EditText>(R.id.edit_name_mother).text.toString()
        val birthday: String = activity.findViewById<EditText>(R.id.edit_birthday).text.toString()
        val cpf: String = activity.findViewById<EditText>(R.id.edit_cpf).text.toString()
        val cpfResult = cpf.stripPhoneFormatting()
        // A missing extra counts as an update of an existing driver rather than an account
        // creation.
        val createAccount: Boolean = activity.intent?.extras?.getBoolean(
            "createAccountPiceturesArgs"
        ) ?: false
        val skippedSelfie: String = activity.intent?.extras?.getString(
            "SKIP_IMAGE_NAME"
        ) ?: "NONE"
        // Passes only with a non-empty second space-separated word: "Ana Souza" gives
        // ["Ana","Souza"] and passes, "Ana" gives one part and fails, and "Ana  Souza" gives
        // ["Ana","","Souza"] and fails.
        vm.driverStatusError.setValue(
            name.isNotEmpty() && (!TextUtils.isEmpty(name) && name.split(" ").size > 1 && name.split(
                " "
            ).get(1).isNotEmpty())
        )
        vm.driverStatusLoaded.setValue(rg.isNotEmpty())
        // The placeholder "Selecione" means no state was picked.
        vm.documentsError.setValue(uf != "Selecione")
        vm.documentsLoaded.setValue(fatherName.isNotEmpty())
        vm.refreshing.setValue(motherName.isNotEmpty())
        // A birthday must be exactly ten characters and pass both format and calendar checks, e.g.
        // "05/03/1990".
        vm.saveFailure.setValue(
            birthday.isNotEmpty() && birthday.length == 10 && DateValidator.isValidDateFormat(
                birthday
            ) && DateValidator.isValidDate(birthday)
        )
        vm.done.setValue(cpf.isNotEmpty() && CpfValidator.isValid(cpfResult))
        // The typed CPF, after stripping formatting, must equal the CPF already on the driver; a
        // null driver never matches, so the save is blocked.
        vm.saveSuccess.setValue(vm.driver?.cpf == cpfResult)
        // Each flag was set just above, so the non-null assertions cannot fail here.
        if (vm.driverStatusError.value!! && vm.driverStatusLoaded.value!! && vm.documentsError.value!! &&
            vm.documentsLoaded.value!! && vm.refreshing.value!! &&
            vm.saveFailure.value!! && vm.saveSuccess.value!!
        ) {
            vm.markDone()
            vm.driver?.run {
                this.setName(name)
                this.setRgNumber(rg)
                this.setUfEmissorRG(uf)
                this.setFatherName(fatherName)
                this.setMotherName(motherName)
                // Converts the birthday from dd/MM/yyyy to yyyy-MM-dd, e.g. "05/03/1990" becomes
                // "1990-03-05".
                val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = formatter.parse(birthday)
                formatter.applyPattern("yyyy-MM-dd")
                val dateBirthday: String = formatter.format(date)
                this.setBirthday(dateBirthday)
                this.setCpf(cpfResult)
                (this.images as ArrayList<MidImage>).clear()
                // When no documents are stored, a default document set is generated instead.
                vm.profileModel.loadDocuments().let {
                    if (it.isEmpty()) {
                        vm.documents = DocumentsView.generateDocuments()
                    } else {
                        vm.documents = it
                    }
                }
                // A missing stored status falls back to an empty one, so driverStatus is never
                // null after this line.
                vm.driverStatus = vm.lantelinModel.loadStatus() ?: DriverStatus.builderEmpty()
                // Without the extra, skippedSelfie is "NONE", so the selfie is added unless the
                // screen was opened with "SKIP_SELFIE".
                if (skippedSelfie != "SKIP_SELFIE") {
                    // If no image can be built, nothing is added and the document is not marked
                    // under analysis.
                    PictureStorage.instance.buildDocumentImage(
                        DocumentsView.generateSelfie("EM_ANALISE")
                    )?.also { midImage ->
                        (this.images as ArrayList<MidImage>).add(midImage)
                        vm.markDocumentUnderAnalysis(NameDocument.Selfie.value)
                    }
                }
                PictureStorage.instance.buildDocumentImage(
                    DocumentsView.generateRg("EM_ANALISE")
                )?.also { midImage ->
                    (this.images as ArrayList<MidImage>).add(midImage)
                    vm.markDocumentUnderAnalysis(NameDocument.Rg.value)
                }
                // The driver is posted before the network request is made, so observers see the
                // filled driver whatever the request returns.
                vm.driverSaveResult.setValue(this)
                with(vm) {
                    if (createAccount) {
                        // this@run is the driver being saved; the callback gets both the view
                        // model and that driver so it can act on the response.
                        driverRepository.registerDriver(this@run)
                            .enqueue(CreateDriverCallback(vm, this@run))
                    } else {
                        driverRepository.updateDriver(MidDriverToUpdate.transform(this@run))
                            .enqueue(UpdateDriverCallback(vm, this@run))
                    }
                }
            }
        }
    }
}

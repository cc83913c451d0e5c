/*
 * Validates the address form of the second complement step when its button is clicked; on success
 * it copies the address into the activity's transient driver and requests the driver's status.
 * Each field is read from its EditText and trimmed, and each check result goes into a view model
 * LiveData flag, so observers see which checks failed. The request is sent only when every flag is
 * true, and DriverStatusCheckCallback receives the view model and the updated driver.
 */
package app.registration

import android.view.View
import android.widget.EditText
import app.cep.DriverStatusCheckCallback
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity

internal class ComplementStepTwoClickListener(
    private val activity: RegistrationComplementStepTwoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {

        val driver = activity.transientDriver

        with(activity.viewModel) {
            val cepMid = activity.findViewById<EditText>(R.id.cepEditText).text.toString().trim()
            val streetMid = activity.findViewById<EditText>(R.id.streetEditText).text.toString().trim()
            val numberDoorMid = activity.findViewById<EditText>(R.id.numberDoorEditText).text.toString().trim()
            val neighborMid = activity.findViewById<EditText>(R.id.neighborEditText).text.toString().trim()
            val neighborComplementMid = activity.findViewById<EditText>(R.id.neighborComplementEditText).text.toString().trim()
            val cityMid = activity.findViewById<EditText>(R.id.cityEditText).text.toString().trim()
            // selectedUf is asserted non-null, so a click with no UF set throws here before any
            // flag is written.
            val ufMid = activity.selectedUf!!

            // The trimmed CEP must be exactly 9 characters: a masked "12345-678" passes, while the
            // bare "12345678" fails.
            cepValid.value = cepMid.isNotEmpty() && cepMid.length == 9
            numberValid.value = streetMid.isNotEmpty()
            nameValid.value = numberDoorMid.isNotEmpty()
            phoneValid.value = neighborMid.isNotEmpty()
            emailValid.value = cityMid.isNotEmpty()
            // The UF counts as chosen only when it differs from the literal "Selecione".
            saveDone.value = ufMid != "Selecione"

            // Every flag was just given a non-null Boolean, so these assertions cannot throw.
            if (cepValid.value!! && numberValid.value!! && nameValid.value!! && phoneValid.value!! && emailValid.value!! && saveDone.value!!) {
                driver.cep = cepMid
                driver.street = streetMid
                driver.numberDoor = numberDoorMid
                driver.neighbor = neighborMid
                driver.complement = neighborComplementMid
                driver.city = cityMid
                driver.uf = ufMid

                markDone()

                // A null cpf throws here, after the address has been copied into the driver and
                // markDone has already run.
                driverRepository.getDriverStatusDetails(driver.cpf!!).enqueue(
                    DriverStatusCheckCallback(activity.viewModel, driver)
                )
            }
        }

    }
}

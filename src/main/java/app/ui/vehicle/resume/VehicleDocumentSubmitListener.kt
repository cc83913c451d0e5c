/*
 * Validates the vehicle-document form on click and, if every field passes, builds a Vehicle from
 * the entries and hands the updated driver to the view model. Each check writes its result into
 * its own LiveData flag, so fields can be marked one by one, and the final decision reads those
 * same flags back. The driver from the intent is changed only on success.
 */
package app.ui.vehicle.resume

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.lib.common.data.remote.api.validation.FieldValidator
import app.util.CpfValidator
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.Cnh
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.Vehicle
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity
import validation.CnpjValidator

class VehicleDocumentSubmitListener(private val activity: VehicleDocumentResumeActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {

        val editText = activity.findViewById<EditText>(R.id.licensePlateEditText)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)

        val viewModel = activity.viewModel
        val color = activity.selectedColor
        val plate = activity.findViewById<EditText>(R.id.licensePlateEditText).text.toString()
        val crvNumber = activity.findViewById<EditText>(R.id.crvNumberEditText).text.toString()
        val ownerName = activity.findViewById<EditText>(R.id.ownerNameEditText).text.toString()
        val ownerDocument = activity.findViewById<EditText>(R.id.ownerNumberDocumentEditText).text.toString()
        val renavam = activity.findViewById<EditText>(R.id.renavamNumberEditText).text.toString()
        val chassis = activity.findViewById<EditText>(R.id.chassisNumberEditText).text.toString()
        val capPotCil = activity.findViewById<EditText>(R.id.capPotCilEditText).text.toString()
        val brand = activity.findViewById<EditText>(R.id.brandEditText).text.toString()
        val model = activity.findViewById<EditText>(R.id.modelEditText).text.toString()
        val manufacturingYear = activity.findViewById<EditText>(R.id.manufacturingYearEditText).text.toString()
        val modelYear = activity.findViewById<EditText>(R.id.modelYearEditText).text.toString()
        val driver = activity.intent?.extras
            ?.getSerializable("transientDriverData") as MidDriver

        // Keep only the digits of the owner's CPF/CNPJ
        var valueOwnerDocument = ""
        // Strips only dots, dashes, parentheses, slashes, spaces and asterisks. For example,
        // 123.456.789-09 becomes 12345678909 (11 chars). Any other characters survive and change
        // the length.
        if (ownerDocument.isNotEmpty()) {
            valueOwnerDocument = ownerDocument
                .replace(".", "").replace("-", "").replace("(", "").replace(")", "")
                .replace("/", "").replace(" ", "").replace("*", "")
        }

        // matches needs the whole string to fit one of two shapes. The first is three non-digits
        // then four digits (ABC1234); the second is three non-digits, a digit, a capital letter
        // and two digits (ABC1D23). Because \D covers any non-digit, lowercase letters and symbols
        // also pass in the first three places.
        val validPlate = plate
            .matches("[A-Z\\D]{3}[\\d]{4}|[A-Z\\D]{3}[\\d][A-Z][\\d]{2}".toRegex())
                && (plate.length >= 7)
        viewModel.licensePlateValid.setValue(validPlate)

        // Accepts 9 to 12 characters inclusive; the content itself is not checked.
        viewModel.crvNumberValid.setValue(
            (!crvNumber.isEmpty())
                    && crvNumber.length >= 9
                    && crvNumber.length <= 12
        )
        viewModel.ownerNameValid.setValue(
            FieldValidator.isValid(ownerName)
        )

        var result = false
        // Any length other than 11 or 14, including empty, leaves result false without calling a
        // validator.
        if (!valueOwnerDocument.isNullOrEmpty()) {
            // 11 digits is a CPF, 14 digits a CNPJ
            if (valueOwnerDocument.length == 11) {
                result = CpfValidator.isValid(valueOwnerDocument)
            } else if (valueOwnerDocument.length == 14) {
                result = CnpjValidator.isValid(valueOwnerDocument)
            }
        }
        viewModel.ownerDocumentValid.setValue(result)

        // Accepts 9 to 11 characters of any kind.
        viewModel.renavamValid.setValue(
            (!renavam.isEmpty())
                    && renavam.length >= 9
                    && renavam.length <= 11
        )
        viewModel.chassisNumberValid.setValue(
            !chassis.isEmpty() && chassis.length == 17
        )
        viewModel.capPotCilValid.setValue(
            !capPotCil.isEmpty()
        )
        viewModel.brandValid.setValue(
            !brand.isEmpty()
        )
        viewModel.modelValid.setValue(
            !model.isEmpty()
        )

        viewModel.manufacturingYearValid.setValue(
            viewModel.isValidYear(manufacturingYear)
        )

        // The model year may be the manufacturing year or the one after it
        viewModel.modelYearValid.setValue(
            try {
                // toInt throws on empty or non-numeric text, and the catch turns that into false.
                // Example: manufacturing 2019 with model 2020 differs by 1 and passes; 2019 with
                // 2021 differs by 2 and fails; 2020 with 2019 fails the >= test.
                val modelYearDouble = modelYear.toInt()
                val manufacturingYearDouble = manufacturingYear.toInt()
                viewModel.isValidYear(manufacturingYear) && modelYearDouble >= manufacturingYearDouble
                        && (modelYearDouble - manufacturingYearDouble == 1
                        || modelYearDouble - manufacturingYearDouble == 0)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        )

        // The !! reads rely on setValue storing each value synchronously; all eleven flags were
        // written above in this same call and must all be true.
        val isValid = viewModel.licensePlateValid.value!! &&
                viewModel.crvNumberValid.value!! &&
                viewModel.ownerNameValid.value!! &&
                viewModel.ownerDocumentValid.value!! &&
                viewModel.renavamValid.value!! &&
                viewModel.chassisNumberValid.value!! &&
                viewModel.capPotCilValid.value!! &&
                viewModel.brandValid.value!! &&
                viewModel.modelValid.value!! &&
                viewModel.manufacturingYearValid.value!! &&
                viewModel.modelYearValid.value!!

        if (isValid) {
            val vehicle = Vehicle()
            vehicle.color = color
            vehicle.plate = plate
            vehicle.crvNumber = crvNumber
            vehicle.ownerName = ownerName
            vehicle.ownerDocument = valueOwnerDocument
            vehicle.renavam = renavam
            vehicle.chassis = chassis
            vehicle.capacityPowerDisplacement = capPotCil
            vehicle.brand = brand
            vehicle.model = model
            // These conversions cannot throw here, since modelYearValid being true means both
            // strings already parsed as Int.
            vehicle.manufacturingYear = manufacturingYear.toInt()
            vehicle.modelYear = modelYear.toInt()
            // This list replaces any vehicles the driver already had, so the driver ends up with
            // exactly one.
            val vehicles = arrayListOf<Vehicle>()
            vehicles.add(vehicle)
            driver.vehicles = vehicles
            // A driver with no CNH entries gets one default Cnh, so driver.cnh is not empty when
            // it reaches driver2.
            if (driver.cnh.isEmpty()) {
                val cnhs = arrayListOf<Cnh>()
                cnhs.add(Cnh())
                driver.cnh = cnhs
            }
            // setValue delivers the updated driver to driver2's active observers.
            viewModel.driver2.setValue(driver)
        }
    }
}

/*
 * Keeps the insurance question layouts in step with the vehicle owner answer. It records that
 * answer in insuranceFlag, which SaveInsuranceClickListener reads.
 */
package app.insurance.questions

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity

class VehicleOwnerCheckListener(private val activity: InsuranceQuestionsActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.ownerYes) {
            activity.insuranceFlag = true
            activity.findViewById<LinearLayout>(R.id.insuranceTypeLayout).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.selectVehicleInsurance).visibility = View.VISIBLE
            val spinner: Spinner = activity.findViewById(R.id.vehicle_insurance_type_spinner)
            val value = spinner.selectedItem as String
            // The companies layout depends on the insurance type already chosen, so the activity
            // sets its visibility from the spinner's current item.
            activity.updateInsuranceCompaniesVisibility(value)
        } else {
            activity.insuranceFlag = false
            activity.findViewById<LinearLayout>(R.id.insuranceTypeLayout).visibility = View.GONE
            activity.findViewById<TextView>(R.id.selectVehicleInsurance).visibility = View.GONE
            // Hiding the companies layout also makes SaveInsuranceClickListener skip the expiry
            // date check.
            activity.findViewById<LinearLayout>(R.id.insuranceCompaniesLayout).visibility = View.GONE
        }
    }
}

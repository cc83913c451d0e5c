/*
 * Records the chosen civil status on UpdateRegisterActivity whenever the spinner selection
 * changes. It turns the spinner's first child text black if that child is a TextView, stores the
 * item's string form, and maps the label "União Marital" to UNIAO_MARITAL. Clearing the selection
 * does nothing.
 */
package app.ui.registration.update

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity

class CivilStatusSpinnerListener(private val activity: UpdateRegisterActivity): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (parent?.getChildAt(0) as? TextView)?.setTextColor(Color.BLACK)
        activity.selectedCivilStatus = parent!!.getItemAtPosition(position).toString()
        if (activity.selectedCivilStatus == "União Marital") {
            activity.selectedCivilStatus = "UNIAO_MARITAL"
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}

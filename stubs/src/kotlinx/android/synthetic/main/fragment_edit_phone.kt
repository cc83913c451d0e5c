// Stand-in for the code the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout fragment_edit_phone.xml: one property per view id the screens use, found with findViewById. The plugin
// does not exist in Kotlin 2.x.
package kotlinx.android.synthetic.main.fragment_edit_phone

import android.app.Activity
import br.com.garlebex.roadcardapp.R

val Activity.country_code_spinner: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.country_code_spinner)!!

val Activity.edit_phone_update: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edit_phone_update)!!

val Activity.btn_ahead: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_ahead)!!

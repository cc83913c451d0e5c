// Stand-in for the code the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout activity_create_phone.xml: one property per view id the screens use, found with findViewById. The plugin
// does not exist in Kotlin 2.x.
package kotlinx.android.synthetic.main.activity_create_phone

import android.app.Activity
import br.com.garlebex.roadcardapp.R

val Activity.country_code_spinner: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.country_code_spinner)!!

val Activity.edit_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edit_name)!!

val Activity.edit_phone: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edit_phone)!!

val Activity.txt_error_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_error_name)!!

val Activity.txt_error_phone: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_error_phone)!!

val Activity.btn_ahead: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_ahead)!!

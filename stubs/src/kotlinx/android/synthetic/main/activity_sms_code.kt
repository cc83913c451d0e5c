// Stand-in for the code the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout activity_sms_code.xml: one property per view id the screens use, found with findViewById. The plugin
// does not exist in Kotlin 2.x.
package kotlinx.android.synthetic.main.activity_sms_code

import android.app.Activity
import br.com.garlebex.roadcardapp.R

val Activity.cellphoneNumberTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.cellphoneNumberTextView)!!

val Activity.confirmPhoneLayout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.confirmPhoneLayout)!!

val Activity.confirmYourNumberTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.confirmYourNumberTextView)!!

val Activity.country_code_spinner: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.country_code_spinner)!!

val Activity.entryPinCodeLayout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.entryPinCodeLayout)!!

val Activity.inputPhoneNumberEditText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.inputPhoneNumberEditText)!!

val Activity.problemWithCodeTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.problemWithCodeTextView)!!

val Activity.sendSmsAgainLayout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.sendSmsAgainLayout)!!

val Activity.txt_pin_four: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.txt_pin_four)!!

val Activity.txt_pin_one: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.txt_pin_one)!!

val Activity.txt_pin_three: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.txt_pin_three)!!

val Activity.txt_pin_two: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.txt_pin_two)!!

val Activity.sendSmsCodeAgainButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.sendSmsCodeAgainButton)!!

val Activity.sendSmsCodeAgainWithNumberButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.sendSmsCodeAgainWithNumberButton)!!

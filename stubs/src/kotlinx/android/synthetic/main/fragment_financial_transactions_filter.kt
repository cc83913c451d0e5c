// Stand-in for the code the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout fragment_financial_transactions_filter.xml: one property per view id the screens use, found with findViewById. The plugin
// does not exist in Kotlin 2.x.
package kotlinx.android.synthetic.main.fragment_financial_transactions_filter

import android.app.Activity
import br.com.garlebex.roadcardapp.R

val Activity.backButtonImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.backButtonImage)!!

val Activity.endDateEditText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.endDateEditText)!!

val Activity.periodIntervalFilter: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.periodIntervalFilter)!!

val Activity.periodLayout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.periodLayout)!!

val Activity.period_type_spinner: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.period_type_spinner)!!

val Activity.spinner_order_contracts: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.spinner_order_contracts)!!

val Activity.startDateEditText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.startDateEditText)!!

val Activity.transaction_type_spinner: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.transaction_type_spinner)!!

val Activity.txtTypeOperation: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtTypeOperation)!!

val Activity.backButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.backButton)!!

val Activity.clearFilterCTA: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.clearFilterCTA)!!

val Activity.filterTransactionsCTA: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.filterTransactionsCTA)!!

// Stand-in for the code the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout activity_tutorial.xml: one property per view id the screens use, found with findViewById. The plugin
// does not exist in Kotlin 2.x.
package kotlinx.android.synthetic.main.activity_tutorial

import android.app.Activity
import br.com.garlebex.roadcardapp.R

val Activity.checkbox_enable: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.checkbox_enable)!!

val Activity.doNotShowLayout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.doNotShowLayout)!!

val Activity.layout_page_indicator: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.layout_page_indicator)!!

val Activity.tutorialTitleTextView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tutorialTitleTextView)!!

val Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!

val Activity.callNextActionButton: androidx.appcompat.widget.AppCompatButton
    get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.callNextActionButton)!!

val Activity.skipButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.skipButton)!!

package br.com.garlebex.roadcardapp.common.view.text.extensions

import android.widget.EditText
import android.widget.TextView

/**
 * Makes this title the label of the given input (android:labelFor).
 */
fun TextView.bind(input: EditText) {
    labelFor = input.id
}

/*
 * Shows an untitled, non-cancelable dialog over a transparent layout, sets its subtitle to the
 * one-minute session message and wires OK to FinishClickListener; onCreate builds and shows the
 * dialog, and onDestroy dismisses it and drops the reference.
 */
package br.com.garlebex.roadcardapp.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView

import br.com.garlebex.roadcardapp.R

import app.ui.base.BaseActivity
import app.ui.base.FinishClickListener

class DialogActivity : BaseActivity() {

    var dialog2: Dialog? = null

    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView( R.layout.layout_transparent )
        dialog2 =  Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // With cancel disabled, back presses and outside touches leave the dialog up, so OK's
        // listener is how it closes.
        dialog2?.setCancelable(false)
        dialog2?.setContentView(R.layout.dialog_layout)

        val txtTitle: TextView = dialog2!!.findViewById(R.id.dialogSubtitleTextView)
        txtTitle.setText(getString(R.string.session_one_minute_message))
        val okButton: Button = dialog2!!.findViewById(R.id.okButton)
        dialog2?.show()

        okButton.setOnClickListener(FinishClickListener(this))
    }

    override fun onDestroy() {
        dialog2?.dismiss()
        dialog2 = null
        super.onDestroy()
    }
}

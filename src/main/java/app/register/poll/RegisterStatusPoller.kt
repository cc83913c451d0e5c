/*
 * Runs on each timer tick to check a registration that is still processing. It first enqueues a
 * deleteDriver request for the user's CPF, handled asynchronously by DriverOffCallback. Then, in
 * the block passed to b.b with the activity reference, it replaces the previous progress dialog
 * with a new one and stores that dialog's views on the activity, where RegisterStatusCallback
 * later updates them. lastDialog is the only state kept between ticks.
 */
package app.register.poll

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.util.getUserCpf
import app.util.text.stripPhoneFormatting
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity
import i.c.a.a
import i.c.a.b
import java.util.Calendar
import java.util.TimerTask

class RegisterStatusPoller(
    private val activity: ProcessingRegisterActivity,
    private val activityRef: a<ProcessingRegisterActivity>,
) : TimerTask() {

    /**
     * Lets each tick dismiss the dialog from the previous tick, so dialogs do not stack.
     */
    private var lastDialog: Dialog? = null

    override fun run() {
        val driverOffViewModal = activity.driverOffViewModel
        // The CPF goes through stripPhoneFormatting before the call, and enqueue means run does
        // not wait for the response.
        driverOffViewModal.repository.deleteDriver(activity.getUserCpf().stripPhoneFormatting())
            .enqueue(DriverOffCallback(driverOffViewModal))
        b.b(activityRef) {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val second = calendar[Calendar.SECOND]
            // For 09:05:07 this logs "09  05  07", with two spaces between fields.
            val date = String.format("%02d  %02d  %02d", hour, minute, second)
            Log.i("CHECKING_REGISTER", "---------------------------$date")
            val msgVerifyStateRegister =
                activity.getString(R.string.msg_info_verify_state_register)

            lastDialog?.dismiss()
            val dialog = Dialog(activity)
            lastDialog = dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_progress_layout)
            // These activity fields are overwritten every tick, so they always point at the newest
            // dialog.
            activity.titleView = dialog.findViewById<View>(R.id.dialogTitleTextView) as TextView
            activity.subtitleView = dialog.findViewById<View>(R.id.dialogSubtitleTextView) as TextView
            activity.progressBar = dialog.findViewById<View>(R.id.loading_pro) as ProgressBar
            activity.okButton = dialog.findViewById<View>(R.id.okButtonDialogpro) as Button
            activity.subtitleView!!.text = msgVerifyStateRegister

            // setCancelable(false) still applies after show, so only DismissDialogListener on the
            // OK button closes it.
            if (!activity.isFinishing) dialog.show()
            dialog.setCancelable(false)
            activity.okButton!!.setOnClickListener(DismissDialogListener(dialog))
        }
    }
}

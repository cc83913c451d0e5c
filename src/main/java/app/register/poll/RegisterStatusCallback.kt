/*
 * Handles each register-status code delivered to this observer for ProcessingRegisterActivity. A
 * 200 stops the activity's timer, clears the register-in-processing flag, builds and saves a Login
 * from the stored driver, and stores its CPF and password in the EmptyFieldsHolder singleton. It
 * then rewrites the dialog views that RegisterStatusPoller last bound on the activity and
 * schedules NavigateToLoginTask. A 412 stops the timer, resets the saved processing state and
 * shows a non-cancelable error dialog. Any other value, null included, schedules UpdateInfoTask to
 * run five seconds later.
 */
package app.register.poll

import android.app.Dialog
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.util.getMidDriver
import app.util.saveDocInProcessing
import app.util.saveFirstAccessStatus
import app.util.saveLogin
import app.util.saveProcessingType
import app.util.saveRegisterInProcessing
import app.util.setDriverBlocked
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus
import br.com.garlebex.roadcardapp.data.model.Login
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity
import androidx.lifecycle.Observer

class RegisterStatusCallback(
    private val activity: ProcessingRegisterActivity,
): Observer<Int?> {
    override fun onChanged(t: Int?) {
        Log.d("RegisterActivity", "CHECKING_REGISTER Status code $t")
        when (t) {
            200 -> {
                // Cancelling first keeps the timer from firing another status check while this
                // outcome is being handled.
                activity.timer?.cancel()

                activity.saveRegisterInProcessing(ProcessingStatus.NONE.toString())

                val driver = activity.getMidDriver()

                val login = Login()
                login.cpf = driver.cpf
                login.cnpj = driver.cpf
                login.email = driver.email
                login.name = driver.name
                login.password = driver.password
                activity.mLogin = login

                // The singleton is created lazily on first success; later successes reuse the same
                // instance and overwrite its two fields.
                if (EmptyFieldsHolder.instance == null) {
                    EmptyFieldsHolder.instance = EmptyFieldsHolder()
                }
                EmptyFieldsHolder.instance?.also {
                    it.first = driver.cpf
                    it.second = driver.password
                }

                activity.saveLogin(activity.mLogin)

                // These are the views RegisterStatusPoller bound from its newest dialog; the safe
                // calls leave the screen untouched if no dialog has been built yet.
                activity.titleView?.text = activity.getString(R.string.title_info)
                activity.subtitleView?.text = activity.getString(R.string.msg_login_will_ready)
                activity.progressBar?.visibility = View.GONE
                activity.okButton?.visibility = View.GONE
                // Handler() binds to the calling thread's looper, the main thread for a LiveData
                // observer, so NavigateToLoginTask runs there 5000 ms later while the message
                // stays visible.
                Handler().postDelayed(NavigateToLoginTask(activity), 5000)
            }
            412 -> {
                activity.timer?.cancel()

                // All four saved processing values and the blocked flag are reset together, so the
                // next start sees no registration in progress.
                activity.saveFirstAccessStatus(FirstAccessStatus.INCOMPLETE.toString())
                activity.saveRegisterInProcessing(ProcessingStatus.NONE.toString())
                activity.saveDocInProcessing(ProcessingStatus.NONE.toString())
                activity.saveProcessingType(ProcessingStatus.NONE.toString())
                activity.setDriverBlocked(false)

                Dialog(activity).also { dialog ->
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Back and outside taps cannot close the dialog; GoHomeClickListener on the OK
                    // button is the only way out.
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialog_layout_error_processing)
                    (dialog.findViewById<View>(R.id.dialogSubtitleTextView) as TextView).also { textView ->
                        textView.text = activity.getString(R.string.msg_error_send_register)
                    }
                    (dialog.findViewById<View>(R.id.okButton) as Button)
                        .setOnClickListener(GoHomeClickListener(dialog, activity))

                    // Showing a dialog on a finishing activity can fail with a bad window token,
                    // so it is shown only while the activity is alive.
                    if (!activity.isFinishing) {
                        dialog.show()
                    }
                }
            }
            else -> Handler().postDelayed(UpdateInfoTask(activity), 5000)
        }
    }

}

/*
 * Handles a token response for the token screen. A response carrying a token is saved, shown and
 * given a countdown from its duration. Without a token, the handler takes one of three paths: it
 * retries through a tracked login event while the network is up, shows a non-cancelable error
 * dialog once the retry counter reaches 100, or reports a missing token when offline. The retry
 * counter is read through the TokenActivity class rather than an instance, so every handler
 * instance shares it.
 */
package app.token

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.Toast
import android.widget.TextView
import android.widget.Button
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.DieboldLoginOperation
import br.com.garlebex.roadcardapp.ui.token.TokenActivity
import br.com.calretec.heartbeat.token.TokenResponse
import app.util.getUserCpf
import app.util.text.stripPhoneFormatting
import app.analytics.AnalyticsTracker

class TokenResponseHandler(private val activity: TokenActivity) : (TokenResponse?) -> Unit {

    override fun invoke(response: TokenResponse?) {
        // Both checks are needed because the token field is nullable even when the response
        // exists, and the non-null assertion below relies on this test.
        if (response != null && response.token != null) {
            TokenActivity.saveTokenPrefs(activity, response)
            TokenActivity.displayToken(activity, response.token!!)
            TokenActivity.startCountdown(activity, response.duration)
        } else {
            // Each failed attempt while online adds one to the counter: at 99 it becomes 100, and
            // the next failure takes the dialog branch instead. Offline failures below 100 fall to
            // the last branch without counting.
            if (activity.isNetworkAvailable() && TokenActivity.retryCount != 100) {
                TokenActivity.retryCount++
                val loadingMessage = activity.getString(R.string.requesting_permission_to_use_token)
                activity.showLoading(loadingMessage)
                activity.screenTrackerLazy.trackEvent(
                    stripPhoneFormatting(
                        activity.getUserCpf()
                    ), AnalyticsTracker.trackingId, DieboldLoginOperation.A, activity.ipAddress
                )
            } else if (TokenActivity.retryCount == 100) {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_layout_user_blocked)
                val subTitleTextView = dialog.findViewById<View>(R.id.dialogSubtitleTextView) as TextView
                dialog.findViewById<TextView>(R.id.dialogSubtitle2TextView).visibility = View.GONE
                subTitleTextView.text = "Erro ao gerar token, reinicie a aplicação"
                val backButton = dialog.findViewById<View>(R.id.backButton) as Button
                backButton.text = activity.getString(R.string.cancel)
                dialog.findViewById<Button>(R.id.okButton).setOnClickListener(ExitAppClickListener(activity))
                backButton.setOnClickListener(TokenDismissCloseListener(dialog, activity))
                val handler = Handler()
                // The dialog appears two seconds later, posted through a Handler bound to the
                // calling thread's looper.
                handler.postDelayed(ShowDialogRunnable(activity, dialog), 2000)
            } else {
                val tokenNotFoundMessage = activity.getString(R.string.token_not_found)
                activity.showUserBlockedDialog(tokenNotFoundMessage)
                Toast.makeText(activity, "Conecte-se à internet para gerar um token válido", Toast.LENGTH_LONG).show()
            }
        }
    }
}

/*
 * Shows a time-limited token as a row of one-character views and counts down how long it stays
 * valid. onCreate reads layout sizes and then either opens a tutorial or goes straight to the
 * refueling check. Both routes lead through requestPermissions to checkToken when the stored
 * driver status says refueling; otherwise they lead to an error dialog task. checkToken asks
 * AnalyticsTracker for a token, either through TokenResponseHandler or through an inline callback
 * that saves, displays and starts the countdown. The companion holds the shared countdown Timer
 * and the retry counter, so both outlive any single activity instance.
 */
package br.com.garlebex.roadcardapp.ui.token

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.util.text.stripPhoneFormatting
import app.ui.base.AsyncWaitFunction
import app.ui.base.BaseActivity
import app.token.GenerateTokenClickListener
import app.token.RequestPermissionAction
import app.token.ShowTokenErrorDialogAction
import app.token.TokenCountdownTask
import app.token.TokenDismissFinishListener
import app.token.TokenErrorObserver
import app.token.TokenResponseHandler
import app.token.TokenResponseObserver
import app.token.TokenViewModelFactory
import app.token.TokenViewModel
import app.token.DismissRetryClickListener
import app.token.CountdownProgressUpdater
import app.util.getLogin
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.DieboldLoginOperation
import br.com.garlebex.roadcardapp.data.model.TokenPrefs
import br.com.garlebex.roadcardapp.data.model.TutorialType
import br.com.garlebex.roadcardapp.data.network.response.DriverStatusResponse
import br.com.garlebex.roadcardapp.ui.login.LoginActivity
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity
import br.com.calretec.heartbeat.token.TokenResponse
import com.google.gson.Gson
import org.jetbrains.anko.doAsync
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.ArrayList
import java.util.Timer

class TokenActivity : BaseActivity(), KodeinAware {

    override val kodein by closestKodein()

    private val viewModelFactory: TokenViewModelFactory by instance()

    /**
     * Created on first access from the Kodein-provided factory, so the factory must be resolvable
     * by then; onCreate first touches it after setContentView.
     */
    val screenTrackerLazy by lazy {
        ViewModelProvider(this, viewModelFactory).get(TokenViewModel::class.java)
    }
    /**
     * Set from the token duration in startCountdown.
     */
    @JvmField var tokenTimeLeft = 0
    /**
     * Pixel sizes from dimension resources, used as each token character's width and height in
     * displayToken; they stay 0 until onCreate has run.
     */
    var inputTokenSize: Int = 0
    var inputSmsSize: Int = 0
    var marginEntryValue = 0
    var ipAddress = ""

    companion object {
        /**
         * Static, so one timer is shared by all TokenActivity instances; startCountdown replaces
         * it and onDestroy cancels it.
         */
        @JvmField var countdownTimer: Timer? = null
        // Reaching 100 means token generation gave up
        var retryCount = 0
        fun displayToken(activity: TokenActivity, token: String) {
            val contentEntryPin: LinearLayout = activity.findViewById(R.id.contentEntryPin)
            // Clearing first lets a new token replace the previous digits instead of appending to
            // them; a token "4821" yields four TextViews.
            contentEntryPin.removeAllViews()
            token.forEach {
                val textView = TextView(ContextThemeWrapper(activity, R.style.TokenEntryText))
                textView.text = it.toString()
                val params = LinearLayout.LayoutParams(activity.inputTokenSize, activity.inputSmsSize)
                params.setMargins(activity.marginEntryValue, 0, activity.marginEntryValue, 0)
                textView.layoutParams = params
                contentEntryPin.addView(textView)
            }
        }

        fun startCountdown(activity: TokenActivity, tokenTime: Int) {
            activity.tokenTimeLeft = tokenTime

            // The progress is refreshed once on the UI thread right away, because the timer's
            // first tick comes only after 1000 ms.
            activity.runOnUiThread(CountdownProgressUpdater(activity))
            // The earlier timer is cancelled before the reference is replaced, so an old countdown
            // stops ticking; TokenCountdownTask first fires after one second and then every
            // second.
            countdownTimer?.cancel()
            countdownTimer = Timer()
            countdownTimer!!.schedule(TokenCountdownTask(activity, tokenTime), 1_000, 1_000)
        }

        // Stores the token only when it differs from the saved one
        fun saveTokenPrefs(activity: TokenActivity, response: TokenResponse) {
            val editor = activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
            // With nothing stored, the default "{}" is parsed, so the comparison runs against an
            // object with no saved token.
            val tokenPrefs = Gson().fromJson(
                editor.getString("heartbeat_token", "{}"),
                TokenPrefs::class.java
            )
            if (tokenPrefs.token != response.token) {
                val tokenPrefsSaved = TokenPrefs(response.token, response.duration)

                // Besides the token JSON, this records that a token was generated and the login's
                // cpf with formatting stripped. A null cpf is stored as an empty string, and
                // apply() writes asynchronously.
                activity
                    .getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("heartbeat_token", Gson().toJson(tokenPrefsSaved) ?: "{}")
                    .putBoolean("has_generated_token", true)
                    .putString("cpf_that_generated_token", stripPhoneFormatting(activity.getLogin().cpf ?: ""))
                    .apply()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_token)
        ipAddress = getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)?.getString("0.0.0.0", "0.0.0.0") ?: ""
        setToolbarTitle(getString(R.string.token_title))

        // getDimension returns pixels as a float and toInt truncates, so 40.5 becomes 40.
        inputTokenSize = resources.getDimension(R.dimen.input_token_size).toInt()
        inputSmsSize = resources.getDimension(R.dimen.input_sms_size).toInt()
        marginEntryValue = resources.getDimension(R.dimen.margin_entry_value).toInt()

        // Without a network the check button is hidden, but its listener is still attached below.
        if (!isNetworkAvailable())
            findViewById<Button>(R.id.buttonCheckToken).visibility = View.GONE
        findViewById<Button>(R.id.buttonCheckToken).setOnClickListener(GenerateTokenClickListener(this))

        // Defaults to true, so the tutorial is shown whenever this flag has never been written.
        val tutorialPreference = getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getBoolean("prefs_tutorial_token", true)

        if (tutorialPreference) {
            // Request code 10: tutorial finished, continue with the permissions
            val intent = Intent(this, TutorialActivity::class.java)
            intent.putExtra("tutorialType", TutorialType.TOKEN)
            startActivityForResult(intent, 10)
        } else {
            // Skipping the tutorial means the refueling status decides whether permissions are
            // requested at all.
            if (isRefueling()) requestPermissions()
            else doAsync(task = AsyncWaitFunction(this, ShowTokenErrorDialogAction(this)))
        }

        observeErrorMessage(screenTrackerLazy)

        screenTrackerLazy.errorMessage.observe(this, TokenErrorObserver(this))
        screenTrackerLazy.tokenResponse.observe(this, TokenResponseObserver(this))
    }

    fun requestPermissions() {
        val permissions = ArrayList<String>()
        // Five permissions are offered to addMissingPermission, and the resulting list size
        // decides the branch below.
        addMissingPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION)
        addMissingPermission(permissions, Manifest.permission.ACCESS_COARSE_LOCATION)
        addMissingPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addMissingPermission(permissions, Manifest.permission.READ_CONTACTS)
        addMissingPermission(permissions, Manifest.permission.GET_ACCOUNTS)

        // With everything already granted, no request is made, and the flow continues on the
        // refueling status directly.
        if (permissions.size > 0) {
            doAsync(task = AsyncWaitFunction(this, RequestPermissionAction(this, permissions)))
        } else {
            if (isRefueling()) checkToken()
            else doAsync(task = AsyncWaitFunction(this, ShowTokenErrorDialogAction(this)))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the tutorial proceeds to permissions, including a cancelled
        // tutorial.
        if (requestCode == 10) {
            requestPermissions()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request code 11 continues without inspecting grantResults, so denied permissions still
        // reach the refueling check; other codes go to the superclass.
        when (requestCode) {
            11 -> {
                if (isRefueling()) checkToken()
                else doAsync(task = AsyncWaitFunction(this, ShowTokenErrorDialogAction(this)))
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun checkToken() {
        // TokenResponseHandler handles the result when the seed flag is set or there is no
        // network; the inline callback below runs only on a networked first run with the flag
        // unset.
        if(getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)?.getBoolean("heartbeat_seed_fed", false)!!||!(isNetworkAvailable())){
            AnalyticsTracker.requestToken(applicationContext, TokenResponseHandler(this))
        }else{
            if (LoginActivity.firstRun) {
                AnalyticsTracker.requestToken(applicationContext) {
                    // A response counts as valid only when both it and its token are non-null. The
                    // token is then saved, drawn, and its duration starts the countdown, in that
                    // order.
                    if (it != null && it.token != null) {
                        saveTokenPrefs(this, it)
                        displayToken(this, it.token!!)
                        startCountdown(this, it.duration)
                    }else {
                        // Each failed response while online adds one retry and tracks a login
                        // event, and when the counter goes from 99 to 100 the blocked dialog
                        // appears. From then on retryCount equals 100, so later failures take the
                        // else branch with the toast and dialog.
                        if(isNetworkAvailable() && retryCount != 100){
                            retryCount++
                            showLoading(getString(R.string.requesting_permission_to_use_token))
                            screenTrackerLazy.trackEvent(stripPhoneFormatting(getLogin().cpf!!), AnalyticsTracker.trackingId, DieboldLoginOperation.A, ipAddress)
                            if (retryCount == 100) {
                                showUserBlockedDialog("Erro ao gerar token, reinicie a aplicação")
                            }
                        }
                        else{
                            Toast.makeText(this, "Conecte-se à internet para gerar um token válido", Toast.LENGTH_LONG).show()
                            showUserBlockedDialog(getString(R.string.token_not_found))
                        }

                    }
                }
            }else{
                AnalyticsTracker.requestToken(applicationContext, TokenResponseHandler(this))
            }
        }

    }

    fun showUserBlockedDialog(msg: String) {
        // Back presses and outside touches cannot dismiss the dialog, so only its two buttons,
        // wired to the listeners below, act on it.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_layout_user_blocked)
        val dialogSubtitleTextView: TextView = dialog.findViewById(R.id.dialogSubtitleTextView)

        val dialogSubtitle2TextView: TextView = dialog.findViewById(R.id.dialogSubtitle2TextView)
        dialogSubtitle2TextView.visibility = View.GONE

        dialogSubtitleTextView.text = msg

        val backButton: Button = dialog.findViewById(R.id.backButton)
        backButton.text = getString(R.string.cancel)

        dialog.findViewById<Button>(R.id.okButton).setOnClickListener(DismissRetryClickListener(dialog, this))

        backButton.setOnClickListener(TokenDismissFinishListener(dialog, this))
        // Display waits 2000 ms and is skipped if the activity is finishing by then, so no dialog
        // opens on a closing window.
        Handler().postDelayed({
            if(!this.isFinishing)
                dialog.show()
        }, 2000)
    }
    /**
     * Parses the stored driver status JSON, using "{}" when absent, and returns its abastecimento
     * field; checkToken is reached only when this is true.
     */
    fun isRefueling(): Boolean = Gson().fromJson(getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getString("prefs_driver_status", "{}"), DriverStatusResponse::class.java).abastecimento



    override fun onDestroy() {
        super.onDestroy()
        // The timer is static and its task holds this activity, so it is cancelled here to stop
        // ticks after destruction.
        countdownTimer?.cancel()
    }
}

/*
 * Provides the shared behaviour of the app's activities: a loading overlay tracked in
 * fragmentStack, error fragments laid over android.R.id.content, back handling gated by
 * onBackPressedEnabled, a session-expiry timer chain and register-processing flags in shared
 * preferences. onCreate, onStart and every user interaction call startSessionTimers, which cancels
 * any running timers and dialog and then starts a fresh 29-minute infoTimer. When that timer
 * finishes it shows a warning dialog and starts a SessionCountdownTimer. The companion's
 * inBackground and startedActivities are shared by every instance and updated from onStart and
 * onStop, and onResume uses them with timerFinished to send the user to LoginActivity.
 * ConnectivityReceiver reads the same preference keys that setProcessingStatus and
 * resetProcessingStatus write.
 */
package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.connection.ConnectionMonitor
import app.util.getLogin
import app.util.hasRegisterInProcessing
import app.util.isFirstAccessComplete
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.HomeType
import br.com.garlebex.roadcardapp.data.model.ProblemType
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity
import br.com.garlebex.roadcardapp.ui.login.LoginActivity
import br.com.garlebex.roadcardapp.ui.main.MainActivity
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity
import br.com.garlebex.roadcardapp.ui.splash.SplashActivity
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit

/**
 * Base class for every activity in the application
 */
abstract class BaseActivity: AppCompatActivity() {

    /**
     * Read by showLoadingWaitMessage, which shows remainingMillis/1000 seconds, so 4500 shows 4;
     * popFragment resets it to 0.
     */
    @JvmField var remainingMillis = 0L

    /**
     * When the network is back and the stored status is HAS_PROCESSING, DriverCreateService is
     * started again to resume the pending register (by ConnectionMonitor.send, which waits while
     * the app is in the background).
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        /**
         * Does nothing unless isNetworkAvailable finds a connected Wi-Fi or mobile network.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (isNetworkAvailable()) {
                val preferences = context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                // A missing key defaults to NONE, so no resend happens before setProcessingStatus
                // has stored HAS_PROCESSING.
                val status = preferences.getString("doc_in_processing", ProcessingStatus.NONE.toString())
                if (status != null && status.isNotEmpty() && status == ProcessingStatus.HAS_PROCESSING.toString()) {
                    ConnectionMonitor.send(context)
                }
            }
        }
    }

    /**
     * These values are shared by every BaseActivity instance. inBackground is set when the last
     * started BaseActivity stops and cleared when one starts.
     */
    companion object {
        /**
         * Shared by every BaseActivity instance; onStop sets it only when startedActivities
         * reaches 0, and onResume skips the login redirect while it is true.
         */
        var inBackground = false
        /**
         * onStart increments and onStop decrements it. Going from activity A to B, B's onStart
         * makes it 2 before A's onStop makes it 1, so the app is never marked as in background
         * during the switch.
         */
        var startedActivities = 0
        /**
         * Timer started once the session warning dialog is shown
         */
        @JvmField var sessionTimer: CountDownTimer? = null
        /**
         * Timer that kicks in at 29 minutes and then warns the user
         * that his session is about to expire
         */
        var infoTimer: CountDownTimer? = null
    }

    /**
     * Set in infoTimer.onFinish; the warning dialog is built only while it is true.
     */
    var sessionExpired = false
    /**
     * Checked by onResume: when true and the app is in the foreground, LoginActivity is started
     * with the task cleared.
     */
    @JvmField var timerFinished = false
    /**
     * Holds at most one loading fragment, because showLoading adds only when the list is empty and
     * popFragment removes index 0.
     */
    val fragmentStack = ArrayList<Fragment>()
    /**
     * Set to this activity in onStart. Both onResume and the session dialog need it non-null, and
     * both cast it to Activity.
     */
    var activeContext: Context? = null
    /**
     * The session warning dialog. startSessionTimers cancels it before restarting the timers, so
     * any interaction closes a showing warning.
     */
    @JvmField var dialog: Dialog? = null

    /**
     * Observes error messages and displays them to the user
     */
    fun observeErrorMessage(baseViewModel: DriverInfoViewModel, msg: String = "") {
        // The observer is bound to this activity's lifecycle, so no messages are delivered after
        // it is destroyed.
        baseViewModel.done.observe(this, MessageResultAction(this, msg))
    }

    /**
     * Shows the loading view of the app
     */
    fun showLoading(msg: String = "", requestTimerLoading: Boolean = false) {
        // A second call while an overlay is up does nothing, so repeated calls never stack loading
        // screens.
        if (fragmentStack.isEmpty()) {
            val messageLoadingFragment = LoadingFragment().also {
                val bundle = Bundle().apply {
                    // An empty msg leaves the key absent rather than storing an empty string.
                    if (msg.isNotEmpty()) putString("messageLoadingArgs", msg)
                    putBoolean("timerLoadingArgs", requestTimerLoading)
                }
                it.arguments = bundle
            }
            addFragment(messageLoadingFragment, "LoadingScreenFragment")
            fragmentStack.add(messageLoadingFragment)
        }
    }

    /**
     * Removes the current fragment on the screen
     */
    fun popFragment() {
        // Takes the oldest tracked fragment (index 0), or null when nothing is tracked.
        val fragment= fragmentStack.takeIf { it.isNotEmpty() }?.get(0)
        val fragmentManager = supportFragmentManager
        fragment?.let {
            // Fragment transactions and popBackStack throw IllegalStateException once state is
            // saved, so both are skipped then. The fragment is still dropped from fragmentStack
            // below, which lets showLoading add a new one.
            if (!fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(fragment).commit()
                // addFragment put the transaction on the back stack, so this also removes that
                // entry.
                fragmentManager.popBackStack()
            }
        }
        fragment?.let { fragmentStack.remove(it) }
        // Runs even when nothing was tracked. Because onStart calls popFragment, every start
        // re-enables back and clears the countdown.
        remainingMillis = 0
        onBackPressedEnabled = true
    }

    /**
     * Initializes the timer based on the context the activity is in
     */
    fun startSessionTimers(context: Context) {
        // Cancelling first makes each call restart the window from zero: a touch at minute 28
        // moves the warning to minute 57.
        if (dialog != null) dialog!!.cancel()

        if (infoTimer != null)
            infoTimer?.cancel()

        if (sessionTimer != null)
            sessionTimer!!.cancel()

        // Login, splash, first-access and processing screens get no timers. The old timers are
        // already cancelled, so opening one of these screens stops the countdown.
        if(context is SplashActivity ||
            context is LoginActivity ||
            context is FirstAccessActivity ||
            context is ProcessingRegisterActivity) return
        // No timers run without a stored login (empty cpf or password), before first access is
        // complete, or while a register is processing.
        if(getLogin().cpf.isNullOrEmpty() ||
            getLogin().password.isNullOrEmpty() ||
            !isFirstAccessComplete() ||
            hasRegisterInProcessing()
        ) {
            return
        }

        // 29 × 60 × 1000 = 1,740,000 ms, ticking every second; onTick only logs the remaining time
        // as hh:mm:ss.
        infoTimer = object : CountDownTimer(29 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec: String = String.format(
                    "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                Log.e("TIMER", "FIRST TIME -----------------------------$sec")
            }

            override fun onFinish() {
                Log.e("TIMER","DONE FIRST TIME-----------------------------dialogInfoSession")
                cancel()
                sessionExpired = true
                try {
                    // The dialog is attached to this activity, while the finishing check below
                    // uses activeContext; nothing happens before onStart has set it.
                    val currentContext = activeContext
                    if(currentContext !=null && sessionExpired) {
                        dialog = Dialog(this@BaseActivity)
                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog?.setCancelable(false)
                        dialog?.setContentView(R.layout.dialog_layout)
                        val message = dialog?.findViewById<TextView>(R.id.dialogSubtitleTextView) as TextView
                        message.text = getString(R.string.session_one_minute_message)
                        val ok = dialog?.findViewById<Button>(R.id.okButton) as Button
                        // Showing a dialog on a finishing activity can throw a window token error,
                        // so the dialog is skipped there, but the follow-up countdown still
                        // starts.
                        if (!(currentContext as Activity).isFinishing) {
                            dialog?.show()
                        }
                        ok.setOnClickListener(DismissDialogListener(this@BaseActivity))
                        // The follow-up countdown sits in the shared companion field, so the next
                        // startSessionTimers call from any activity cancels it.
                        sessionTimer = SessionCountdownTimer(currentContext, this@BaseActivity).also {
                            it.start()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while building the dialog is reported to Crashlytics under a key
                    // naming this step, and the timer chain stops there.
                    FirebaseCrashlytics.getInstance().setCustomKey("BaseActivity", "dialogInfoSession()")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }

        infoTimer?.start()
    }

    /**
     * Reset shared preferences with vallue NONE
     */
    fun resetProcessingStatus(context: Context) {

        // Both keys go to the file that ConnectivityReceiver reads, so network changes no longer
        // trigger a resend. apply() writes asynchronously.
        context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
            .putString("doc_in_processing", ProcessingStatus.NONE.toString()).apply()

        context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
            .putString("type_processing", ProcessingStatus.NONE.toString()).apply()
    }

    /**
     * Marks a register as in processing and stores whether it creates or updates the account
     */
    public fun setProcessingStatus(context: Context) {

        context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
            .putString("doc_in_processing", ProcessingStatus.HAS_PROCESSING.toString()).apply()

        // Reads this activity's own intent, not the context's. A missing extra gives false, which
        // stores TYPE_UPDATE.
        val createAccount = intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
        context.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
            .putString("type_processing", if(createAccount) ProcessingStatus.TYPE_CREATE.toString() else ProcessingStatus.TYPE_UPDATE.toString()).apply()
    }

    /**
     * Sets the title of the back button
     * @param title The title
     * @param large Flag that indicates if the font has bigger size
     */
    fun setToolbarTitle(title: String, large: Boolean = false) {
        // The layout must contain titleOfBackButton and backButtonImage, otherwise these calls
        // fail.
        findViewById<TextView>(R.id.titleOfBackButton).text = title
        // setTextSize(float) uses sp units.
        if (large) findViewById<TextView>(R.id.titleOfBackButton).textSize = 16f
        findViewById<ImageView>(R.id.backButtonImage).setOnClickListener(ExecuteBackClickListener(this))
    }

    /**
     * While back is disabled, finishing is replaced by the wait toast.
     */
    open fun executeBack(view: View?) {
        if (onBackPressedEnabled) {
            finish()
        } else {
            showLoadingWaitMessage()
        }
    }

    /**
     * Displays the generic error screen for the given problem type
     */
    fun showGenericError(problemType: ProblemType, closeListener: ErrorFragment.CloseListener? = null) {
        // Unlike the loading overlay, this fragment is not put in fragmentStack;
        // ErrorRetryListener finds it by the tag "GenericErrorFragment" instead.
        val fragmentError = ErrorFragment().also {
            val bundle = Bundle().apply { putSerializable("problemType", problemType) }
            it.arguments = bundle
        }
        fragmentError.closeListener = closeListener
        addFragment(fragmentError, "GenericErrorFragment")
    }

    /**
     * Observes session timeout state
     */
    public fun observeSessionState(baseViewModel: DriverInfoViewModel) {
        baseViewModel.error.observe(this, LoginErrorAction(this))
    }

    fun addFragment(fragment: Fragment, fragmentTag: String) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().also {
            // The fragment is added over android.R.id.content, on top of the whole layout.
            // commitAllowingStateLoss lets the transaction run after state is saved, but it can be
            // lost if the activity is recreated.
            it.add(android.R.id.content, fragment, fragmentTag)
            it.addToBackStack("BACKSTACK").commitAllowingStateLoss()
        }
    }

    fun startTutorialWithDefault(context: Context, tutoType: String, skipImg: String = "NONE") {
        val tutorialDefaultActivityIntent = Intent(context, TutorialDefaultActivity::class.java)
        // tutoType is the extra's key, not its value, and it is always stored as true.
        tutorialDefaultActivityIntent.putExtra(tutoType, true)
        tutorialDefaultActivityIntent.putExtra("SKIP_IMAGE_NAME", skipImg)
        startActivity(tutorialDefaultActivityIntent)
    }

    fun showLoadingWaitMessage() {
        // For example, remainingMillis 12,345 shows 12.
        Toast.makeText(this, String.format(getString(R.string.loading_wait), remainingMillis/1000), Toast.LENGTH_LONG).show()
    }

    override fun onBackPressed() {
        // With a tracked overlay, back closes it instead of leaving the screen; while back is
        // disabled, only the toast appears.
        if (onBackPressedEnabled) {
            if (fragmentStack.isNotEmpty()) popFragment() else super.onBackPressed()
        } else {
            showLoadingWaitMessage()
        }
    }

    override fun onResume() {
        super.onResume()

        /**
         * If the app is somehow minimized and the timer runs out
         * push login activity to front after session expires
         */
        try {
            // Redirects only when this activity has started and the app is in the foreground.
            if(activeContext !=null && !inBackground) {
                if (timerFinished) {
                    val intent = Intent(activeContext,
                        LoginActivity::class.java).apply {
                        putExtra("bringToFront", "bringToFrontFalse")
                        putExtra("AUTOMATIC_LOGIN", "DENY")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // Assigning flags replaces the two addFlags calls with the same pair.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    (activeContext as Activity).finish()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("BaseActivity", "onResume()")
            FirebaseCrashlytics.getInstance().setCustomKey("appBackgrounded", inBackground)
            FirebaseCrashlytics.getInstance().setCustomKey("timerFinished", timerFinished)
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first result is checked. On grant, a local broadcast "mapBroadcast" is sent
            // with that extra set to true.
            7 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent("mapBroadcast").also {
                        it.putExtra("mapBroadcast", true)
                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                } else {
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG).show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Gates onBackPressed and executeBack; popFragment sets it back to true.
     */
    var onBackPressedEnabled: Boolean = true

    /**
     * checks is the device is connected to Wi-Fi / Mobile network
     */
    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isAvailable = false
        val networkInfo = manager.allNetworkInfo
        // Returns true if any Wi-Fi or mobile network is both connected and available; other
        // network types are ignored.
        for (network in networkInfo) {
            if (network.type == ConnectivityManager.TYPE_WIFI) {
                if (network.isConnected && network.isAvailable)
                    isAvailable = true
            }
            if (network.type == ConnectivityManager.TYPE_MOBILE) {
                if (network.isConnected && network.isAvailable)
                    isAvailable = true
            }
        }
        return isAvailable
    }

    fun openMainActivity(context: Context, homeType: HomeType) {
        val goToMain = Intent(context, MainActivity::class.java)
        goToMain.putExtra("homeTypeParam", homeType.name)
        // After starting MainActivity, this activity finishes so it is not left behind it.
        goToMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(goToMain)
        finish()
    }

    /**
     * Activity life cycle
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Also called directly from onStart.
        inBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded(){
        inBackground = true
    }

    override fun onStop() {
        super.onStop()
        // The count is decremented before the comparison, so only the activity whose stop brings
        // the count to 0 marks the app as in background.
        if (--startedActivities == 0) onAppBackgrounded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onStart calls it again right after.
        startSessionTimers(this)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        /**
         * Timer that kicks in at 29 minutes and after that it warns the user
         * that his session is about to expired.
         */
        startSessionTimers(this)
    }

    override fun onStart() {
        super.onStart()
        // Counted before the foreground flag is set.
        startedActivities++
        onAppForegrounded()
        ConnectionMonitor.resume(this)
        // Clears any loading overlay left over from before the stop and re-enables back.
        popFragment()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Set before the timers start, so the session dialog can find it.
        activeContext = this
        startSessionTimers(this)
    }

    fun forceUpperCase(editText: EditText) {
        val current = editText.filters
        // The existing filters are copied and AllCaps is appended, so filters such as a length
        // limit still apply. Each call appends another AllCaps.
        val newInputFilter = arrayOfNulls<InputFilter>(current.size + 1)
        System.arraycopy(current, 0, newInputFilter, 0, current.size)
        newInputFilter[current.size] = InputFilter.AllCaps()
        editText.filters = newInputFilter
    }

    fun addMissingPermission(permissionsList: MutableList<String>, permission: String) {
        // Only permissions not yet granted are added.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
        }
    }

    fun setFieldValidity(editText: EditText, invalidText: TextView, isValid: Boolean?) {
        when (isValid) {
            true -> {
                editText.setBackgroundResource(R.drawable.background_input_gray)
                invalidText.visibility = View.GONE
            }
            false -> {
                editText.setBackgroundResource(R.drawable.background_input_red)
                invalidText.visibility = View.VISIBLE
            }
            // null leaves the field's look unchanged.
            null -> {}
        }
    }


}

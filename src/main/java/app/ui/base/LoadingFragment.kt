/*
 * Shows a blocking loading screen that can carry a custom message and can start a countdown on the
 * host activity. It reads "messageLoadingArgs" and "timerLoadingArgs" from its arguments, and the
 * host must be a BaseActivity whenever the timer flag is true.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import br.com.garlebex.roadcardapp.R

class LoadingFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.loading_screen
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        retainInstance = true
        val context: Context = activity!!
        val loadingView = getRootView().findViewById<RelativeLayout>(R.id.loading)
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(loadingView.windowToken, 0)
        // Passing null still makes the root clickable with no action, so taps stop here instead of
        // reaching views underneath.
        getRootView().setOnClickListener(null)

        val message = arguments?.getString("messageLoadingArgs")

        if (message != null && message.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.progressTitle).text = message
        }

        val startTimer = arguments?.getBoolean("timerLoadingArgs")

        if (startTimer != null && startTimer) {
            val base = activity!! as BaseActivity
            base.remainingMillis = 0
            base.onBackPressedEnabled = false
            val timer = TickCountdownTimer(base)
            timer.start()
        }
    }
}

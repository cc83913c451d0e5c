package app.connection

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.services.DriverCreateService

/**
 * Watches the device's internet connection for the whole app. Whenever a connection comes up and
 * a register upload is pending ("doc_in_processing" is HAS_PROCESSING), DriverCreateService is
 * started to send it, as BaseActivity.ConnectivityReceiver does on the main screen.
 */
object ConnectionMonitor {

    private var callback: ConnectivityManager.NetworkCallback? = null

    /** Set when the upload's start came while the app was in the background. */
    private var waiting = false

    /**
     * Registers the monitor once; later calls do nothing.
     */
    fun start(context: Context) {
        if (callback != null) return
        val appContext = context.applicationContext
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val status = appContext.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                    .getString("doc_in_processing", ProcessingStatus.NONE.toString())
                if (status == ProcessingStatus.HAS_PROCESSING.toString()) {
                    send(appContext)
                }
            }
        }.also { manager.registerNetworkCallback(request, it) }
    }

    /**
     * Starts DriverCreateService. Android 8.0+ refuses a service start from the background, so
     * there the start waits for the app's return (resume).
     */
    fun send(context: Context) {
        if (BaseActivity.inBackground) waiting = true
        else context.startService(Intent(context, DriverCreateService::class.java))
    }

    /**
     * Called as a screen starts: sends the upload whose start waited in the background.
     */
    fun resume(context: Context) {
        if (waiting) {
            waiting = false
            send(context)
        }
    }
}

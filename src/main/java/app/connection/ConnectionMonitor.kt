package app.connection

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.services.DriverCreateService

/**
 * Watches the device's internet connection for the whole app. Whenever a connection comes up and
 * a register upload is pending ("doc_in_processing" is HAS_PROCESSING), DriverCreateService is
 * started to send it, as BaseActivity.ConnectivityReceiver does on the main screen.
 */
object ConnectionMonitor {

    private var callback: ConnectivityManager.NetworkCallback? = null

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
                    appContext.startService(Intent(appContext, DriverCreateService::class.java))
                }
            }
        }.also { manager.registerNetworkCallback(request, it) }
    }
}

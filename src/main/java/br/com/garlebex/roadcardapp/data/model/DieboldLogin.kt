/*
 * Builds a login request body whose JSON keys come from @SerializedName. Channel, return score and
 * the second user info have fixed defaults. The ip defaults to the device's IPv4 address, which
 * the companion looks up each time an instance is built without an explicit ip.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

data class DieboldLogin(
    @SerializedName("channel") val channel: Int = 1,
    @SerializedName("ip") val ip: String = getIPAddressV4(),
    @SerializedName("operation") val operation: String,
    @SerializedName("return_score") val returnScore: Boolean = false,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("user_info_1") val userInfo1: String,
    @SerializedName("user_info_2") val userInfo2: String = "apppamcard"
) {
    companion object {
        // Returns the first non-loopback IPv4 address of the device, or an empty string.
        @Suppress("DEPRECATION")
        private fun getIPAddressV4(): String {
            // Any exception while listing interfaces is printed, and the method then falls back to
            // an empty string.
            try {
                val interfaces: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (buf: NetworkInterface in interfaces) {
                    val addressList = Collections.list(buf.inetAddresses)
                    for (addr: InetAddress in addressList) {
                        if (!addr.isLoopbackAddress) {
                            // Uppercasing leaves a dotted IPv4 string unchanged.
                            val defaultInetAddress = addr.hostAddress.toUpperCase()
                            if (addr is Inet4Address) {
                                return defaultInetAddress
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return ""

        }
    }
}

/*
 * Stores and reads app state in one private SharedPreferences file. This covers login and driver
 * records as Gson JSON, auth tokens, processing and first-access flags, timeouts and the last
 * plate. Writes use apply, which updates memory at once and persists in the background. saveLogin
 * AES-encrypts and Base64-encodes the login password, and getLogin reverses this, so both must
 * keep the same key and cipher settings.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import br.com.garlebex.roadcardapp.data.model.FirstAccessStatus
import br.com.garlebex.roadcardapp.data.model.Login
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.Notification
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus
import br.com.garlebex.roadcardapp.data.network.response.TokenResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Returns "Bearer " plus the stored access token, or an empty string when nothing is stored or the
 * JSON fails to parse.
 */
fun Context.getAuthorizationHeader(): String {
    val tokenJson = getPreferences().getString("accessToken", null)
    var tokenResponse: TokenResponse? = null
    if (tokenJson != null) {
        try {
            tokenResponse = Gson().fromJson(tokenJson, TokenResponse::class.java)
        } catch (e: Exception) {
            // Ignore parse error...
        }
    }
    return if (tokenResponse != null) "Bearer ${tokenResponse.accessToken}" else ""
}

fun Context.getLogin(): Login {
    val loginStrJson = getPreferences().getString("prefs_login", "{}")
    // A missing entry parses the "{}" default into a Login with default fields, so the password
    // check then skips decryption.
    return Gson().fromJson(loginStrJson, Login::class.java).also { login ->
        //noinspection  Constant Conditions
        if (login.password != null && login.password!!.isNotEmpty()) {
            try {
                val secretKey = SecretKeySpec("PLACEHOLDER_AES_KEY_32_BYTES_000".toByteArray(), "AES")
                val cipher: Cipher = Cipher.getInstance("AES")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)
                val originalBytes = cipher.doFinal(Base64.decode(login.password, Base64.DEFAULT))
                login.password = String(originalBytes, Charset.forName("utf-8"))
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }
    }
}

fun Context.saveLogin(login: Login) {

    // This replaces the password on the caller's own Login object, so after the call that object
    // holds ciphertext rather than the plaintext.
    if (login.password != null && login.password!!.isNotEmpty()) {
        val secretKey = SecretKeySpec("PLACEHOLDER_AES_KEY_32_BYTES_000".toByteArray(), "AES")
        val cipher: Cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        login.password = Base64.encodeToString(cipher.doFinal(login.password?.toByteArray(Charset.forName("utf-8"))), Base64.DEFAULT)
    }

    val prefsEdit = getPreferences().edit()
    val gson = Gson()
    val loginJson =  gson.toJson(login)
    prefsEdit.putString("prefs_login", loginJson ?: "{}").apply()
}

/**
 * Prefers the login CPF, then the driver record's, and returns an empty string when both are null
 * or empty.
 */
fun Context.getUserCpf(): String {
    val loginCpf = getLogin().cpf
    if (loginCpf != null && loginCpf.isNotEmpty()) return loginCpf

    val mid = getMidDriver().cpf
    if (mid != null && mid.isNotEmpty()) return mid

    return ""
}

fun Context.getDeviceId(): String? {
    return getPreferences().getString("prefs_device_id", null)
}


fun Context.getMidDriver(): MidDriver {
    // With no stored driver, the "{}" default parses to a MidDriver with default fields.
    val prefsGetMidDriver = getPreferences().getString("prefs_mid_driver","{}")

    return Gson().fromJson(prefsGetMidDriver, MidDriver::class.java)
}

fun Context.getPreferences(): SharedPreferences {
    return getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
}

fun Context.getLastDateSync(): String? {
    return getPreferences().getString("lastDateSync", "")
}

fun Context.getLatsPlateUsed(): String? {
    return getPreferences().getString("prefs_lats_plate_used", "")
}

fun Context.getNotifications(): ArrayList<Notification> {
    // A missing entry yields an empty list from the "[]" default. Malformed JSON also gives an
    // empty list after printing the trace.
    return try {
        Gson().fromJson(getPreferences().getString("prefsnotifications", "[]"),
            object : TypeToken<ArrayList<Notification>>() {}.type)
    } catch (exception: Exception) {
        exception.printStackTrace()
        arrayListOf()
    }
}

fun Context.getIpAddress(): String {
    return getPreferences().getString("0.0.0.0", "0.0.0.0") ?: ""
}

fun Context.isFirstAccessComplete(): Boolean {
    // Returns true only when the stored text equals COMPLETE's string form. A missing entry falls
    // back to NONE and gives false.
    getPreferences().getString("prefs_first_access",FirstAccessStatus.NONE.toString())?.let {
        if (it.isNotEmpty() && it == FirstAccessStatus.COMPLETE.toString())
            return true
    }
    return false
}

fun Context.hasRegisterInProcessing(): Boolean {
    getPreferences().getString("register_in_processing", ProcessingStatus.NONE.toString())?.let {
        if (it.isNotEmpty() && it == ProcessingStatus.HAS_REGISTER_IN_PROCESSING.toString()) return true
    }
    return false
}

/**
 * Matches the stored type exactly against the argument. An absent entry compares NONE's string
 * form instead.
 */
fun Context.isProcessingType(typeProcessing: String): Boolean {
    getPreferences().getString("type_processing", ProcessingStatus.NONE.toString())?.let {
        if (it.isNotEmpty() && it == typeProcessing) return true
    }
    return false
}

fun Context.saveMidDriver(mid: MidDriver) {

    val gson = Gson()
    val jsonMidDriver =  gson.toJson(mid)
    getPreferences().edit().putString("prefs_mid_driver", jsonMidDriver).apply()
}

fun Context.setDriverBlocked(isBlocked: Boolean) {
    getPreferences().edit().putBoolean("prefs_driver_blocked", isBlocked).apply()
}

fun Context.saveLong(prefrsArgs: String, longData: Long) {
    getPreferences().edit().putLong(prefrsArgs, longData).apply()
}

@SuppressLint("DefaultLocale")
fun Context.saveLatsPlateUsed(latsPlate: String?) {
    if (latsPlate == null || latsPlate.isEmpty()) return
    getPreferences().edit().putString("prefs_lats_plate_used", latsPlate.toUpperCase()).apply()

}

fun Context.saveAuthToken(authorization: String) {
    getPreferences().edit().putString("prefs_pamcard_auth", authorization).apply()
}

fun Context.saveAuthRefreshToken(authorization: String) {
    getPreferences().edit().putString("prefs_pamcard_auth_refresh", authorization).apply()
}

fun Context.saveDocInProcessing(status: String) {
    getPreferences().edit().putString("doc_in_processing", status).apply()
}

fun Context.saveRegisterInProcessing(status: String) {
    getPreferences().edit().putString("register_in_processing", status).apply()
}

fun Context.saveRequestTimeout(timeout: Int) {
    getPreferences().edit().putInt("prefs_request_timeout", timeout).apply()
}

fun Context.saveFirstAccessStatus(status: String) {
    getPreferences().edit().putString("prefs_first_access", status).apply()
}

fun Context.saveProcessingType(typeProcessing: String) {
    getPreferences().edit().putString("type_processing", typeProcessing).apply()
}

package app.token

import app.api.repository.DriverRepository
import app.api.repository.IpRepository
import app.ui.base.DriverInfoViewModel
import br.com.garlebex.roadcardapp.data.model.DieboldLogin
import br.com.garlebex.roadcardapp.data.model.DieboldLoginOperation
import br.com.garlebex.roadcardapp.data.network.response.DieboldLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.MutableLiveData

/**
 * Token state shared by the login and token screens: reports the driver's session to the server
 * (the Diebold login) and publishes the answer, which tells whether this device may use the token.
 */
class TokenViewModel(val driverRepository: DriverRepository, val ipRepository: IpRepository) : DriverInfoViewModel() {

    /** The server's answer; null when the reply had no body. */
    val tokenResponse = MutableLiveData<DieboldLoginResponse?>()
    val errorMessage = MutableLiveData<Throwable>()

    /**
     * Posts the session (id, CPF, operation and ip) to motorista/{cpf}/analytics. Either outcome
     * clears the busy state.
     */
    fun trackEvent(cpf: String, sessionId: String, operation: DieboldLoginOperation, ip: String) {
        val body = DieboldLogin(ip = ip, operation = operation.value, sessionId = sessionId, userInfo1 = cpf)
        driverRepository.dieboldLogin(cpf, body).enqueue(object : Callback<DieboldLoginResponse> {
            override fun onResponse(call: Call<DieboldLoginResponse>, response: Response<DieboldLoginResponse>) {
                clearDone()
                tokenResponse.setValue(response.body())
            }

            override fun onFailure(call: Call<DieboldLoginResponse>, t: Throwable) {
                clearDone()
                errorMessage.setValue(t)
            }
        })
    }
}

/*
 * Handles the reply to the driver-data request in the login flow and either starts a second
 * request or reports the failure through the view model. A successful reply with a body reads the
 * driver's cpf and phones, asks the view model for a phone pair, and enqueues a driver-status
 * request whose reply goes to a DriverStatusCallback. That callback gets the same view model, cpf
 * and login response. Any other reply posts to the view model's LiveData instead.
 */
package app.driver.login

import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse
import p.a.a.a.b2.prefs.LastDownloadCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriverLoginCallback(
    private val presenter: LoginViewModel,
    private val loginResponse: LoginResponse,
    private val password: String,
    private val listener: LastDownloadCache
) : Callback<MidDriver> {

    /**
     * On a network failure the loading indicator is hidden and the error is posted.
     */
    override fun onFailure(call: Call<MidDriver>, t: Throwable) {
        presenter.clearDone()
        presenter.errorLiveData.postValue(t)
    }

    override fun onResponse(call: Call<MidDriver>, response: Response<MidDriver>) {
        // A successful reply with a null body skips this block and reaches the error branch below,
        // since a 2xx code is never 412.
        if (response.isSuccessful) {
            response.body()?.let { driver ->
                presenter.also { viewModel ->
                    val myLoginResponse = loginResponse
                    val myPassword = password

                    // A missing cpf is sent as an empty string, and a missing phone list as an
                    // empty list.
                    val cpf = driver.cpf.orEmpty()
                    val phonePair = viewModel.getMobilePhone(driver.phones ?: arrayListOf())
                    viewModel.driverRepository.getDriverStatus(cpf, phonePair.first, phonePair.second, myPassword)
                        .enqueue(DriverStatusCallback(viewModel, cpf, myLoginResponse))
                }
                // Returning here keeps the error handling below from also running after the status
                // request has been enqueued.
                return
            }
        }

        if (response.raw().code() == 412) { // 412 PRECONDITION FAILED
            // This case only turns loading off and posts no error.
            presenter.loadingLiveData.postValue(false)

        } else {
            presenter.also { viewModel ->
                viewModel.clearDone()
                viewModel.errorLiveData.postValue(Throwable("Error fetching Driver data"))
            }
        }
    }
}

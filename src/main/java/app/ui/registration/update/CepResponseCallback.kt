package app.ui.registration.update

import br.com.garlebex.roadcardapp.data.model.Address
import br.com.garlebex.roadcardapp.data.network.response.CepResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import r.f_2

class CepResponseCallback(private val viewModel: UpdateRegisterViewModel): Callback<CepResponse> {

    override fun onResponse(call: Call<CepResponse>, response: Response<CepResponse>) {
        // The body is null when the service answers with an error status.
        val cepResponse = response.body()
        val pair = when {
            cepResponse == null -> f_2<Address, Int>(null, response.code())
            // A missing body, or a successful call whose body reports error, gives a null address.
            // Every other case wraps the body, and all keep the code.
            response.isSuccessful && cepResponse.error -> f_2<Address, Int>(null, response.code())
            else -> f_2(Address(cepResponse), response.code())
        }
        viewModel.addressResult.value = pair
        viewModel.loading = cepResponse?.error == true

        viewModel.clearDone()

    }

    override fun onFailure(call: Call<CepResponse>, t: Throwable) {
        viewModel.clearDone()
        // On transport failure the result is null and the throwable goes to error.
        viewModel.addressResult.value = null
        viewModel.error.value = t
    }
}

/*
 * Retrofit callback that posts the result of a CEP lookup to the view model's addressResult and
 * calls clearDone on the view model on every path, so it is notified whether the call fails or
 * returns.
 */
package app.cep

import br.com.garlebex.roadcardapp.data.model.Address
import br.com.garlebex.roadcardapp.data.network.response.CepResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CepLookupCallback(
    private val presenter: DriverRegisterViewModel,
) : Callback<CepResponse> {

    override fun onFailure(call: Call<CepResponse>, t: Throwable) {
        presenter.clearDone()
        presenter.addressResult.value = null
    }

    override fun onResponse(call: Call<CepResponse>, response: Response<CepResponse>) {
        // A successful response whose body has error set posts r.f_2 with a null address;
        // otherwise the body becomes an Address, or null is posted when there is no body.
        when (response.isSuccessful && response.body()?.error == true) {
            true -> presenter.addressResult.value = r.f_2(null, response.code())
            else -> {
                when (val body = response.body()) {
                    null -> presenter.addressResult.value = null
                    else -> presenter.addressResult.value = r.f_2(Address(body), response.code())
                }
                presenter.clearDone()
            }
        }
        presenter.clearDone()
    }

}

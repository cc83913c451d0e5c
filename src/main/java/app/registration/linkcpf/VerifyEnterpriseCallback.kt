package app.registration.linkcpf

import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.random.Random

/**
 * Puts the result in verifyResult: an empty response for 422, the body with one field marked for
 * 200, and null for everything else.
 */
class VerifyEnterpriseCallback(private val viewModel: LinkCpfViewModel): Callback<VerifyEnterpriseResponse> {

    override fun onResponse(call: Call<VerifyEnterpriseResponse>, response: Response<VerifyEnterpriseResponse>) {
        when(response.code()) {
            // A non-null empty response lets observers tell 422 apart from the null set for other
            // errors.
            422 -> {
                viewModel.verifyResult.value = VerifyEnterpriseResponse()
            }
            200 -> {
                val verifyResponse = response.body()
                if (verifyResponse != null) {
                    // Stored first because the loop below checks and marks the view model's
                    // object, not the local.
                    viewModel.verifyEnterpriseResponse = verifyResponse

                    // Randomly pick one of the available fields and mark it
                    while (!viewModel.verifyEnterpriseResponse.allFalse()) {
                        // nextInt(0,4) draws 0 to 3, so the else branch is never taken. The break
                        // runs only after an available field has been marked.
                        when(Random.nextInt(0,4)) {
                            0 -> {
                                if (viewModel.verifyEnterpriseResponse.isCep) {
                                    viewModel.verifyEnterpriseResponse.mark(isCep = true)
                                    break
                                }
                            }
                            1 -> {
                                if (viewModel.verifyEnterpriseResponse.isCard) {
                                    viewModel.verifyEnterpriseResponse.mark(isCard = true)
                                    break
                                }
                            }
                            2 -> {
                                if (viewModel.verifyEnterpriseResponse.isAccount) {
                                    viewModel.verifyEnterpriseResponse.mark(isAccount = true)
                                    break
                                }
                            }
                            3 -> {
                                if (viewModel.verifyEnterpriseResponse.isTelephone) {
                                    viewModel.verifyEnterpriseResponse.mark(isTelephone = true)
                                    break
                                }
                            }
                            else -> {}
                        }
                    }

                    viewModel.verifyResult.value = viewModel.verifyEnterpriseResponse
                } else {
                    viewModel.verifyResult.value = null
                }
            }
            else -> {
                viewModel.verifyResult.value = null
            }
        }
        // This runs after every status branch, including 422, empty bodies and other codes.
        viewModel.hideLoading()
    }

    override fun onFailure(call: Call<VerifyEnterpriseResponse>, t: Throwable) {
        viewModel.hideLoading()
        viewModel.verifyResult.value = null
    }
}

/*
 * Handles the server reply to a driver upload by updating the shared InsuranceViewModel. A success
 * marks the vehicle document as under analysis and selects the given driver. A 422 or a network
 * failure clears the selection. Every path ends with clearDone.
 */
package app.insurance.questions

import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.data.model.NameDocument
import br.com.garlebex.roadcardapp.data.model.StatusProfileDocuments
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MidDriverUploadCallback(
    private val viewModel: InsuranceViewModel,
    private val driver: MidDriver?
) : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // Only 200 and 422 change the selected driver. Other codes leave it as is, but
        // clearDone still runs.
        when (response.code()) {
            200 -> {
                (viewModel.driver?.images as ArrayList<MidImage>).add(MidImage("", "", ""))
                val images: List<MidImage>? = viewModel.driver?.images
                if (!images.isNullOrEmpty()) {
                    // The stored document list is loaded, only the first DocVehicle entry gets
                    // UnderAnalysis, and the whole list is saved back.
                    val documentsViews = viewModel.model.loadDocuments()
                    for (document in documentsViews) {
                        if (document.name == NameDocument.DocVehicle.value) {
                            document.status = StatusProfileDocuments.UnderAnalysis
                            break
                        }
                    }
                    viewModel.model.saveDocuments(documentsViews)
                }
                // Selects the driver passed to the constructor, not viewModel.driver.
                viewModel.selectedDriver.value = driver
            }
            422 -> viewModel.selectedDriver.value = null
        }
        viewModel.clearDone()
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // A failure is handled the same way as a 422.
        viewModel.selectedDriver.value = null
        viewModel.clearDone()
    }
}

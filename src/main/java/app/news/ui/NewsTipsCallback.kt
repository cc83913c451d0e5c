/*
 * Turns a news or tips response into a list on the view model's newsLiveData, converting by the
 * current tipsLiveData mode, while a non-200 status, missing body or network failure posts null.
 */
package app.news.ui

import br.com.garlebex.roadcardapp.data.model.NewsOrTips
import br.com.garlebex.roadcardapp.data.network.response.NewsTipsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsTipsCallback(private val viewModel: NewsViewModel) : Callback<NewsTipsResponse> {

    override fun onResponse(call: Call<NewsTipsResponse>, response: Response<NewsTipsResponse>) {
        if (response.code() == 200 && response.body() != null) {
            viewModel.newsLiveData.value = when (viewModel.tipsLiveData.value) {
                // Any mode other than NEWS, including null, is converted as tips.
                NewsOrTips.NEWS -> response.body()!!.toListNews()
                else -> response.body()!!.toListTips()
            }
        } else {
            viewModel.newsLiveData.value = null
        }
    }

    override fun onFailure(call: Call<NewsTipsResponse>, t: Throwable) {
        viewModel.newsLiveData.value = null
    }
}

/*
 * Shows a list of news or tips and opens a details screen for a picked item. onResume copies the
 * mode argument into the view model's tipsLiveData and starts a request. NewsTipsCallback then
 * fills newsLiveData, which the observers attached in onActivityCreated render. Picking an item
 * replaces this fragment with NewsDetailsFragment on the back stack. The shared PlaybackController
 * is paused on pause and released on destroy.
 */
package app.news.ui

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import app.news.details.NewsDetailsFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.util.PlaybackController
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.News
import br.com.garlebex.roadcardapp.data.model.NewsOrTips
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class NewsFragment : BaseFragment(), KodeinAware, NewsSelectionListener {

    override val kodein by closestKodein()

    override fun getLayoutId(): Int = R.layout.fragment_news

    private val viewModelFactory: NewsViewModelFactory by instance()
    /**
     * Built on first access, so the injected factory is read only then, and the view model is
     * scoped to this fragment.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(NewsViewModel::class.java) }

    override fun onNewsSelected(news: News) {
        val ctx = (activity!! as BaseActivity)
        // The current mode goes along so the details screen knows the kind of item, and it can be
        // null if no mode was set.
        val newsOrTips = viewModel.tipsLiveData.value
        val newsDetailsFragment = NewsDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("newsArgs", news)
                putSerializable("newsOrTipsArgs", newsOrTips)
            }
        }
        val fragmentClassName = NewsDetailsFragment::class.java.name
        val ft: FragmentTransaction = ctx.supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, newsDetailsFragment, fragmentClassName)
        // Kept on the back stack so Back returns to this list, whose onResume then requests the
        // list again.
        ft.addToBackStack("BACKSTACK")
        ft.commit()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.newsLiveData.observe(viewLifecycleOwner, NewsListObserver(this))
        viewModel.tipsLiveData.observe(viewLifecycleOwner, TipsLabelObserver(this))

        val parentActivity = (activity as BaseActivity)
        parentActivity.observeErrorMessage(viewModel)
        parentActivity.observeSessionState(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the argument resets the mode each time the fragment returns to
        // the foreground.
        arguments?.apply { viewModel.tipsLiveData.value = getSerializable("newsOrTipsArgs") as NewsOrTips }
        // The back button is hidden only when the flag is present and false, because a missing
        // flag counts as true.
        arguments?.apply { if (!(arguments?.getBoolean("withTitleNewsArgs") ?: true)) hideBackButton() }
        viewModel.markDone()
        // Load the list matching the selected mode; nothing is requested when no mode is set
        when (viewModel.tipsLiveData.value) {
            NewsOrTips.NEWS -> viewModel.driverRepository.getNews().enqueue(NewsTipsCallback(viewModel))
            NewsOrTips.TIPS -> viewModel.driverRepository.getTips().enqueue(NewsTipsCallback(viewModel))
            null -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PlaybackController.release()
    }

    override fun onPause() {
        super.onPause()
        PlaybackController.pause()
    }

    companion object {
        fun newInstance(newsOrTips: NewsOrTips, newsWithTitle: Boolean = true) = NewsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("newsOrTipsArgs", newsOrTips)
                putBoolean("withTitleNewsArgs", newsWithTitle)
            }
        }
    }
}

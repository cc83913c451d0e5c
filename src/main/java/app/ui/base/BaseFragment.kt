/*
 * Provides the base for the app's fragments. It inflates the layout id each subclass returns,
 * keeps the root view, and hands back navigation, loading and error screens to the host activity,
 * which these helpers cast to BaseActivity.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.ProblemType

/**
 * Base class for every fragment in the application
 */
abstract class BaseFragment : Fragment() {

    /**
     * Assigned in onCreateView; calling getRootView earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    companion object {
        const val noResultCode = 0
    }

    /**
     * Go back to a previous fragment
     */
    fun popBackStack() {
        // Does nothing when the fragment is detached.
        activity?.let {
            it.supportFragmentManager?.popBackStack()
        }
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            getLayoutId(), container, false
        )
        return rootView
    }

    fun getRootView():View{
        return rootView
    }

    /**
     * Only works after onCreateView; the cast fails if the view or the id is missing.
     */
    fun hideBackButton() {
        (view?.findViewById<ImageView>(R.id.backButtonImage) as ImageView).setVisibility(View.INVISIBLE)
    }

    fun goBackToActivity() {
        // Removes the activity's tracked loading overlay, not this fragment.
        activity?.let {
            (activity as BaseActivity).popFragment()
        }
    }

    fun setToolbarTitle(title: String) {
        (view?.findViewById<TextView>(R.id.titleOfBackButton) as TextView).text = title
        (view?.findViewById<ImageView>(R.id.backButtonImage) as ImageView).setOnClickListener(RetryClickListener(
            this
        ))
    }

    fun showGenericError(problemType: ProblemType) {
        val baseActivity = (activity as BaseActivity)
        ErrorFragment().also {
            it.arguments = Bundle().apply {
                putSerializable("problemType",problemType)
            }
            // Replaces whatever is in R.id.fragment_container, which the host layout must provide.
            // BaseActivity.showGenericError, by contrast, adds over android.R.id.content.
            baseActivity.supportFragmentManager
                .beginTransaction().replace(R.id.fragment_container, it, "GenericErrorFragment")
                .addToBackStack("BACKSTACK").commitAllowingStateLoss()
        }
    }

    /**
     * Uses the defaults: no message and no timer.
     */
    fun showLoading() {
        (activity as BaseActivity).showLoading()
    }
}

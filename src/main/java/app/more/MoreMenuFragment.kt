/*
 * Builds the "more" menu screen, where each row opens a feature through its own click listener.
 * Each listener receives this fragment, so listeners can call back into it, for example through
 * replaceFragment. A "moreRestrictedArgs" argument hides the menu's main layout. Activity results
 * that reach this fragment are passed on to whichever child fragment is stored in childFragment.
 */
package app.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import br.com.garlebex.roadcardapp.R
import app.menu.DocumentsCache
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.dialog.MessageDialog

class MoreMenuFragment: BaseFragment() {

    @JvmField var adapter: DocumentsCache? = null
    /**
     * When set, this fragment receives every onActivityResult call that reaches the menu.
     */
    @JvmField var childFragment: Fragment? = null
    @JvmField var permissionDialog: MessageDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing argument or a missing bundle both count as unrestricted.
        val moreMenuRestricted = arguments?.getBoolean("moreRestrictedArgs", false) ?: false

        if (moreMenuRestricted){
            hideMoreLayout()
        }

        val context = this.requireContext()

        adapter = DocumentsCache(context)

        if (moreMenuRestricted){
            hideMoreLayout()
        }

        // Each row listener is built with this fragment and uses it to navigate or show dialogs.
        requireView().findViewById<RelativeLayout>(R.id.btn_my_profile).setOnClickListener(ShowPageListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_exit).setOnClickListener(ExitDialogListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_news).setOnClickListener(NewsListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_tips).setOnClickListener(TipsListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_links_and_phones).setOnClickListener(OpenFeatureListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_about_us).setOnClickListener(AboutUsListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_stations).setOnClickListener(StationsListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_how_to_use).setOnClickListener(HowToUseListener(this))
        requireView().findViewById<RelativeLayout>(R.id.btn_network_withdraw).setOnClickListener(BanksListener(this))

        goBackToActivity()
    }

    /**
     * Using the fragment's class name as its tag lets it be found later by class. The "BACKSTACK"
     * entry makes Back return to this menu.
     */
    fun replaceFragment(fragment: BaseFragment) {
        val baseActivity = activity as BaseActivity
        val tag = fragment.javaClass.name
        baseActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack("BACKSTACK")
            .commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_more
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no child fragment stored, the result is not forwarded.
        childFragment?.onActivityResult(requestCode, resultCode, data)
    }

    fun hideMoreLayout() {
        // requireView throws if the view is not created yet, so this only works once onCreateView
        // has returned.
        requireView().findViewById<LinearLayout>(R.id.more_layout_base).visibility = View.GONE
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}

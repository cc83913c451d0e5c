/*
 * Opens a NewsFragment in TIPS mode when clicked. It puts the fragment into the host activity's
 * fragment container.
 */
package app.dashboard.home

import android.view.View
import app.news.ui.NewsFragment
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.NewsOrTips

class TipsClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity as BaseActivity
        val newsFragment = NewsFragment.newInstance(NewsOrTips.TIPS)
        // This tag is the same one NewsClickListener uses, so both screens are registered under
        // one name.
        val tag = NewsFragment::class.java.name
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, newsFragment, tag)
            .addToBackStack("BACKSTACK")
            .commit()
    }

}

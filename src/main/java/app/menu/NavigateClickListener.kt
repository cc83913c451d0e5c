/*
 * Opens the reset-password screen in the shared fragment container when the profile screen's
 * button is clicked.
 */
package app.menu

import android.view.View
import br.com.garlebex.roadcardapp.R
import app.password.reset.ResetPasswordFragment
import app.ui.base.BaseActivity

class NavigateClickListener(private val owner: MyProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws if the owner fragment is not attached to a BaseActivity.
        val baseActivity = owner.activity as BaseActivity
        val fragment = ResetPasswordFragment()
        val tag = ResetPasswordFragment::class.java.name
        // Putting the transaction on the back stack lets Back return to the profile screen.
        baseActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack("BACKSTACK")
            .commit()
    }
}

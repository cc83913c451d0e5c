/*
 * Closes the generic error screen: it calls the fragment's closeListener if one is set, then
 * removes the fragment tagged "GenericErrorFragment" and pops its back-stack entry.
 */
package app.ui.base

import android.view.View

/**
 * Listener that holds a reference to a [ErrorFragment]
 */
class ErrorRetryListener(val errorFragment: ErrorFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        errorFragment.closeListener?.onClose()
        val baseActivity: BaseActivity = (errorFragment.activity as BaseActivity)
        val fragmentManager = baseActivity.supportFragmentManager
        val fragmentGeneric = fragmentManager.findFragmentByTag("GenericErrorFragment")
        fragmentGeneric?.let {
            // After state is saved, both steps are skipped and the error screen stays visible.
            if (!fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(fragmentGeneric).commit()
                fragmentManager.popBackStack()
            }
        }
    }
}

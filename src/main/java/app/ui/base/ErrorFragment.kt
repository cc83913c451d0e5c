/*
 * Fills a shared error screen with an icon, title and subtitle chosen from the ProblemType passed
 * in the "problemType" argument, then wires its close view. The caller must set that argument
 * before the fragment reaches onActivityCreated, because the cast that reads it has no fallback.
 * Only the first two ordinals change the views; any other ordinal leaves the layout's own content
 * in place.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.ProblemType

class ErrorFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.error_or_no_connectivity_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 0: no connectivity, 1: server error
        when ((arguments?.getSerializable("problemType") as ProblemType).ordinal) {
            0 -> {
                view!!.findViewById<ImageView>(R.id.imageError).setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_no_connection))
                view!!.findViewById<TextView>(R.id.titleError).text = getString(R.string.connectivity_error_title)
                view!!.findViewById<TextView>(R.id.subtitleError).text = getString(R.string.connectivity_error_subtitle)
            }
            1 -> {
                view!!.findViewById<ImageView>(R.id.imageError).setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_server_error))
                view!!.findViewById<TextView>(R.id.titleError).text = getString(R.string.server_error_title)
                view!!.findViewById<TextView>(R.id.subtitleError).text = getString(R.string.server_error_subtitle)
            }
        }

        getRootView().findViewById<View>(R.id.closeFragment).setOnClickListener(ErrorRetryListener(this@ErrorFragment))
    }

    interface CloseListener {
        fun onClose()
    }

    var closeListener: CloseListener? = null

    companion object {

        const val NO_CONNECTION_TYPE = 0

    }
}

package app.util.extensions.view.style

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.garlebex.roadcardapp.R

/**
 * The card carousel's text style: labels and amounts on a card image are drawn in white so they
 * read on the card's colour.
 */
fun View.applyStyle() {
    if (this is TextView) setTextColor(ContextCompat.getColor(context, R.color.white))
}

/*
 * Builds one ViewPager page per PaymentBalanceResponse, picking a fuel or standard card layout and
 * then filling it according to the page position and the card id. instantiateItem inflates the
 * view, adds it to the container and returns that same view as the page key, so isViewFromObject
 * compares the view with the key and destroyItem casts the key back to a View to remove it. Only
 * the first page is stored in currentView, and it is replaced each time page 0 is created again.
 */
package app.cards.pager

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.ui.base.BaseActivity
import app.util.extensions.view.style.applyStyle
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse
import java.text.NumberFormat
import java.util.Locale

/**
 * cards is mutable and getCount reads its size on every call, but the pager only picks up a
 * replaced list after notifyDataSetChanged is called.
 */
class CardBalancePagerAdapter(val context: Context, var cards: List<PaymentBalanceResponse>) : PagerAdapter() {

    var currentView: View? = null

    override fun getCount(): Int = cards.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater = LayoutInflater.from(context)
        val card = cards[position]
        val layout = if (card.isFuel) R.layout.item_card_va_flex else R.layout.item_card
        val view = mLayoutInflater.inflate(layout, container, false)

        // The first page shows the overall card; the others depend on the card id
        when {
            // Position 0 is checked before the id, so the first card is always drawn as the
            // overall card whatever its id; pages whose card id is neither 1 nor 2 keep the
            // inflated layout untouched.
            position == 0 -> {
                view.findViewById<TextView>(R.id.txtLabel).apply {
                    text = context.getString(R.string.tab_general_label_all)
                    applyStyle()
                }
                setCardImage(view, R.drawable.img_card_geral)
                view.findViewById<TextView>(R.id.txtBalance).visibility = View.GONE
                view.findViewById<View>(R.id.txtBalanceValue).visibility = View.GONE
                currentView = view
            }
            card.id == 1 -> {
                view.findViewById<View>(R.id.lay1).visibility = View.VISIBLE
                setCardImage(view, R.drawable.img_card_abastecimento)
                view.findViewById<TextView>(R.id.txtScheduledBalanceValue).apply {
                    applyStyle()
                    // The Brazilian Portuguese currency locale puts the real symbol before the
                    // amount and uses a comma for decimals, so 1234.5 is shown as R$ 1.234,50.
                    text = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(card.value)
                }
            }
            card.id == 2 -> {
                if (card.card != null){
                    view.findViewById<TextView>(R.id.txtNumberCard).apply {
                        text = card.lastNumbers()
                        applyStyle()
                    }
                }

                view.findViewById<View>(R.id.contentCard).applyStyle()

                val dotsCard = view.findViewById<LinearLayout>(R.id.dotsCard)
                // Not every inflated layout has the dots row, so the dots are built only when the
                // view contains it.
                if (dotsCard != null) {
                    val context = dotsCard.context
                    val displayMetrics = DisplayMetrics()
                    (context as BaseActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val width = displayMetrics.widthPixels
                    val percent = width * 0.8

                    // Weight of content
                    val weightContent = (percent * 0.02).toInt()

                    val studentOneTxt = context.resources.getDimension(R.dimen.width_circle)
                    // Applying COMPLEX_UNIT_PX returns the value unchanged, so minCircle is just
                    // width_circle in pixels, truncated to an Int.
                    val minCircle = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        studentOneTxt,
                        context.resources.displayMetrics
                    ).toInt()
                    // The larger of the two sizes is used, so the dimension sets a lower bound on
                    // the dot size.
                    val circle = if (minCircle > weightContent) minCircle else weightContent

                    // Adds three groups of four dots, twelve in all, to dotsCard; each call
                    // appends more children, so this depends on working with a freshly inflated
                    // view.
                    repeat(3) {
                        var margin: Int
                        repeat(4) {
                            val imageView = ImageView(context)
                            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_white))
                            val params = LinearLayout.LayoutParams(circle, circle)
                            // Weight of margin
                            margin = circle
                            // The divisor is for reduce margin
                            val paddlingStart = margin / 3
                            // Here it is the inner loop index, so only the fourth dot of each
                            // group gets a right margin the size of a whole dot, which spaces the
                            // groups apart; with circle 17 each dot gets a 5 px start margin and
                            // each group ends with 17 px.
                            val paddlingRight = if (it == 3) margin else 0
                            // Left, top, right, bottom
                            params.setMargins(paddlingStart, 0, paddlingRight, 0)
                            params.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                            imageView.layoutParams = params
                            dotsCard.addView(imageView)
                        }
                    }
                }


                view.findViewById<TextView>(R.id.txtBalanceValue).apply {
                    text = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(card.value)
                    applyStyle()
                }
                view.findViewById<TextView>(R.id.txtBalance).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.textColorBalanceRefuel))
                    // The balance value view also gets a gray filled background, set from inside
                    // the label's block.
                    view.findViewById<TextView>(R.id.txtBalanceValue).also {
                        it.background = ContextCompat.getDrawable(it.context, R.drawable.background_input_gray_filled)
                    }
                }
                setCardImage(view, R.drawable.img_card_bb)
            }
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Swaps the drawable in the page's cardImage view, resolving it through the adapter's context.
     */
    fun setCardImage(view: View, resLine: Int) {
        view.findViewById<ImageView>(R.id.cardImage).setImageDrawable(ContextCompat.getDrawable(context, resLine))
    }
}

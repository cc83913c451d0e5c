/*
 * Rebuilds the balance carousel whenever a list of payment balances arrives. It flags the empty
 * state, ensures a balance with id 0 is present and stores the list on the fragment. It then shows
 * only non-freight balances, sorted, in the view pager, with one page dot per page. The
 * page-change listener held in pageIndicatorListener is swapped on each emission, and transaction
 * loading starts last.
 */
package app.cards.pager

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseActivity
import app.ui.pageindicator.PageIndicatorListener
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.FilterFinancialType
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse
import br.com.garlebex.roadcardapp.ui.financialTransactions.CardViewPager

class PaymentBalanceObserver(private val fragment: FinancialTransactionsFragment): Observer<Any?> {
    /**
     * Listener registered by the previous emission, kept so it can be removed before a new one is
     * added; otherwise listeners would stack on the same pager.
     */
    private var pageIndicatorListener: PageIndicatorListener? = null
    override fun onChanged(paymentBalances: Any?) {
        // Unchecked cast: a non-null value that is not a List throws ClassCastException.
        paymentBalances as List<PaymentBalanceResponse>?

        fragment.setEmptyState(paymentBalances === null || paymentBalances.isEmpty())

        paymentBalances?.let { paymentBalanceResponses ->
            /** VALIDA SE A LISTA RETORNOU UM SALDO DE ID 0 */
            var positionToChange: Int? = null
            // Only records whether an id 0 balance exists; the found position itself is not used
            // later.
            for((pos, balance) in paymentBalanceResponses.withIndex()) {
                if (balance.id == 0) {
                    positionToChange = pos
                    break
                }
            }

            // Without an id 0 balance, one built by PaymentBalanceResponse.builder is inserted at
            // index 0. This mutates the received list, which must be an ArrayList at runtime, and
            // an empty list ends up with one element.
            if (positionToChange == null) {
                (paymentBalanceResponses as ArrayList<PaymentBalanceResponse>).add(
                    0,
                    PaymentBalanceResponse.builder(value = 10.0)
                )
            }

            fragment.lastDownload.paymentBalances = paymentBalanceResponses as ArrayList<PaymentBalanceResponse>

            // Removes the dots of an earlier emission so they are not added twice.
            if (fragment.requireView().findViewById<LinearLayout>(R.id.layout_page_indicator).childCount > 0) {
                fragment.requireView().findViewById<LinearLayout>(R.id.layout_page_indicator).removeAllViews()
            }

            val balances = ArrayList<PaymentBalanceResponse>()

            // Freight balances stay in lastDownload but get no page.
            for(balance in paymentBalanceResponses) {
                if(!balance.isFreight) {
                    balances.add(balance)
                }
            }

            val sortedBalances = balances.sortedWith(BalanceIdComparator<Any>())
            fragment.adapter = CardBalancePagerAdapter(fragment.activity!!, sortedBalances)
            // The offscreen limit set next uses the full list size, freight included, so it is
            // never below the page count minus one and all pages stay loaded.
            fragment.requireView().findViewById<CardViewPager>(R.id.viewPager).adapter = fragment.adapter

            (fragment.requireView().findViewById<CardViewPager>(R.id.viewPager)).setOffscreenPageLimit(paymentBalanceResponses.size - 1)

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            fragment.requireView().findViewById<CardViewPager>(R.id.viewPager).layoutParams = params

            /** MONTA OS INDICADORES DE PÁGINA DO CARROSSEL */
            val baseActivity = fragment.activity!! as BaseActivity
            val pagerAdapter = fragment.adapter!!
            val viewPager: ViewPager = fragment.requireView().findViewById<CardViewPager>(R.id.viewPager)
            val pageIndicatorLayout: ViewGroup = fragment.requireView().findViewById(R.id.layout_page_indicator)
            val tabSelectListener = BalanceTabSelectListener(fragment, sortedBalances)

            val indicators = ArrayList<ImageView>()
            // 13 dp converted to pixels for this screen's density; the margins of 15 below are raw
            // pixels.
            val indicatorSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                13.0f,
                baseActivity.resources.displayMetrics
            ).toInt()
            val pageCount = pagerAdapter.count
            for (page in 0 until pageCount) {
                val indicator = ImageView(baseActivity)
                indicator.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.circle_not_filled))
                indicators.add(indicator)

                val indicatorParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                indicatorParams.setMargins(15, 0, 15, 0)
                pageIndicatorLayout.addView(indicator, indicatorParams)
            }

            // The first dot starts filled; this throws if the adapter has no pages.
            indicators.first().setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.circle_filled))
            pageIndicatorListener?.let { viewPager.removeOnPageChangeListener(it) }
            pageIndicatorListener = PageIndicatorListener(tabSelectListener, pagerAdapter, indicators, baseActivity)
            viewPager.addOnPageChangeListener(pageIndicatorListener!!)

            fragment.loadTransactions(
                FilterFinancialType.RECEIPTS,
                FilterFinancialType.SCHEDULED,
                FilterFinancialType.CONTRACTS
            )
        }

        // Only a null emission hides loading here; for a list this observer does not hide it.
        if(paymentBalances === null) {
            fragment.hideLoading()
        }
    }
}

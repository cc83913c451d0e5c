/*
 * Renders the detail rows of each balance card whenever the observed map changes. For every card
 * view, it sorts the balance's detail items, groups them by their release string and refills the
 * card's balanceItemsLayout one group at a time. A balance with id 1 gets one row per item,
 * showing date, contractor or post, CIOT and signed value. Any other balance gets one freight row
 * per item. The fragment supplies the inflater and string formatting through carouselDelegate.
 */
package app.cards.pager

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.text.StringUtilsKt.setCurrencyText
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse
import java.text.SimpleDateFormat
import java.util.Locale

/** irá apresentar os detalhes dos saldos recebidos */
class BalanceDetailsObserver(private val fragment: FinancialTransactionsFragment): Observer<Any?> {
    override fun onChanged(v: Any?) {
        // Unchecked cast: a non-null value that is not a Map throws ClassCastException. Each key
        // is a card view, and its pair holds the balance and that balance's detail items.
        v as Map<View, Pair<BalancePaymentListResponse, List<BalancePaymentDetailResponse>>>?

        if (!v.isNullOrEmpty()) {
            for (view in v.keys) {
                val carouselDelegate = fragment.carouselDelegate()
                val balance = v.getValue(view)
                // Items are sorted before grouping, so each group's list keeps the comparator's
                // order, since items are appended in iteration order.
                val itemDetails = balance.second.sortedWith(BalancePaymentDetailComparator())

                val groupedItemDetails = HashMap<String, ArrayList<BalancePaymentDetailResponse>>()
                // Groups items by release. A null release throws here, so every detail item needs
                // one, and items with equal release strings share one list.
                itemDetails.forEach { item ->
                    val transactionDateValue = item.release!!

                    if (groupedItemDetails.containsKey(transactionDateValue)) {
                        (groupedItemDetails.get(transactionDateValue) as ArrayList<BalancePaymentDetailResponse>).add(item)
                    } else { /** SE O KEY AINDA NÃO FOI ADICIONADO */
                        val listGroupDetails = ArrayList<BalancePaymentDetailResponse>()
                        listGroupDetails.add(item)

                        groupedItemDetails.put(transactionDateValue, listGroupDetails)
                    }
                }
                // Clearing first makes a repeated emission replace the rows instead of appending a
                // second copy.
                view.findViewById<LinearLayout>(R.id.balanceItemsLayout).removeAllViews()

                // HashMap order is undefined, so group order comes only from
                // DescendingEntryKeyComparator. Items whose release is an empty string are
                // dropped.
                groupedItemDetails.entries.filter {
                    it.key.isNotEmpty()
                }.sortedWith(DescendingEntryKeyComparator()).forEach { itemGroup ->
                    val isBalanceTypeResource = balance.first.id == 1

                    val balanceItemLayout = if(isBalanceTypeResource) {
                        R.layout.item_balance_details_layout
                    } else {
                        R.layout.item_balance_details_freight_layout
                    }

                    // True only for the first row of each group, so the date appears once per
                    // release group.
                    var showDateValueView = true

                    itemGroup.value.forEach { item ->
                        val itemBalanceView = carouselDelegate.inflater.inflate(
                            balanceItemLayout,
                            carouselDelegate.groupLayout,
                            false
                        )

                        if(isBalanceTypeResource) {
                            if(showDateValueView) {
                                val textViewTransactionDate =
                                    itemBalanceView.findViewById<TextView>(R.id.transactionDateTextView)

                                // The date is filled only if the inflated layout contains that
                                // view.
                                if(textViewTransactionDate != null) {
                                    // Parses the year-month-day release, then reuses the same
                                    // formatter with a day/month/year pattern. A release that does
                                    // not parse throws ParseException.
                                    val inputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale("pt", "BR"))
                                    val transactionDateInput = inputFormatter.parse(item.release!!)

                                    inputFormatter.applyPattern("dd/MM/yyyy")

                                    textViewTransactionDate.text = inputFormatter.format(transactionDateInput)
                                    textViewTransactionDate.visibility = View.VISIBLE
                                }
                            }

                            item.contractor?.let { contractorName ->
                                itemBalanceView.findViewById<TextView>(R.id.contractorNameTextView).text = contractorName
                                val textViewCiot = itemBalanceView.findViewById<TextView>(R.id.ciotIdTextView)
                                // A CIOT of 0 gives empty text, but the view is still made
                                // visible. Any other number, such as 123, is formatted through the
                                // ciot_id string.
                                textViewCiot.text = if(item.ciot == 0.toLong()) "" else carouselDelegate.formatString(R.string.ciot_id, item.ciot.toString())

                                textViewCiot.visibility = View.VISIBLE
                            }

                            // Falls back to the post only when there is no contractor; the CIOT
                            // view is not touched in that case.
                            if(item.contractor === null && item.post !== null) {
                                itemBalanceView.findViewById<TextView>(R.id.contractorNameTextView).text = item.post

                            }

                            val itemDetailValue = itemBalanceView.findViewById<TextView>(R.id.balanceValueTextView)

                            var itemValue = item.value
                            if(item.type == 2) {
                                // Type 2 is shown negated, for example 50.0 as -50.0; the item
                                // itself keeps its value, so rendering it again shows the same.
                                itemValue *= -1.0 /** VALOR EM VERMELHO */
                                itemDetailValue.setTextColor(
                                    ContextCompat.getColor(
                                        carouselDelegate.activity,
                                        R.color.textRedColor
                                    )
                                )
                            }

                            setCurrencyText("pt", "BR", itemValue, "format",  itemDetailValue)

                            view.findViewById<LinearLayout>(R.id.balanceItemsLayout).addView(itemBalanceView)

                            showDateValueView = false
                        } else {
                            // Freight rows read only the balance, not the detail item, so every
                            // item in a group yields the same values.
                            val freightBalance = balance.first

                            if(freightBalance.consumedValue != null) {
                                val itemDetailValue = itemBalanceView.findViewById<TextView>(R.id.balanceUsedValueTextView)
                                var consumedValueToPresent = freightBalance.consumedValue!!

                                // Shows consumption as a debit: 30.0 becomes -30.0, while zero or
                                // an already negative value stays as is.
                                if(consumedValueToPresent > 0.0) {
                                    consumedValueToPresent *= -1.0
                                }

                                setCurrencyText("pt", "BR", consumedValueToPresent, "format",  itemDetailValue)
                            }

                            val itemUnavailableValueBalance = itemBalanceView.findViewById<TextView>(R.id.balanceAvailableValueTextView)
                            setCurrencyText("pt", "BR", freightBalance.value, "format",  itemUnavailableValueBalance)

                            view.findViewById<LinearLayout>(R.id.balanceItemsLayout).addView(itemBalanceView)
                        }
                    }
                }
            }
        }

        // Runs whether or not there was data, so loading is hidden after every emission, including
        // null or empty ones.
        fragment.hideLoading()
    }
}

package app.cards.pager

import android.os.Bundle
import android.widget.TextView
import app.api.repository.PaymentService
import app.ui.base.BaseFragment
import app.util.CurrencyFormatter
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The financial tab of the main screen: the balance of each of the driver's payment means.
 */
class FinancialTransactionsFragment : BaseFragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val paymentService: PaymentService by instance()

    override fun getLayoutId(): Int = R.layout.fragment_financial_transactions

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        paymentService.getPaymentBalances().enqueue(object : Callback<List<PaymentBalanceResponse>> {
            override fun onResponse(call: Call<List<PaymentBalanceResponse>>, response: Response<List<PaymentBalanceResponse>>) {
                val balances = response.body() ?: return
                view?.findViewById<TextView>(R.id.txt_financial_balances)?.text = balances.joinToString("\n") {
                    it.descricao + ": " + CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, it.value, false, 2)
                }
            }

            override fun onFailure(call: Call<List<PaymentBalanceResponse>>, t: Throwable) {
                view?.findViewById<TextView>(R.id.txt_financial_balances)?.text = getString(R.string.title_financial_error)
            }
        })
    }
}

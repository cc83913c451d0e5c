package app.cards.pager

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.client.mobile.android.extensions.view.visibility.common.gone
import app.client.mobile.android.extensions.view.visibility.common.visible
import app.financialtransactions.filter.model.FilterArgs
import app.financialtransactions.viewmodel.BalanceListCallback
import app.financialtransactions.viewmodel.DriverExtractViewModel
import app.financialtransactions.viewmodel.FilteredTransactionsCallback
import app.financialtransactions.viewmodel.FinancialTransactionViewModelFactory
import app.financialtransactions.viewmodel.LoadBalancesTask
import app.financialtransactions.viewmodel.LoadExtractTask
import app.financialtransactions.viewmodel.LoadReceiptsTask
import app.financialtransactions.viewmodel.LoadScheduledTask
import app.financialtransactions.viewmodel.TransactionsCallback
import app.redemption.transfer.RedemptionFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.util.CurrencyFormatter
import app.util.getUserCpf
import br.com.garlebex.roadcardapp.R
import app.data.store.DataModel
import br.com.garlebex.roadcardapp.data.model.FilterFinancialType
import br.com.garlebex.roadcardapp.data.model.LastDownloadType
import br.com.garlebex.roadcardapp.data.model.OperationTypeExtract
import br.com.garlebex.roadcardapp.data.model.Transaction
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse
import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse
import br.com.garlebex.roadcardapp.data.network.response.ExtractResponse
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import p.a.a.a.b2.prefs.LastDownloadCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The financial tab of the main screen: the card carousel with each card's balance, then up to
 * three tabs (receipts, scheduled, contracts, balance or extract, as the selected card allows)
 * listing what DriverExtractViewModel brings from the backend or from the LocalDataStore cache,
 * narrowed by the filter screen, refreshed by a pull and paged by scrolling to the end.
 */
class FinancialTransactionsFragment : BaseFragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val viewModelFactory: FinancialTransactionViewModelFactory by instance()
    val viewModel: DriverExtractViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DriverExtractViewModel::class.java)
    }

    @JvmField var infoPending = false
    @JvmField var selectedBalance: PaymentBalanceResponse? = null
    @JvmField var selectedCard: PaymentBalanceResponse? = null
    @JvmField var selectedTab: FilterFinancialType = FilterFinancialType.RECEIPTS
    @JvmField var filterArgs = FilterArgs()
    @JvmField var pageCount = 0
    @JvmField var loadMore = false
    var adapter: CardBalancePagerAdapter? = null
    lateinit var lastDownload: LastDownloadCache
    private var binder: FinancialViewBinder? = null
    private var tabTypes: List<FilterFinancialType> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_financial_transactions

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lastDownload = LastDownloadCache(requireContext())
        viewModel.setCpf(requireContext().getUserCpf())
        val root = requireView()
        root.findViewById<View>(R.id.filterActionBtn).setOnClickListener(FilterButtonClickListener(this))
        root.findViewById<SwipeRefreshLayout>(R.id.refreshFinancial).setOnRefreshListener(FinancialRefreshListener(this))
        root.findViewById<NestedScrollView>(R.id.scrollView).viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this))

        (requireActivity() as BaseActivity).observeSessionState(viewModel)
        viewModel.done.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { hideLoading() })
        viewModel.paymentBalancesLiveData.observe(viewLifecycleOwner, PaymentBalanceObserver(this))
        viewModel.transactionsLiveData.observe(viewLifecycleOwner, TransactionsObserver(this))
        viewModel.scheduledLiveData.observe(viewLifecycleOwner, PaymentsObserver(this))
        viewModel.extractLiveData.observe(viewLifecycleOwner, DelayedResultsObserver(this))
        viewModel.balanceLiveData.observe(viewLifecycleOwner, ContractsObserver(this))
        viewModel.balanceLiveData.observe(viewLifecycleOwner, SummaryObserver(this))
        viewModel.balanceDetailsLiveData.observe(viewLifecycleOwner, BalanceDetailsObserver(this))

        viewModel.markDone()
        viewModel.fetchPaymentBalances()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8 is the filter screen (FilterButtonClickListener); 4 is its "apply" result.
        val args = data?.getSerializableExtra("filterArgs")
        if (requestCode == 8 && resultCode == 4 && args is FilterArgs) {
            filterArgs = args
            reload()
        }
    }

    fun getBinder(): FinancialViewBinder =
        binder ?: FinancialViewBinder(requireActivity() as BaseActivity).also { binder = it }

    fun carouselDelegate(): FinancialViewBinder = getBinder()

    fun isLoading(): Boolean = viewModel.loadingLiveData.value == true

    fun hideLoading() {
        viewModel.loadingLiveData.value = false
    }

    fun setEmptyState(empty: Boolean) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.txtEmptyState).visibility = if (empty) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.viewPager).visibility = if (empty) View.GONE else View.VISIBLE
    }

    /** The carousel's first page: every card's receipts, scheduled payments and contracts. */
    fun loadTransactions(vararg types: FilterFinancialType) = selectFilterTypes(*types)

    /** Shows one tab per type (up to three) and lists the first. */
    fun selectFilterTypes(vararg types: FilterFinancialType?) {
        tabTypes = types.filterNotNull()
        selectedCard = selectedBalance
        val root = view ?: return
        val tabIds = intArrayOf(R.id.tabTextOne, R.id.tabTextTwo, R.id.tabTextThree)
        for ((index, id) in tabIds.withIndex()) {
            val tab = root.findViewById<TextView>(id)
            val type = tabTypes.getOrNull(index)
            (tab.parent as View).visibility = if (type == null) View.GONE else View.VISIBLE
            if (type == null) continue
            tab.text = getString(tabLabel(type))
            // Tab two's listener also recolours the tabs itself.
            tab.setOnClickListener(if (index == 1) FilterTabOneClickListener(this, type) else FilterTabTwoClickListener(this, type))
        }
        selectedTab = tabTypes.firstOrNull() ?: FilterFinancialType.RECEIPTS
        pageCount = 0
        clearSelection()
        updateTabs()
        applyFilter(selectedTab)
    }

    /** The selected tab in the primary colour with its separator shown; the others grey. */
    fun updateTabs() {
        val root = view ?: return
        val tabs = listOf(
            R.id.tabTextOne to R.id.separatorTabOne,
            R.id.tabTextTwo to R.id.separatorTabTwo,
            R.id.tabTextThree to R.id.separatorTabThree
        )
        for ((index, ids) in tabs.withIndex()) {
            val selected = tabTypes.getOrNull(index) == selectedTab
            root.findViewById<TextView>(ids.first).setTextColor(
                ContextCompat.getColor(requireContext(), if (selected) R.color.colorPrimary else R.color.textGrayColor)
            )
            root.findViewById<View>(ids.second).visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    /** Drops the rows shown, before another tab or filter is listed. */
    fun clearSelection() {
        getBinder().groupLayout.removeAllViews()
        view?.findViewById<View>(R.id.labelWithoutTransactions)?.gone()
    }

    fun reload() {
        pageCount = 0
        clearSelection()
        applyFilter(selectedTab)
    }

    /** The pull to refresh: balances again, and with them the first tab's list. */
    fun showRefresh() {
        viewModel.markDone()
        viewModel.fetchPaymentBalances()
    }

    /**
     * Lists the next page (pageCount, from 0) of this tab for the filter chosen: from the stored
     * copy while it is fresh (first page, no filter), else from the backend.
     */
    fun applyFilter(type: FilterFinancialType) {
        selectedTab = type
        val page = pageCount
        if (page == 0) clearSelection()
        pageCount = page + 1
        viewModel.loadingLiveData.value = true
        if (page == 0 && filterArgs.periodType.isEmpty() && loadStored(type)) return
        val start = isoDate(filterArgs.startDate)
        val end = isoDate(filterArgs.endDate)
        val operation = viewModel.mapOperationType(filterArgs.transactionType)
        val repository = viewModel.repository
        when (type) {
            FilterFinancialType.RECEIPTS ->
                repository.getTransactions(viewModel.cpf, start, end, operation, page)
                    .enqueue(FilteredTransactionsCallback(viewModel, false, true))
            FilterFinancialType.SCHEDULED ->
                repository.getTransactionHistory(viewModel.cpf, operation, page)
                    .enqueue(TransactionsCallback(viewModel, false, true))
            FilterFinancialType.CONTRACTS, FilterFinancialType.BALANCE ->
                @Suppress("UNCHECKED_CAST")
                repository.getBalancePaymentList(page, null)
                    .enqueue(BalanceListCallback(viewModel) as Callback<List<BalancePaymentListResponse>>)
            FilterFinancialType.EXTRACT -> viewModel.fetchExtractWithFilter(
                start, end,
                if (selectedCard?.isBB == true) OperationTypeExtract.BB else OperationTypeExtract.REFUEL,
                filterArgs.transactionType, false, page, selectedCard?.lastNumbers() ?: "", true, lastDownload
            )
        }
    }

    /** Starts the LocalDataStore read of this tab when its last download has not expired. */
    private fun loadStored(type: FilterFinancialType): Boolean {
        if (lastDownload.isValueExpired(storeKey(type))) return false
        val task: Any = when (type) {
            FilterFinancialType.RECEIPTS -> LoadReceiptsTask(viewModel)
            FilterFinancialType.SCHEDULED -> LoadScheduledTask(viewModel)
            FilterFinancialType.CONTRACTS, FilterFinancialType.BALANCE -> LoadBalancesTask(viewModel)
            FilterFinancialType.EXTRACT -> LoadExtractTask(viewModel, storeKey(type))
        }
        @Suppress("UNCHECKED_CAST")
        i.c.a.b.a(viewModel, null, task as (org.jetbrains.anko.AnkoAsyncContext<DriverExtractViewModel>) -> Any?, 1)
        return true
    }

    private fun storeKey(type: FilterFinancialType): String = when (type) {
        FilterFinancialType.RECEIPTS -> LastDownloadType.RECEIPTS.value
        FilterFinancialType.SCHEDULED -> LastDownloadType.SCHEDULED.value
        FilterFinancialType.CONTRACTS, FilterFinancialType.BALANCE -> LastDownloadType.BALANCE.value
        FilterFinancialType.EXTRACT -> LastDownloadType.EXTRACT.value + (selectedCard?.lastNumbers() ?: "")
    }

    /** Keeps the backend's first unfiltered page in the LocalDataStore, for the next visit. */
    private fun store(type: FilterFinancialType, list: List<*>) {
        if (pageCount != 1 || filterArgs.periodType.isNotEmpty()) return
        val store = viewModel.store
        val dao = when (type) {
            FilterFinancialType.RECEIPTS -> store.transactionDao
            FilterFinancialType.SCHEDULED -> store.scheduledDao
            FilterFinancialType.CONTRACTS, FilterFinancialType.BALANCE -> store.balanceDao
            FilterFinancialType.EXTRACT -> store.extractDao
        }
        val key = storeKey(type)
        i.c.a.b.a(this, null, { _: org.jetbrains.anko.AnkoAsyncContext<FinancialTransactionsFragment> ->
            dao.insertList(list.filterIsInstance<DataModel>(), true, key)
            lastDownload.markValueDownloaded(key)
        }, 1)
    }

    /** Receipts, scheduled payments and card statements: one row each, ordered by date. */
    fun showItems(items: List<*>?, fromNetwork: Boolean) {
        hideLoading()
        val root = view ?: return
        val list = items ?: emptyList<Any>()
        if (fromNetwork && items != null) store(selectedTab, items)
        loadMore = list.size >= PAGE_SIZE
        val binder = getBinder()
        val rows = list.mapNotNull { item ->
            when (item) {
                is Transaction -> Row(item.dateStr, item.empresa, item.value,
                    getString(R.string.financial_item_more, item.tipoOperacao, item.meioPagamento, item.idViagem))
                is ExtractResponse.ExtractTransaction -> Row(item.date(), item.nomePosto ?: item.movementText ?: "",
                    if (item.isBB()) item.movementValueValid() else if (item.isConsumption()) -item.value else item.value,
                    item.operationType ?: "")
                else -> null
            }
        }
        val ordered = if (filterArgs.orderContracts == ORDER_OLDEST) rows.sortedBy { it.date } else rows.sortedByDescending { it.date }
        for (row in ordered) {
            val itemView = binder.inflater.inflate(R.layout.item_financial_transaction, binder.groupLayout, false)
            itemView.tag = "collapsed"
            itemView.findViewById<TextView>(R.id.txtItemDate).text = displayDate(row.date)
            itemView.findViewById<TextView>(R.id.txtItemTitle).text = row.title
            itemView.findViewById<TextView>(R.id.txtItemValue).text = money(row.value)
            itemView.findViewById<TextView>(R.id.txtItemMore).text = row.more
            itemView.setOnClickListener(ItemExpandClickListener(itemView))
            binder.groupLayout.addView(itemView)
        }
        root.findViewById<View>(R.id.labelWithoutTransactions).visibility =
            if (binder.groupLayout.childCount == 0) View.VISIBLE else View.GONE
    }

    /** The contracts tab: each freight balance, with its contract and, when allowed, its redemption. */
    fun showContracts(items: List<*>?, fromNetwork: Boolean) {
        if (selectedTab != FilterFinancialType.CONTRACTS) return
        val balances = balanceRows(items, fromNetwork) ?: return
        val binder = getBinder()
        for (balance in balances) {
            val itemView = balanceView(balance)
            itemView.findViewById<LinearLayout>(R.id.openContracts).apply {
                tag = "collapsed"
                setOnClickListener(ContractExpandListener(itemView))
            }
            itemView.findViewById<Button>(R.id.btnContractDetail).setOnClickListener(ContractDetailClickListener(binder))
            itemView.findViewById<Button>(R.id.btnRedeem).apply {
                visibility = if (balance.hasRescue) View.VISIBLE else View.GONE
                setOnClickListener { openRedemption(balance) }
            }
            binder.groupLayout.addView(itemView)
        }
    }

    /** The balance tab: each balance with its entries, which BalanceDetailsObserver lays out. */
    fun showSummaries(items: List<*>?, fromNetwork: Boolean) {
        if (selectedTab != FilterFinancialType.BALANCE) return
        val balances = balanceRows(items, fromNetwork) ?: return
        val details = HashMap<View, Pair<BalancePaymentListResponse, List<BalancePaymentDetailResponse>>>()
        for (balance in balances) {
            val itemView = balanceView(balance)
            itemView.findViewById<View>(R.id.btnContractDetail).gone()
            itemView.findViewById<View>(R.id.btnRedeem).gone()
            getBinder().groupLayout.addView(itemView)
            viewModel.loadingLiveData.value = true
            viewModel.repository.getBalancePaymentDetails(balance.travel.toString())
                .enqueue(object : Callback<List<BalancePaymentDetailResponse>> {
                    override fun onResponse(call: Call<List<BalancePaymentDetailResponse>>, response: Response<List<BalancePaymentDetailResponse>>) {
                        details[itemView] = Pair(balance, response.body() ?: emptyList())
                        @Suppress("UNCHECKED_CAST")
                        (viewModel.balanceDetailsLiveData as MutableLiveData<Any?>).value = HashMap(details)
                    }

                    override fun onFailure(call: Call<List<BalancePaymentDetailResponse>>, t: Throwable) {
                        viewModel.errorLiveData.value = t
                    }
                })
        }
    }

    private fun balanceRows(items: List<*>?, fromNetwork: Boolean): List<BalancePaymentListResponse>? {
        hideLoading()
        val root = view ?: return null
        val balances = items.orEmpty().filterIsInstance<BalancePaymentListResponse>()
        if (fromNetwork && items != null) store(selectedTab, items)
        loadMore = balances.size >= PAGE_SIZE
        root.findViewById<View>(R.id.labelWithoutTransactions).visibility =
            if (balances.isEmpty() && getBinder().groupLayout.childCount == 0) View.VISIBLE else View.GONE
        return balances
    }

    private fun balanceView(balance: BalancePaymentListResponse): View {
        val binder = getBinder()
        val itemView = binder.inflater.inflate(R.layout.item_financial_contract, binder.groupLayout, false)
        itemView.findViewById<TextView>(R.id.txtContractTitle).text =
            getString(R.string.financial_travel, balance.travel.toString(), balance.digitTravel.toString())
        itemView.findViewById<TextView>(R.id.txtContractValue).text = money(balance.value)
        itemView.findViewById<TextView>(R.id.txtContractMore).text =
            getString(R.string.financial_contract_more, balance.document ?: "", balance.authorization ?: "", balance.parcels.toString())
        return itemView
    }

    /** The redemption of a freight balance, over the tabs in MainActivity's secondary container. */
    private fun openRedemption(balance: BalancePaymentListResponse) {
        val activity = requireActivity()
        val fragment = RedemptionFragment().apply {
            arguments = Bundle().apply { putSerializable("balanceListArgs", balance) }
        }
        activity.findViewById<View>(R.id.fragment_secondary_container).visible()
        activity.findViewById<View>(R.id.fragment_container).gone()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_secondary_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private class Row(val date: String, val title: String, val value: Double, val more: String)

    private fun money(value: Double) = CurrencyFormatter.formatCurrency(CurrencyFormatter.INSTANCE, value, false, 2)

    private fun tabLabel(type: FilterFinancialType) = when (type) {
        FilterFinancialType.RECEIPTS -> R.string.tab_receipts
        FilterFinancialType.SCHEDULED -> R.string.tab_scheduled
        FilterFinancialType.CONTRACTS -> R.string.tab_contracts
        FilterFinancialType.BALANCE -> R.string.tab_balance
        FilterFinancialType.EXTRACT -> R.string.tab_extract
    }

    companion object {
        const val PAGE_SIZE = 10
        const val ORDER_OLDEST = "Mais antigos"

        /** Called as HomeFragment.openFilter(fragment, first, second, third, mask) by the carousel. */
        @JvmStatic
        fun openFilter(
            fragment: FinancialTransactionsFragment,
            first: FilterFinancialType?,
            second: FilterFinancialType?,
            third: FilterFinancialType?,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ) = fragment.selectFilterTypes(first, second, third)

        /** The filter keeps dates as dd/MM/yyyy (its defaults) or yyyy-MM-dd; the backend takes yyyy-MM-dd. */
        fun isoDate(date: String): String =
            if (date.contains('/')) SimpleDateFormat("yyyy-MM-dd", Locale.US).format(SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date)!!)
            else date

        private fun displayDate(date: String): String =
            if (date.length >= 10 && date[4] == '-') date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4)
            else date
    }
}

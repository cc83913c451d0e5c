/*
 * Shows the driver's LANTELIN status screen. On creation it loads the status, either from the
 * network or off the main thread. It then connects the view model's status, error and done
 * LiveData to observers and sets up the profile, call-center and pull-to-refresh controls. Kodein
 * supplies the view model factory, and the view model is built lazily on first access through the
 * viewModel property. The driver and the last plate are read from shared preferences, the driver
 * as JSON and the plate as a string.
 */
package app.lantelin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.menu.MyProfileFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import p.a.a.a.b2.prefs.LastDownloadCache
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.LastDownloadType
import br.com.garlebex.roadcardapp.data.model.MidDriver
import com.google.gson.Gson
import org.jetbrains.anko.doAsync
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class LantelinFragment : BaseFragment(), KodeinAware, View.OnClickListener {

    override val kodein by closestKodein()
    private val viewModelFactory: TelariscoViewModelFactory by instance()

    /**
     * Built on first access, so the Kodein-injected factory must be resolvable by then;
     * ViewModelProviders scopes it to this fragment, so repeated access returns the same instance.
     */
    private val viewModelLazy by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(TelariscoViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_lantelin

    lateinit var lastDownload: LastDownloadCache

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must be set before fetchLantelinData, which reads it.
        lastDownload = LastDownloadCache(activity!!)
        fetchLantelinData()

        // Registering after fetchLantelinData loses nothing, because LiveData hands its latest
        // value to an observer when the fragment's lifecycle becomes active.
        viewModel.statusLiveData.observe(this, TelariscoStatusObserver(this))
        viewModel.errorLiveData.observe(this, TelariscoErrorObserver(this))
        viewModel.done.observe(this, TelariscoProgressObserver(this))

        view!!.findViewById<TextView>(R.id.callCenterCTA)
            .setOnClickListener(CallCenterClickListener(this))
        view!!.findViewById<AppCompatButton>(R.id.myProfileCTA).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.myProfileTwoCTA).setOnClickListener(this)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)
            .setOnRefreshListener(TelariscoRefreshListener(this))
    }

    override fun onClick(view: View?) {
        // Both profile buttons open the same MyProfileFragment; clicks from any other view are
        // ignored.
        if (view?.id == R.id.myProfileCTA || view?.id == R.id.myProfileTwoCTA) {
            with((activity as BaseActivity)) {
                val myProfileFragment = MyProfileFragment()
                val backStackStateName: String = myProfileFragment.javaClass.name
                supportFragmentManager.beginTransaction().let {
                    // The fragment's class name is used as its tag, and the transaction is added
                    // to the back stack so Back returns to this screen.
                    it.replace(R.id.fragment_container, myProfileFragment,
                        backStackStateName)
                    it.addToBackStack("BACKSTACK")
                    it.commit()
                }
            }
        }
    }

    fun fetchLantelinData() {
        // When no driver is stored, the JSON "{}" is parsed instead, giving a MidDriver with
        // nothing filled in; this is why phones and cpf get fallbacks below.
        val sanitizedMidDriver: MidDriver = Gson().fromJson(
            context!!.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                .getString("prefs_mid_driver", "{}"), MidDriver::class.java)
        // The plate falls back to an empty string when none is stored.
        val lastPlateUsed = activity!!.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
            .getString("prefs_lats_plate_used", "")
        // Reading the lateinit property throws if onActivityCreated has not assigned it yet.
        val lastDownload = lastDownload

        // Loading is shown before either the network path or the cache path runs.
        viewModel.markDone()

        // An expired LANTELIN download triggers a network request. Otherwise the status is loaded
        // off the main thread.
        when (lastDownload.isExpired(LastDownloadType.LANTELIN)) {
            true -> {
                viewModel.apply {
                    // getMobilePhone returns a pair whose two parts become the second and third
                    // phone arguments; a null phone list is replaced by an empty one.
                    val (secondaryPhone, tertiaryPhone) = getMobilePhone(sanitizedMidDriver.phones
                        ?: ArrayList())
                    // A missing cpf is sent as an empty string; enqueue runs the request
                    // asynchronously and hands the reply to TelariscoStatusCallback.
                    driverRepository.getDriverStatus(
                        sanitizedMidDriver.cpf.orEmpty(),
                        secondaryPhone, tertiaryPhone,
                        lastPlateUsed).enqueue(TelariscoStatusCallback(this))
                }
            }
            else -> viewModel.doAsync(task = LoadStatusAsyncAction(viewModel))
        }
    }

    /**
     * Exposes the lazily built view model publicly, so any object given this fragment can reach
     * it.
     */
    val viewModel: TelariscoViewModel
        get() = viewModelLazy
}

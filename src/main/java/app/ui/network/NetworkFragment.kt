package app.ui.network

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.dialog.MessageDialog
import app.view.dialog.BankFilterDialog
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.GoogleMapPlace
import br.com.garlebex.roadcardapp.data.model.NetworkFilterType
import br.com.garlebex.roadcardapp.data.model.NetworkType
import br.com.garlebex.roadcardapp.data.model.TutorialType
import br.com.garlebex.roadcardapp.ui.tutorial.TutorialActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.tasks.OnCompleteListener
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The partner network on a map, opened from the More menu with "networkType": gas stations
 * (STATIONS: nearby stations, or the partner ones through "Postos da rede") or cash withdrawal
 * (BANKS: nearby ATMs, filtered by bank). Places come from the Places web API around the device
 * or the searched point; the list opens in the bottom sheet.
 */
class NetworkFragment : BaseFragment(), KodeinAware, OnMapReadyCallback, BankFilterDialog.FilterListener {

    override val kodein by closestKodein()

    private val viewModelFactory: NetworkViewModelFactory by instance()
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(NetworkViewModel::class.java) }

    @JvmField var googleMap: GoogleMap? = null
    /** The device position; the camera listeners and the chosen place move it. */
    @JvmField var currentLocation: Location? = null
    /** The point searched around instead of currentLocation, once the camera was moved by hand or a place chosen. */
    @JvmField var searchLatitude: Double? = null
    @JvmField var searchLongitude: Double? = null
    @JvmField var movedByUser = false
    @JvmField var bankMode = false
    /** True while one bank's places are shown: their pins follow selectedBankType. */
    @JvmField var bankFilterActive = false
    @JvmField var selectedBankType: String? = null
    @JvmField var selectedFilter: String? = null
    @JvmField var filterType: NetworkFilterType? = null

    /** A place's "more" button in the list: its details, then the map centred on it (PlaceSelectedObserver). */
    @JvmField val onPlaceClick = object : r.r.b.l<GoogleMapPlace, r.m_2> {
        override fun d(p: GoogleMapPlace): r.m_2 {
            viewModel.fetchMapPlaceDetail(p, false)
            return r.m_2.a
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_network

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bankMode = arguments?.getSerializable("networkType") == NetworkType.BANKS
        setToolbarTitle(getString(if (bankMode) R.string.network_title else R.string.network_stations_title))
        view.findViewById<MapView>(R.id.mapView).apply {
            onCreate(savedInstanceState)
            getMapAsync(this@NetworkFragment)
        }
        view.findViewById<View>(R.id.searchButton).setOnClickListener(SearchClickListener(this))
        view.findViewById<View>(R.id.filterButton).setOnClickListener(FilterDialogClickListener(this))
        view.findViewById<View>(R.id.showPlacesButton).setOnClickListener(ShowPlacesClickListener(this))
        view.findViewById<View>(R.id.recenterButton).setOnClickListener(RecenterClickListener(this))
        view.findViewById<View>(R.id.actionIcon).setOnClickListener(ActionClickListener(this))

        viewModel.nearbyPlaces.observe(viewLifecycleOwner, MapMarkerUpdater(this))
        viewModel.done.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.placeForInfo.observe(viewLifecycleOwner, PlaceSelectedObserver(this))
        viewModel.placeForRoute.observe(viewLifecycleOwner, MapUrlObserver(this))

        // The tutorial of this map opens until its "don't show again" is ticked.
        val tutorialPreference = if (bankMode) "prefs_tutorial_withdraw" else "prefs_tutorial_station"
        if (requireContext().getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).getBoolean(tutorialPreference, true)) {
            onActionIconClick()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnCameraMoveStartedListener(CameraMoveStartedListener(this))
        googleMap.setOnCameraMoveListener(CameraMoveListener(this))
        googleMap.setOnCameraIdleListener(CameraIdleListener(this))
        googleMap.setInfoWindowAdapter(PlaceInfoWindowAdapter(requireContext()))
        googleMap.setOnInfoWindowClickListener(InfoWindowDialListener(this))
        val activity = requireActivity() as BaseActivity
        val missing = ArrayList<String>()
        activity.addMissingPermission(missing, Manifest.permission.ACCESS_FINE_LOCATION)
        activity.addMissingPermission(missing, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (missing.isNotEmpty()) {
            val dialog = MessageDialog()
            dialog.inflateMessage(activity, getString(R.string.request_permission), LayoutInflater.from(activity))
            MessageDialog.`configure$default`(dialog, PermissionDialogListener(activity, missing, dialog), null, false, 6, null)
        } else {
            locate()
        }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.mapView)?.onResume()
        // Back from the permission request: the position can be read now.
        if (googleMap != null && currentLocation == null) locate()
    }

    override fun onStart() {
        super.onStart()
        view?.findViewById<MapView>(R.id.mapView)?.onStart()
    }

    override fun onPause() {
        view?.findViewById<MapView>(R.id.mapView)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        view?.findViewById<MapView>(R.id.mapView)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    /** Reads the device position, centres the map on it (LocationCompleteListener) and loads the places there. */
    @Suppress("UNCHECKED_CAST")
    private fun locate() {
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnCompleteListener(LocationCompleteListener(this) as OnCompleteListener<Location>)
            .addOnCompleteListener { if (isAdded) loadPlaces() }
    }

    private fun searchPoint(): Pair<Double, Double> =
        Pair(searchLatitude ?: currentLocation?.latitude ?: 0.0, searchLongitude ?: currentLocation?.longitude ?: 0.0)

    /** Every nearby gas station, or every nearby ATM in bank mode. */
    fun loadPlaces() {
        val (latitude, longitude) = searchPoint()
        bankFilterActive = false
        filterType = if (bankMode) NetworkFilterType.BANK else NetworkFilterType.GAS_STATION_OTHERS
        viewModel.fetchNearbyPlaces(null, latitude, longitude, if (bankMode) "atm" else "gas_station", SEARCH_RADIUS)
    }

    /** The filter's places: one bank's ATMs, or the partner stations; the first entry ("Todos") or none loads every place. */
    fun loadFilteredPlaces(filter: String) {
        val all = resources.getStringArray(if (bankMode) R.array.network_bank else R.array.network_gas_station)[0]
        if (filter.isEmpty() || filter == all) return loadPlaces()
        val (latitude, longitude) = searchPoint()
        if (bankMode) {
            bankFilterActive = true
            selectedBankType = filter
            filterType = NetworkFilterType.BANK
            viewModel.fetchNearbyPlaces(filter, latitude, longitude, "atm", SEARCH_RADIUS)
        } else {
            bankFilterActive = false
            filterType = NetworkFilterType.GAS_STATION_CREDENTIALED
            viewModel.fetchCredentialedStations(latitude, longitude, SEARCH_RADIUS)
        }
    }

    /** From the filter dialog and the "search here" button. */
    override fun applyFilter(filter: String) {
        selectedFilter = filter
        view?.findViewById<View>(R.id.searchButton)?.visibility = View.GONE
        loadFilteredPlaces(filter)
    }

    /** The help icon: this map's tutorial. */
    fun onActionIconClick() {
        startActivity(TutorialActivity.createIntent(requireContext(), if (bankMode) TutorialType.WITHDRAW else TutorialType.STATION))
    }

    fun hideLoading() {
        goBackToActivity()
    }

    companion object {
        /** Metres around the search point. */
        const val SEARCH_RADIUS = 5000
    }
}

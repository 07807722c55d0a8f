/*
 * Shows one titled point on a Google map, reading the title and coordinates from the MapPointInfo
 * parcel in the fragment arguments. The view model is built from that parcel through an injected
 * assisted factory. initViews asks for the map asynchronously. onMapReady stores the map and
 * reports MapIsReady, and the view model answers with a state that carries the location.
 * handleUiState then sets the toolbar title and, once a location is present, places a pin and
 * moves the camera to it. The zoom and map-type buttons are only wired once the map exists.
 */
package tj.somon.somontj.newproject.presentation.map

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.syverix.bazaraki.R
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentMapPointBinding
import tj.somon.somontj.extension.getBitmapDescriptorFromVector

@AndroidEntryPoint
class MapPointFragment : Hilt_MapPointFragment<FragmentMapPointBinding, MapPointState, MapPointViewModel>(FragmentMapPointBinding::inflate), OnMapReadyCallback {

    /**
     * The parcel is stored under the class name of MapPointInfo. If it is missing, checkNotNull
     * throws when the view model is first created.
     */
    override val viewModel: MapPointViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The typed getParcelable overload is only available on Android 13 and later, so
                // older versions use the deprecated untyped call.
                val info = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(MapPointInfo::class.java.name, MapPointInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<MapPointInfo>(MapPointInfo::class.java.name)
                }

                @Suppress("UNCHECKED_CAST")
                return factory.create(checkNotNull(info)) as T
            }
        }
    }

    @Inject lateinit var factory: MapPointViewModel.Factory

    /**
     * This is assigned in onMapReady before MapIsReady is sent, so the location state that event
     * leads to can place its marker.
     */
    private var map: GoogleMap? = null

    override var isShowBottomNavigation: Boolean = false

    override fun handleState(state: MapPointState) {
        when(state) {
            is MapPointState.UiState -> handleUiState(state)
        }
    }

    fun handleUiState(state: MapPointState.UiState) {
        binding?.run {
            toolbar.title = state.title
            // The first state holds only the title, so nothing is drawn until the location
            // arrives.
            state.location?.let { 
                val latLng = LatLng(it.latitude, it.longitude)
                // An anchor of 0.5, 0.5 centres the pin icon on the coordinate instead of using
                // the default bottom-centre point.
                this@MapPointFragment.map?.addMarker(MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(getBitmapDescriptorFromVector(R.drawable.ic_map_pin)))
                // The camera jumps to zoom level 14 with no animation.
                this@MapPointFragment.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            }
        }
    }

    override fun initViews(binding: FragmentMapPointBinding) {

        // System-bar padding is only added on Android 11 and later.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.addSystemBottomPadding()
            binding.appBarLayout.addSystemTopPadding()
        }

        // This looks up the child map fragment with the id map. If that fragment is absent,
        // getMapAsync is never called and the map stays null.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        binding.toolbar.setNavigationOnClickListener { viewModel.processUIEvent(MapPointEvent.Back) }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        // The map is stored first, so the state produced by this event can use it.
        viewModel.processUIEvent(MapPointEvent.MapIsReady)

        val mapSettings = googleMap.uiSettings

        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_theme
            )
        )

        mapSettings.isRotateGesturesEnabled = false
        mapSettings.isZoomControlsEnabled = false
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        // These listeners capture this googleMap directly instead of reading the nullable field.
        binding?.apply {
            iconZoomIn.setOnClickListener {
                googleMap.animateCamera(CameraUpdateFactory.zoomIn())
            }

            iconZoomOut.setOnClickListener {
                googleMap.animateCamera(CameraUpdateFactory.zoomOut())
            }

            iconMapType.setOnClickListener {
                handleMapTypeClick(googleMap)
            }
        }
    }

    private fun handleMapTypeClick(googleMap: GoogleMap) {
        // This toggles between normal and hybrid, and any type other than normal switches back to
        // normal.
        googleMap.mapType = if (googleMap.mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
    }
}

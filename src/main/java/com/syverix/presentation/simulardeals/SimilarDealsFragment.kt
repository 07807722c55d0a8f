/*
 * Shows a full-screen map of deals similar to one advert. The view model is built lazily from a
 * parcelable in the arguments. It is told MapIsReady once the map callback fires, and its states
 * then set the toolbar and loader and draw the markers. Each deal becomes a marker with an icon
 * rendered from an inflated layout. markersMap ties each deal uuid to its marker, so a tap can
 * restore the old selection's icon and highlight the new one. A tap zooms to the marker, then
 * opens a detail sheet for the deal stored in the marker's tag.
 */
package com.syverix.presentation.simulardeals

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.maps.android.ui.IconGenerator
import com.syverix.bazaraki.R
import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.aldenex.extensions.lazyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentSimilarDealsBinding
import tj.somon.somontj.databinding.LayoutSimilarDealsMapMarkerBinding
import tj.somon.somontj.extension.getBitmapDescriptorFromVector

@AndroidEntryPoint
class SimilarDealsFragment :
    Hilt_SimilarDealsFragment<FragmentSimilarDealsBinding, SimilarDealsState, SimilarDealsViewModel>(
        FragmentSimilarDealsBinding::inflate,
    ),
    OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {

    @Inject
    lateinit var factory: SimilarDealsViewModel.Factory

    /**
     * Null until onMapReady. Every map call uses a safe call, so states handled before then change
     * nothing on the map.
     */
    private var map: GoogleMap? = null

    override fun isFullScreen() = true
    override fun isDraggable() = false

    /**
     * Reads the arguments under the class-name key. From Android 13 it uses the typed
     * getParcelable overload; older versions fall back to the deprecated one.
     */
    override val viewModel: SimilarDealsViewModel by lazyViewModel {
        val info =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments
                    ?.getParcelable(
                        SimilarDealsInfo::class.java.name,
                        SimilarDealsInfo::class.java,
                    )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<SimilarDealsInfo>(SimilarDealsInfo::class.java.name)
            }
        // Throws IllegalArgumentException when the arguments lack the info, so the fragment must
        // carry it, as newInstance provides.
        requireNotNull(info)
        factory.create(
            advertId = info.advertId,
            coordinates = info.coordinates,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenBottomSheetTheme,
        )
    }

    /**
     * If no SupportMapFragment is found under R.id.map, getMapAsync is never called and map stays
     * null.
     */
    override fun initWidget(binding: FragmentSimilarDealsBinding) {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        binding.toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Sent right after map is assigned, so any state the event triggers finds a map to draw
        // on.
        viewModel.processUIEvent(event = SimilarDealsEvent.MapIsReady)
        val ui = googleMap.uiSettings

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_theme))
        ui.isRotateGesturesEnabled = false
        ui.isZoomControlsEnabled = false
        googleMap.setOnMarkerClickListener(this@SimilarDealsFragment)

        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Same zoom that onMarkerClick and the no-deals fallback animate to, so those moves never
        // go past the limit.
        googleMap.setMaxZoomPreference(15f)

        // The binding can be null if the view is gone by the time the map is ready; then the zoom
        // and map-type buttons get no listeners.
        binding?.let { binding ->

            binding.iconZoomIn.setOnClickListener {
                googleMap.animateCamera(CameraUpdateFactory.zoomIn())
            }

            binding.iconZoomOut.setOnClickListener {
                googleMap.animateCamera(CameraUpdateFactory.zoomOut())
            }

            binding.iconMapType.setOnClickListener {
                handleMapTypeClick(googleMap)
            }
        }
    }

    /**
     * Any type other than normal, such as satellite, switches back to normal.
     */
    private fun handleMapTypeClick(googleMap: GoogleMap) {
        val newMapType = if (googleMap.mapType == GoogleMap.MAP_TYPE_NORMAL) {
            GoogleMap.MAP_TYPE_SATELLITE
        } else {
            GoogleMap.MAP_TYPE_NORMAL
        }
        googleMap.mapType = newMapType
    }

    override fun handleAction(state: SimilarDealsState) {
        when (state) {
            is SimilarDealsState.UiState -> handleUiState(state)
            is SimilarDealsState.Effect.ShowError -> showErrorDialog(state.message)
        }
    }

    /**
     * Selection and the detail sheet happen only in onFinish. If the 500 ms animation is
     * cancelled, neither happens. Returning true consumes the click, so the map skips its default
     * handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(marker.position, 15f),
            500,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    // Tapping the coordinate pin also goes through here. Its tag is not a deal, so
                    // no sheet opens.
                    displayAsSelected(marker)
                    (marker.tag as? RealEstateSimilarDeal)?.let { deal ->
                        SimilarDealsDetailBottomSheetFragment.newInstance(deal)
                            .show(childFragmentManager)
                    }
                }

                override fun onCancel() {}
            },
        )
        return true
    }

    /**
     * Retry sends the Retry event and closes only the dialog. Close dismisses the whole sheet.
     */
    private fun showErrorDialog(message: String) {
        AlertDialogFactory.createDialog(
            activity = requireActivity(),
            message = message,
            positiveBtnText = getString(R.string.retry),
            onPositiveBtnCallback = { dialog, _ ->
                viewModel.processUIEvent(SimilarDealsEvent.Retry)
                dialog.dismiss()
            },
            negativeBtnText = getString(R.string.close),
            onNegativeBtnCallback = { _, _ ->
                dismissAllowingStateLoss()
            },
            null,
        )
    }

    private fun handleUiState(state: SimilarDealsState.UiState) {
        binding?.toolbar?.title = state.title
        binding?.loader?.loader?.visibility = if (state.isLoadingState) View.VISIBLE else View.GONE

        // An empty list does not clear the map, so markers from an earlier state stay on screen.
        if (state.items.isNotEmpty()) {
            showMarkers(state.items)
        }

        // The pin is added after showMarkers, because showMarkers clears the map and would remove
        // it.
        state.coordinates?.let { latLng ->
            val googleLatLng = LatLng(latLng.latitude, latLng.longitude)

            map?.addMarker(
                MarkerOptions()
                    .position(googleLatLng)
                    .anchor(0.5f, 0.5f)
                    .icon(getBitmapDescriptorFromVector(R.drawable.ic_map_pin)),
            )

            // Если данных нет, фокусируем камеру на самом объекте недвижимости
            if (state.items.isEmpty()) {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(googleLatLng, 15f))
            }
        }
    }

    private fun showMarkers(markers: List<RealEstateSimilarDeal>) {
        // clear also removes the coordinate pin. addMarkersOnMap then rebuilds markersMap from
        // scratch.
        map?.clear()
        addMarkersOnMap(markers)
        val builder = LatLngBounds.Builder()
        for (marker in markersMap.values) {
            builder.include(marker.position)
        }
        // Passed as the height argument of newLatLngBounds: the screen height minus size_14x.
        val paddingByScreenHeight =
            resources.displayMetrics.heightPixels -
                resources.getDimensionPixelSize(R.dimen.size_14x)
        val width = resources.displayMetrics.widthPixels
        // The padding is 15% of the screen width. For example, a width of 1080 px gives 162 px on
        // each side of the bounds.
        val padding = (width * .15).toInt()
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, paddingByScreenHeight, padding))
    }

    /**
     * Links deal uuid to marker in both directions. The inverse view lets displayAsSelected find a
     * marker's uuid.
     */
    private val markersMap: BiMap<String, Marker> = HashBiMap.create()

    private fun addMarkersOnMap(deals: List<RealEstateSimilarDeal>) {
        markersMap.clear()
        for (i in deals.indices) {
            // A failure while building one marker, such as rendering its icon, skips only that
            // deal.
            try {
                val deal = deals[i]
                val uuid = deal.uuid
                val options = MarkerOptions()
                    .position(LatLng(deal.location.latitude, deal.location.longitude))
                    .visible(true)
                options.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        markerIcon(deal, false),
                    ),
                )

                map?.addMarker(options)?.also {
                    // The tag carries the deal to onMarkerClick and displayAsSelected.
                    it.tag = deal
                    // With a duplicate uuid the later marker replaces the earlier one here. The
                    // earlier marker stays on the map without an entry.
                    markersMap[uuid] = it
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Inflates a fresh layout on each call. The selected flag lets the layout's state drawables
     * show the selection, and the null background leaves only the layout in the bitmap.
     */
    private fun markerIcon(
        ad: RealEstateSimilarDeal,
        isSelected: Boolean,
    ): Bitmap {
        val adMarkerMapBinding = LayoutSimilarDealsMapMarkerBinding.inflate(LayoutInflater.from(requireContext()))

        adMarkerMapBinding.root.isSelected = isSelected
        adMarkerMapBinding.textPrice.text = ad.displayName
        val iconGenerator = IconGenerator(requireContext())

        iconGenerator.setContentView(adMarkerMapBinding.root)
        iconGenerator.setBackground(null)

        return iconGenerator.makeIcon()
    }

    /**
     * The selected marker is the one with zIndex 1. Say A is selected and B is tapped: A is reset
     * to zIndex 0 and its plain icon, then B gets the selected icon and zIndex 1. Tapping A again
     * resets it and re-selects it.
     */
    private fun displayAsSelected(selectedMarker: Marker?) {
        Timber.v("displayAsSelected: %s", selectedMarker?.tag)
        markersMap.entries.firstOrNull { it.value.zIndex == 1f }?.let { (key, value) ->
            value.zIndex = 0f
            if (value.tag is RealEstateSimilarDeal) {
                (value.tag as RealEstateSimilarDeal).let { deal ->
                    if (key == deal.uuid) {
                        value.setIcon(BitmapDescriptorFactory.fromBitmap(markerIcon(deal, false)))
                    }
                }
            }
        }
        // Markers outside markersMap, such as the coordinate pin, get no icon change here but
        // still get zIndex 1 below.
        markersMap.inverse()[selectedMarker]?.let {
            (selectedMarker?.tag as? RealEstateSimilarDeal)?.let { deal ->
                if (deal.uuid == it) {
                    selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(markerIcon(deal, true)))
                }
            }
        }
        selectedMarker?.zIndex = 1f
    }

    companion object {
        /**
         * Packs the advert id and optional coordinates into the arguments that the lazy view model
         * reads back.
         */
        fun newInstance(
            advertId: Int,
            coordinates: Coordinates?,
        ): SimilarDealsFragment {
            return SimilarDealsFragment().apply {
                arguments = SimilarDealsInfo(advertId, coordinates).toBundle()
            }
        }
    }
}

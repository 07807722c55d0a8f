/*
 * Runs the location-picking step of ad posting through SelectLocationActivity and the place and
 * geo launchers. init must run before startLocationFlow, because a FlowController exists only
 * after init, and building one registers its launchers on the fragment. start stores the args and
 * launches the place picker. The adapter intercepts the next ActivityResult to read the returned
 * LocationFilterTable before the shared callback runs. The PlaceHandler callbacks then build the
 * LocationFlowResult, or reopen the picker when the geo step is cancelled.
 */
package tj.somon.somontj.postad

import android.app.Activity
import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.domain.common.Coordinates
import com.syverix.postad.internal.flows.location.LocationFlowArgs
import com.syverix.postad.internal.flows.location.LocationFlowNavigator
import com.syverix.postad.internal.flows.location.LocationFlowResult
import com.syverix.postad.internal.flows.location.LocationSelection
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.core.extensions.orDefault

import javax.inject.Inject

import tj.somon.somontj.PlaceHandler
import tj.somon.somontj.geoLauncher
import tj.somon.somontj.placeLauncher
import tj.somon.somontj.ui.city.SelectLocationActivity

class LocationFlowNavigatorImpl @Inject constructor() : LocationFlowNavigator {

    /**
     * This is null until init is called. Each call to init replaces it and registers a new set of
     * launchers.
     */
    private var flowController: FlowController? = null

    override fun init(
        fragment: Fragment,
        onResult: (LocationFlowResult) -> Unit,
        onCancel: () -> Unit,
    ) {
        // init has to run early in the fragment's lifecycle, because AndroidX throws if a fragment
        // registers for results after it has passed CREATED.
        flowController = FlowController(
            fragment = fragment,
            onResult = onResult,
            onCancel = onCancel,
        )
    }

    override fun startLocationFlow(args: LocationFlowArgs) {
        // This does nothing if init has not run.
        flowController?.start(args)
    }

    private class FlowController(
        private val fragment: Fragment,
        onResult: (LocationFlowResult) -> Unit,
        onCancel: () -> Unit,
    ) {
        /**
         * onRestartFlow is bound to this controller's start, so geoCanceled reopens the picker
         * with the last args.
         */
        private val handler = PlaceHandlerAdapter(
            fragment = fragment,
            onResult = onResult,
            onCancel = onCancel,
            onRestartFlow = ::start,
        )
        private val geoLauncher: ActivityResultLauncher<Intent> = handler.geoLauncher()
        /**
         * geoLauncher is created first because placeLauncher takes it. The context is passed as a
         * lambda rather than read here.
         */
        private val placeLauncher: ActivityResultLauncher<Intent> = handler.placeLauncher(
            context = { fragment.requireContext() },
            geoLauncher = geoLauncher,
        )

        fun start(args: LocationFlowArgs) {
            // This must come before launch, so the interceptor is armed before the result can
            // arrive.
            handler.prepareForLocationResult(args)
            placeLauncher.launch(buildIntent(args))
        }

        private fun buildIntent(args: LocationFlowArgs): Intent {
            // With no initial selection, an empty table is passed.
            val selectedLocationTable = args.initialSelection?.toLocationFilterTable()
                ?: LocationFilterTable()
            return SelectLocationActivity
                .getStartIntent(
                    context = fragment.requireContext(),
                    rubricId = args.rubricId?.toInt(),
                    filtersTable = selectedLocationTable
                )
                .apply {
                    // .meta is added only when present, while the strings extra is added
                    // unconditionally.
                    args.meta?.let { putExtra(".meta", it) }
                    putExtra(".locationFlowStrings", args.strings)
                }
        }

        /**
         * Builds a one-entry table from the initial selection. The arguments are positional, so
         * their order must match LocationFilter's constructor. A null coordinate stays null.
         */
        private fun LocationSelection.toLocationFilterTable(): LocationFilterTable {
            val table = LocationFilterTable()
            table.add(
                LocationFilter(
                    id,
                    name,
                    slug,
                    parentId,
                    isFinal,
                    level,
                    displayName,
                    coordinates?.let { Coordinates(it.latitude, it.longitude, it.zoom) },
                )
            )
            return table
        }

        /**
         * Implements PlaceHandler for the fragment and keeps the current args, the last saved
         * location and the returned table between callbacks.
         */
        private class PlaceHandlerAdapter(
            val fragment: Fragment,
            private val onResult: (LocationFlowResult) -> Unit,
            private val onCancel: () -> Unit,
            private val onRestartFlow: (LocationFlowArgs) -> Unit,
        ) : PlaceHandler {

            private var args: LocationFlowArgs? = null
            private var selectedLocation: LocationFilter? = null
            private var selectedTable: LocationFilterTable? = null
            /**
             * This is a one-shot hook that runs before the next ActivityResult delivered through
             * any launcher this adapter registered, and is then cleared.
             */
            private var nextResultInterceptor: ((ActivityResult) -> Unit)? = null

            fun prepareForLocationResult(args: LocationFlowArgs) {
                this.args = args
                // On RESULT_OK the returned table is kept. A missing extra or a failed read leaves
                // selectedTable null instead of throwing. Any other result code ends the flow as
                // cancelled.
                nextResultInterceptor = { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        selectedTable = result.data
                            ?.let { data ->
                                runCatching {
                                    // The extra key is the fully qualified class name.
                                    val name = LocationFilterTable::class.java.name
                                    // The typed overload exists from API 33 (TIRAMISU) onward, and
                                    // older versions use the deprecated one.
                                    val table = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        data.getParcelableExtra(name, LocationFilterTable::class.java)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        data.getParcelableExtra<LocationFilterTable>(name)
                                    }
                                    // Turns a missing extra into an exception, which runCatching
                                    // maps to null.
                                    requireNotNull(table)
                                }.getOrNull()
                            }
                    } else {
                        nextResultInterceptor = null
                        onCancel()
                    }
                }
            }

            override fun <I, O> registerForActivityResult(
                contract: ActivityResultContract<I, O>,
                callback: ActivityResultCallback<O>,
            ): ActivityResultLauncher<I> {
                // Only ActivityResult payloads reach the interceptor. The original callback always
                // runs after it, so the table is already stored by then.
                val wrappedCallback = ActivityResultCallback<O> { result ->
                    if (result is ActivityResult) {
                        nextResultInterceptor?.let {
                            it(result)
                            nextResultInterceptor = null
                        }
                    }
                    callback.onActivityResult(result)
                }
                return fragment.registerForActivityResult(contract, wrappedCallback)
            }

            override fun hasGeoPointFeature(): Boolean {
                return args?.isHasGeoPointFeature.orDefault(true)
            }

            override fun saveLocation(locationFilter: LocationFilter) {
                // A filter without coordinates takes the flow's initial coordinates, if there are
                // any. The initial point is not passed through takeIfRealPlace here.
                val filterWithCoordinates = if (locationFilter.coordinates != null) {
                    locationFilter
                } else {
                    val coordinates = args?.initialCoordinates?.let {
                        Coordinates(it.latitude, it.longitude, it.zoom)
                    }
                    if (coordinates != null) {
                        locationFilter.copy(coordinates = coordinates)
                    } else {
                        locationFilter
                    }
                }

                selectedLocation = filterWithCoordinates
                val currentTable = selectedTable
                if (currentTable != null) {
                    // The incoming filter is removed and the version with coordinates is added in
                    // its place.
                    currentTable.remove(locationFilter)
                    currentTable.add(filterWithCoordinates)
                } else {
                    // No table came back from the activity, so a new one is started with this
                    // filter alone.
                    selectedTable = LocationFilterTable().apply {
                        add(filterWithCoordinates)
                    }
                }
            }

            override fun nextStepAfterGeoData(title: String?, lngLat: LatLng?) {
                val locationFilter = selectedLocation
                // Reaching the geo step with no saved location ends the flow as cancelled.
                if (locationFilter == null) {
                    onCancel()
                    return
                }

                val selection = locationFilter.toSelection()
                // A picked point wins. Otherwise the initial coordinates are used, unless they are
                // (0.0, 0.0), in which case coordinates stay null.
                val coordinates = lngLat?.toFlowCoordinates()
                    ?: args?.initialCoordinates?.takeIfRealPlace()
                val result = LocationFlowResult(
                    selection = selection,
                    coordinates = coordinates,
                    placeTitle = title.takeUnless { it.isNullOrEmpty() } ?: selection.displayName,
                )
                onResult(result)
            }

            override fun geoCanceled() {
                val flowArgs = args
                if (flowArgs != null) {
                    // Backing out of the geo step reopens the place picker with the same args
                    // instead of ending the flow. It cancels only when no args were stored.
                    onRestartFlow(flowArgs)
                } else {
                    onCancel()
                }
            }
        }
    }
}

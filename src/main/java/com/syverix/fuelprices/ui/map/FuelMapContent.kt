/*
 * Renders the fuel prices screen from the view model's state flow and turns taps into FuelMapEvent
 * calls on that view model, while navigation, effects and analytics leave through onAction. On
 * first composition three effects start: the initial load, forwarding of the analytics stream with
 * null parameters removed, and collection of one-shot effects. A header row switches between map
 * and list, two chip rows pick fuel type and district, and the body shows one of loading, error
 * with retry, empty result, the station list, or the platform map with a popup for the selected
 * station, which reuses the list row.
 */
package com.syverix.fuelprices.ui.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syverix.fuelprices.domain.model.FuelPriceCategory
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.ui.map.platform.PlatformFuelMap
import com.syverix.fuelprices.ui.model.FuelMapAction
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.presentation.map.defaultCountryCameraBuilder
import com.syverix.typography.appTypography

/**
 * The fuel prices screen: fuel type and district chips over the stations, shown on the map or as
 * a list. Loads once on entry; analytics events go to the host as [FuelMapAction.TrackAnalytics].
 */
@Composable
fun FuelMapContent(
    viewModel: FuelMapViewModel,
    onAction: (FuelMapAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read as Compose state, so each new state value recomposes this function and every read of
    // state below.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so the load is sent once per entry into composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onEvent(FuelMapEvent.LoadInitialData) }
    // Runs for as long as the screen stays composed; each item is a pair of event name and
    // parameter map, destructured here.
    LaunchedEffect(Unit) {
        viewModel.analytics.collect { (eventName, params) ->
            // Null values are dropped: the host takes non-null parameters only.
            val nonNull = params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            // For example, a parameter map {a=1, b=null} reaches the host as {a=1}.
            onAction(FuelMapAction.TrackAnalytics(eventName, nonNull))
        }
    }
    // The same effect flow object is also handed to PlatformFuelMap below, so it is collected in
    // two places.
    LaunchedEffect(Unit) { viewModel.effect.collect(FuelMapEffectCollector(onAction)) }

    // Built again on every recomposition; its centre and zoom fall back to 0.0 when absent.
    val camera = defaultCountryCameraBuilder.build()
    // Pairs of key and label; the key is what the chips report and what selectedFuelType is
    // compared with.
    val fuelTypes = state.fuelTypes.map { it.key to it.label }
    // An entry with key "all" is put first unless the server list already holds one, so the
    // district row always has an All choice. Example: [north, south] becomes [all, north, south],
    // while [north, all] is kept as it is, with all second.
    val districts = state.districts.map { it.key to it.label }.let { list ->
        if (list.any { it.first == "all" }) list else listOf("all" to "All") + list
    }

    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.backgroundPrimary)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = { onAction(FuelMapAction.NavigateBack) },
                modifier = Modifier.testTag("fuel_map_back"),
            ) {
                Icon(imageVector = ArrowsAndActions24.IcArrowBackShort, contentDescription = null)
            }
            Text(
                text = "Fuel prices",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h3,
            )
            // The button names the mode it switches to, not the current one: in MAP it reads List
            // and sends ViewModeToggled(LIST).
            val nextMode = if (state.viewMode == FuelMapViewMode.MAP) FuelMapViewMode.LIST else FuelMapViewMode.MAP
            TextButton(
                onClick = { viewModel.onEvent(FuelMapEvent.ViewModeToggled(nextMode)) },
                modifier = Modifier.testTag("fuel_map_view_toggle"),
            ) {
                Text(text = if (nextMode == FuelMapViewMode.LIST) "List" else "Map")
            }
        }

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(
                count = fuelTypes.size,
                contentType = FuelTypeContentTypeAt(NoFuelTypeContentType, fuelTypes),
                // The item classes are called from a lambda: as the lambda itself they fail at run time (no invoke
                // taking the composer's arguments is generated for a class).
                itemContent = { index ->
                    FuelTypeChipItemContent(fuelTypes, state.selectedFuelType) {
                        viewModel.onEvent(FuelMapEvent.FuelTypeChanged(it))
                    }.invoke(this, index)
                },
            )
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // District chips reuse FuelTypeChip, so their test tags share the fuel_chip_ prefix
            // with the fuel type chips.
            items(count = districts.size) { index ->
                val (key, label) = districts[index]
                FuelTypeChip(
                    code = key,
                    label = label,
                    selected = key == state.selectedDistrict,
                    onClick = { viewModel.onEvent(FuelMapEvent.DistrictChanged(key)) },
                )
            }
        }

        // Fills the height left under the header and chip rows; the when takes the first true
        // case, so loading hides an error, and a set error hides the stations even when
        // state.stations is not empty.
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Copied to a local so the when can smart-cast it to non-null for the Text below.
            val error = state.error
            when {
                state.isLoading -> CircularProgressIndicator(modifier = Modifier.testTag("fuel_map_loading"))
                error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = error,
                        modifier = Modifier.testTag("fuel_map_error"),
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.body1,
                    )
                    // Retry sends LoadInitialData, the same event sent on entry.
                    TextButton(onClick = { viewModel.onEvent(FuelMapEvent.LoadInitialData) }) {
                        Text(text = "Retry")
                    }
                }
                // Reached only when neither loading nor an error is set.
                state.isEmptyResult -> Text(
                    text = "No stations found",
                    modifier = Modifier.testTag("fuel_map_empty"),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body1,
                )
                state.viewMode == FuelMapViewMode.LIST -> LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("fuel_map_list"),
                ) {
                    // The key lambda maps each station to its id; Compose rejects a key used twice
                    // in one lazy list, so station ids must be unique.
                    items(
                        count = state.stations.size,
                        key = FuelStationKeyAt({ (it as FuelStation).id }, state.stations),
                        contentType = FuelStationContentTypeAt(NoStationContentType, state.stations),
                        itemContent = { FuelStationItemContent(state.stations).invoke(this, it) },
                    )
                }
                else -> {
                    // A marker tap sends StationTapped; the map's action callback ignores the
                    // action it receives and always dismisses the popup.
                    PlatformFuelMap(
                        stations = state.stations,
                        selectedId = state.selectedStationId,
                        effects = viewModel.effect,
                        onStationClick = { viewModel.onEvent(FuelMapEvent.StationTapped(it)) },
                        onAction = { viewModel.onEvent(FuelMapEvent.PopupDismissed) },
                        latitude = camera.center?.latitude() ?: 0.0,
                        longitude = camera.center?.longitude() ?: 0.0,
                        zoom = camera.zoom ?: 0.0,
                        modifier = Modifier.fillMaxSize(),
                    )
                    // The popup is drawn only while selectedStationId matches a station in the
                    // current list; a null selection or a station no longer listed draws nothing.
                    // Tapping the popup dismisses it.
                    state.stations.find { it.id == state.selectedStationId }?.let { station ->
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(MaterialTheme.colorScheme.backgroundPrimary)
                                .clickable { viewModel.onEvent(FuelMapEvent.PopupDismissed) }
                                .testTag("fuel_map_popup"),
                        ) {
                            FuelStationListItem(station = station)
                        }
                    }
                }
            }
        }
    }
}

/** One selectable chip of the fuel type (or district) row; [code] is what a tap reports. */
@Composable
fun FuelTypeChip(
    code: String,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The test tag carries the code, e.g. code diesel gives fuel_chip_diesel.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label) },
        modifier = Modifier.testTag("fuel_chip_$code"),
    )
}

/** A station row: name, company and address on the left, the price in its category's colour. */
@Composable
fun FuelStationListItem(
    station: FuelStation,
    modifier: Modifier = Modifier,
) {
    // The popup reuses this row, so its fuel_station_ tag appears there as well as in the list.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("fuel_station_${station.id}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = station.name,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.copy(fontWeight = FontWeight.Medium),
            )
            // Empty parts are dropped before joining, so the comma appears only between two
            // present values: a company with an empty address shows the company alone, and two
            // empty values give an empty line.
            Text(
                text = listOf(station.companyName, station.address).filter { it.isNotEmpty() }.joinToString(", "),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
            )
        }
        // White text on the band colour from toColor; a station of UNKNOWN band gets the grey
        // badge.
        Text(
            text = station.formattedPrice,
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(station.priceCategory.toColor())
                .padding(horizontal = 6.dp, vertical = 3.dp),
            color = Color.White,
            style = MaterialTheme.appTypography.body2.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/** Marker and badge colour of a price band: green cheap, amber average, red expensive. */
fun FuelPriceCategory.toColor(): Color = when (this) {
    // The when covers every band as an expression, so a band added to FuelPriceCategory will not
    // compile until it gets a colour here.
    FuelPriceCategory.CHEAP -> Color(0xFF2E9E5B)
    FuelPriceCategory.AVERAGE -> Color(0xFFF2A200)
    FuelPriceCategory.EXPENSIVE -> Color(0xFFE5484D)
    FuelPriceCategory.UNKNOWN -> Color(0xFF8E8E93)
}

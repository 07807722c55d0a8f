/*
 * Shows a map screen for choosing or viewing an ad's location, with a top bar, a location-name
 * label, a save button and, in selection mode, a fixed center pin. GeoPointScreen reads
 * GeoPointState.UiState and reports every user action back through setEvent, so the caller owns
 * all state except the current map style. The isEnabledSelection flag drives the screen. When it
 * is on, gestures and map buttons are enabled and each idle camera center is sent as
 * UpdateIdleLocation. When it is off, gestures are locked and the saved marker is drawn and zoomed
 * to instead.
 */
package tj.somon.somontj.ui.geopoint.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintSet
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._24.card.icPencilSimpleFill
import com.syverix.palette.backgroundSurfacePrimary
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textPrimary
import com.syverix.presentation.map.components.DrawBuildingMarker
import com.syverix.presentation.map.components.ZoomToPoints
import com.syverix.presentation.map.defaultCountryCameraBuilder
import com.syverix.typography.appTypography
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.gestures
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.compose.mapbox.MapboxButtonsVisibility
import java.util.Objects
import tj.somon.somontj.ui.geopoint.GeoPointEvent
import tj.somon.somontj.ui.geopoint.GeoPointState

/**
 * Builds the whole screen from state and sends events upward; the only local state is the map
 * style string, which is remembered so a style switch survives recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeoPointScreen(state: GeoPointState.UiState, provider: LanguageProvider, setEvent: (GeoPointEvent) -> Unit) {
    // The Scaffold padding is applied to the map box below so the map starts under the top app
    // bar.
    Scaffold(topBar = {
        AppTopAppBar(
            title = stringResource(R.string.add_ad_location_title),
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = { setEvent(GeoPointEvent.Back) },
        )
    },
    ) { paddingValues ->
        val dayMapStyle: MutableState<String> = remember { mutableStateOf("mapbox://styles/mapbox/streets-v12") }
        // Each reference string here must match a Modifier.layoutId value given to a child in
        // topContent, or that child gets no constraints from this set.
        val constraints = ConstraintSet {
            val locationText = createRefFor(".location_text_view")
            val bottomControls = createRefFor(".bottom_controls_view")
            val marker = createRefFor(".marker_view")
            val editButton = createRefFor(".control_button_constraint")

            // Pins the location label to the top edge of the map area.
            constrain(locationText) {
                top.linkTo(parent.top)
            }
            // Keeps the edit and save controls against the bottom edge.
            constrain(bottomControls) {
                bottom.linkTo(parent.bottom)
            }

            // Linking all four sides to the parent centers the pin, so it sits over the camera
            // center that onMapIdle reports when the map stops moving.
            constrain(marker) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            // Places the item with this id below the location label, at the end edge.
            constrain(editButton) {
                top.linkTo(locationText.bottom)
                end.linkTo(parent.end)
            }
        }
        // Map idle positions and the map buttons are handled only in selection mode.
        AppMaxBoxScreen(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            mapStyle = dayMapStyle.value,
            language = provider.language,
            isNeedHandleBounds = state.isEnabledSelection,
            cameraOptionsBuilder = defaultCountryCameraBuilder.zoom(integerResource(R.integer.geo_point_zoom).toDouble()),
            onMapIdle = { bounds, _, _ ->
                setEvent(GeoPointEvent.UpdateIdleLocation(Objects.requireNonNull(bounds.center())))
            },
            buttonsVisibility = MapboxButtonsVisibility(
                state.isEnabledSelection,
            ),
            // Switches between the street and the satellite map style
            onMapTypeClickAction = {
                dayMapStyle.value = if (dayMapStyle.value == "mapbox://styles/mapbox/streets-v12") {
                    "mapbox://styles/mapbox/standard-satellite"
                } else {
                    "mapbox://styles/mapbox/streets-v12"
                }
            },
            onMyLocationClickAction = { },
            constraintSet = constraints,
            topContent = {
                ChosenLocationText(
                    state.locationName,
                    modifier = Modifier
                        .layoutId(".location_text_view")
                        .padding(top = Dimens.size3x),
                )
                BottomControls(
                    isEnabledSelection = state.isEnabledSelection,
                    onEditClick = {
                        setEvent(
                            GeoPointEvent.SelectionModeChanged(
                                !state.isEnabledSelection,
                            ),
                        )
                    },
                    onSaveClick = {
                        setEvent(GeoPointEvent.OnSaveClickAction)
                    },
                    modifier = Modifier.layoutId(".bottom_controls_view"),
                )
                if (state.isEnabledSelection) {
                    // The pin stays fixed while the map moves under it. Tint Unspecified keeps the
                    // drawable's own colors instead of the default content tint.
                    Icon(
                        painter = painterResource(R.drawable.ic_map_pin),
                        contentDescription = null,
                        modifier = Modifier.layoutId(".marker_view"),
                        tint = Color.Unspecified,
                    )
                }
            },
            mapboxContent = {
                InitializeGestures(state.isEnabledSelection)
                when {
                    // MapEffect is keyed on the location, so a new userLocation starts a new
                    // one-second flyTo. ZoomChanged(false) is sent as soon as the animation
                    // starts, not when it finishes. If userLocation is null, nothing happens and
                    // needZoom stays as it is.
                    state.needZoom -> {
                        state.userLocation?.let {
                            MapEffect(it) { mapView: MapView ->
                                mapView.mapboxMap.flyTo(
                                    cameraOptions = CameraOptions.Builder()
                                        .center(it)
                                        .build(),
                                    animationOptions = MapAnimationOptions.Builder()
                                        .duration(1000)
                                        .build(),
                                )
                                setEvent(GeoPointEvent.ZoomChanged(false))
                            }
                        }
                    }
                }
                if (state.isEnabledSelection.not()) {
                    // Outside selection mode the stored point is shown as a building marker and
                    // the camera zooms to it. A null markerLocation shows only the plain map.
                    state.markerLocation?.let {
                        ZoomToPoints(listOf(it))
                        DrawBuildingMarker(it)
                    }
                }
            },
        )
    }
}

/**
 * Renders the location name as a centered label on a rounded surface at least size10x tall.
 */
@Composable
fun ChosenLocationText(locationName: String, modifier: Modifier = Modifier) {
    // Order matters here. Horizontal padding comes before clip and background, so the rounded
    // surface is inset from the screen edges rather than filling them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.size10x)
            .padding(horizontal = Dimens.size4x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSurfacePrimary),
        contentAlignment = Alignment.Center,
    ) {
        // The vertical padding lets the box grow past its minimum height for long, wrapped names
        // while keeping a margin above and below.
        Text(
            text = locationName,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            modifier = Modifier.padding(vertical = Dimens.size2x),
        )
    }
}

// Turns every map gesture on or off together
@Composable
fun InitializeGestures(isEnabled: Boolean) {
    // Keying the effect on isEnabled re-applies the settings each time the mode changes. Locking
    // only scroll would still let pinch, rotate or double-tap move the camera and shift the idle
    // center.
    MapEffect(isEnabled) { mapView: MapView ->
        mapView.gestures.apply {
            pitchEnabled = isEnabled
            scrollEnabled = isEnabled
            pinchToZoomEnabled = isEnabled
            rotateEnabled = isEnabled
            quickZoomEnabled = isEnabled
            doubleTapToZoomInEnabled = isEnabled
            doubleTouchToZoomOutEnabled = isEnabled
        }
    }
}

/**
 * Stacks the optional edit button above a full-width save area. Save is offered in both modes.
 */
@Composable
fun BottomControls(isEnabledSelection: Boolean, onEditClick: () -> Unit, onSaveClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The edit button appears only while selection is off. Its click sends the negated flag,
        // which from here always turns selection mode on.
        if (!isEnabledSelection) EditPointButton(onEditClick)
        // The top padding separates the save area from the edit button. The surface background
        // keeps the map from showing behind the save button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.size4x)
                .background(MaterialTheme.colorScheme.backgroundSurfacePrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            // The save button is wrapped in the design-system stack container so it gets the
            // stack's layout.
            AppButtonStack {
                AppButton(
                    text = stringResource(R.string.dialog_change_name_save_button),
                    onClick = onSaveClick,
                    type = ButtonType.Primary,
                )
            }
        }
    }
}

/**
 * Defines the rounded secondary button that turns on point editing.
 */
@Composable
fun EditPointButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The wide horizontal padding of size18x narrows the full-width button to a centered pill.
    AppButton(
        text = stringResource(R.string.edit_point_on_the_map),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size18x),
        form = ButtonForm.Rounded,
        icon = Card24.icPencilSimpleFill,
        type = ButtonType.Secondary,
        onClick = onClick,
    )
}

/*
 * Shows a coordinates map preview as a Groupie list item by hosting Compose inside a ComposeView
 * layout. bind sets fresh content on every bind: a fixed-height rounded map without buttons,
 * centred on the coordinates at a fixed zoom. A transparent box on top takes the taps and hands
 * the coordinates to the listener. For diffing, any two map items count as the same slot, and only
 * a change in coordinates makes Groupie report a content change.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.syverix.bazaraki.R
import com.syverix.domain.common.Coordinates
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.AppMaxBoxScreen
import com.aldenex.compose.mapbox.MapboxButtonsVisibility
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutDefaultComposeViewWrapHeightBinding

/**
 * Map preview of the new building's location without controls; a tap anywhere on it reports the
 * coordinates, so the caller can open the full map.
 */
class NewBuildingCardMapItem(
    private val value: Coordinates,
    private val onItemClickListener: (Coordinates) -> Unit,
) : BindableItem<LayoutDefaultComposeViewWrapHeightBinding>() {

    /**
     * The layout holds the composeView that bind fills.
     */
    override fun getLayout(): Int = R.layout.layout_default_compose_view_wrap_height

    override fun initializeViewBinding(view: View) = LayoutDefaultComposeViewWrapHeightBinding.bind(view)

    override fun bind(binding: LayoutDefaultComposeViewWrapHeightBinding, position: Int) {
        // Disposes the composition when the view leaves the window or is released from the
        // RecyclerView pool, so a recycled row does not keep an old map composition alive.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        binding.composeView.setContent {
            SyverixAppTheme {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
                        .height(MAP_HEIGHT)
                        .clip(RoundedCornerShape(Dimens.size3x)),
                ) {
                    // remember(value) keys the camera builder on the coordinates: recompositions
                    // with the same point reuse it, and new coordinates build a new one.
                    AppMaxBoxScreen(
                        cameraOptionsBuilder = remember(value) {
                            // Point.fromLngLat takes longitude first; for example, latitude 35.17
                            // and longitude 33.36 become fromLngLat(33.36, 35.17).
                            CameraOptions.Builder()
                                .center(Point.fromLngLat(value.longitude, value.latitude))
                                .zoom(MAP_ZOOM)
                        },
                        buttonsVisibility = MapboxButtonsVisibility(
                            controlsIsVisible = false,
                            stylesIsVisible = false,
                            zoomIsVisible = false,
                            locationIsVisible = false,
                        ),
                    )
                    // Covers the map, so a tap opens the full map instead of panning the preview.
                    Box(modifier = Modifier.matchParentSize().clickable { onItemClickListener(value) })
                }
            }
        }
    }

    /**
     * Every NewBuildingCardMapItem matches every other one, so a list is treated as having one map
     * slot whose coordinates may change.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is NewBuildingCardMapItem

    /**
     * The cast holds because the diff compares contents only after isSameAs returned true.
     * Coordinates' equals decides whether the row is bound again.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as NewBuildingCardMapItem).value == value

    private companion object {
        /**
         * The height is fixed whatever the width, so the map's aspect ratio changes with the
         * screen.
         */
        val MAP_HEIGHT = 160.dp
        /**
         * The zoom is fixed; the hidden controls and the tap overlay leave the user no way to
         * change it in the preview.
         */
        const val MAP_ZOOM = 14.0
    }
}

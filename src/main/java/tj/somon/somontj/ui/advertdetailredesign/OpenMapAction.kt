/*
 * Opens the map screen for an advert's location block, passing its coordinates, title, radius and
 * approximate flag from the block's location state.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import com.syverix.presentation.map.MapboxActivity
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

internal class OpenMapAction(
    private val context: Context,
    private val block: AdvertDetailViewTypeItem,
) : () -> Unit {
    override fun invoke() {
        // The block must be a LocationAdvertBlock. Any other item type makes this cast throw
        // ClassCastException when the action runs, not when it is built.
        val locationState = (block as AdvertDetailViewTypeItem.LocationAdvertBlock).state
        context.startActivity(
            MapboxActivity.getInstance(
                context = context,
                coordinates = Coordinates(
                    latitude = locationState.latitude,
                    longitude = locationState.longitude,
                ),
                title = locationState.title,
                radius = locationState.radius,
                isApproximate = locationState.isApproximate,
            ),
        )
    }
}

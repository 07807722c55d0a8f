/*
 * Maps an index of the mixed home list to a content-type string, so the lazy layout reuses
 * compositions only between items of one kind. Ads are split further by their view type into grid,
 * job grid, job list or line, while loading placeholders, temporary-problem items and fuel-banner
 * items each get a type of their own.
 */
package tj.somon.somontj.ui.home.compose

import com.aldenex.compose.TemporaryProblemItem

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.listing.ListingViewType

/** contentType callback for itemsIndexed(). */
private class ItemsIndexedContentTypeFunction(
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The index must lie within items, since the lookup happens at call time.
     */
    override fun invoke(index: Int): Any = when (val item = items[index]) {
        is HomeItem.RubricView -> "rubrics"
        is HomeItem.Gallery -> "gallery"
        is GroupHeader -> "group_header"
        is LiteAd -> when (ListingViewType.from(item.viewType)) {
            ListingViewType.GRID -> "grid"
            ListingViewType.JOB_GRID -> "job_grid"
            ListingViewType.JOB_LIST -> "job_list"
            else -> "line"
        }
        is RubricBlockLoadingData -> "rubric_loading"
        is LineAdvertLoadingData -> "line_loading"
        is GridAdvertLoadingData -> "grid_loading"
        is TemporaryProblemItem -> "temporary_problem"
        is FuelBannerSlotItem -> "fuel_banner_slot"
        else -> TODO("unknown item")
    }
}

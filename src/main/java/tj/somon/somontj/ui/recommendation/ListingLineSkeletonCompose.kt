package tj.somon.somontj.ui.recommendation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.somon.somontj.ui.home.compose.GridAdvertLoading
import tj.somon.somontj.ui.home.compose.LineAdvertLoading

/**
 * What a loading placeholder of a listing card stands for.
 */
data class LineListingSkeletonData(
    val isVacancy: Boolean,
    val isPromoted: Boolean,
    val currency: String,
    val isGrid: Boolean,
    val fixGridWidth: Boolean,
)

/**
 * Loading placeholder of one listing card: the grid card skeleton or the line card skeleton.
 */
@Composable
fun ListingLineSkeletonCompose(modifier: Modifier, data: LineListingSkeletonData) {
    if (data.isGrid) {
        GridAdvertLoading(modifier)
    } else {
        LineAdvertLoading(modifier)
    }
}

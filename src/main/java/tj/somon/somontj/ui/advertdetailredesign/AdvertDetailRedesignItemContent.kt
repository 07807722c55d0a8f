/*
 * Draws one cell of the advert detail grid from its position. The operator invoke looks up the
 * item at the given index and adds a 4 dp gap above every cell except the first. It then
 * dispatches on the item's subtype to the matching block composable. Each block takes its own
 * state from the item, while screen-wide values come from the constructor: onEvent carries user
 * actions out, context serves the clicks handled locally, and the UiState supplies loading flags
 * that disable the credit button and mark the seller block as loading. The class holds no mutable
 * state of its own.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertHeaderBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertJobsHeaderBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertReviewsBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertReviewsEmptyBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AdvertSellerBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.AskWareAnalyticsBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.CategoryBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.CreditButtonBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.DescriptionAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.FeatureBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.ImeiAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.LocationAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.VideoAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.VinAdvertBlock
import tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock.AdvertWriteToSellerBlock
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

/**
 * Holds the inputs shared by every cell. All four are read-only values captured at construction,
 * so a changed item list or UiState reaches the blocks only through a new instance. The index
 * passed to invoke must be valid for the items given here.
 */
class AdvertDetailRedesignItemContent(
    private val items: List<AdvertDetailViewTypeItem>,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState,
) {

    /**
     * Declared as an operator extension on LazyGridItemScope, so inside that scope an instance can
     * be called like a function with the cell index, which matches the shape of a lazy grid
     * item-content lambda. The complexity warning is suppressed because the when below needs one
     * branch per item subtype.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod")
    operator fun LazyGridItemScope.invoke(index: Int) {
        // A top-aligned column stacks the optional gap above the block, so the gap is part of the
        // cell itself rather than spacing between grid items.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first cell gets no gap, so the list starts flush and each later cell is
            // separated from the previous one by exactly one spacer. For index 0 the block is
            // drawn at the top of its cell, and for index 1 it is drawn 4 dp below the top of its
            // cell.
            if (index != 0) {
                // Spans the full cell width at a fixed 4 dp height, adding vertical space only.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                )
            }
            // items[index] throws if index is outside the list. Most branches turn a block's UI
            // action into an event through an action object. The header, credit, seller and
            // write-to-seller blocks receive onEvent directly and send their own events. IMEI and
            // location clicks are handled with context rather than through onEvent.
            when (val item = items[index]) {
                is AdvertDetailViewTypeItem.AdvertHeaderBlock -> AdvertHeaderBlock(
                    state = item.state,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> AdvertJobsHeaderBlock(state = item.state)

                is AdvertDetailViewTypeItem.VinAdvertBlock -> VinAdvertBlock(
                    state = item.state,
                    onClick = NoOpAction,
                )

                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> ImeiAdvertBlock(
                    state = item.state,
                    onClick = OpenFullTechReportAction(context, state),
                    onToggle = ShowMoreImeiFeaturesAction(onEvent),
                )

                is AdvertDetailViewTypeItem.LocationAdvertBlock -> LocationAdvertBlock(
                    state = item.state,
                    onMapClick = OpenMapAction(context, item),
                )

                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> FeatureBlock(
                    state = item.state,
                    onToggle = ShowMoreFeaturesAction(onEvent),
                )

                is AdvertDetailViewTypeItem.VideosAdvertBlock -> VideoAdvertBlock(
                    state = item.state,
                    onClick = ExternalVideoClickAction(onEvent),
                )

                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> DescriptionAdvertBlock(
                    state = item.state,
                    onLanguageChange = LanguageChangeAction(onEvent),
                    onExpandClick = ToggleExpandedAction(onEvent, item),
                )

                is AdvertDetailViewTypeItem.CreditButtonBlock -> CreditButtonBlock(
                    state = item.state,
                    enabled = !state.isLoadingCreditButton,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> AskWareAnalyticsBlock(
                    state = item.state,
                    onClick = AskWareTypeAction(onEvent),
                )

                is AdvertDetailViewTypeItem.CategoryBlock -> CategoryBlock(
                    state = item.state,
                    onCategoryClick = ShowNotImplementedToast(context),
                )

                is AdvertDetailViewTypeItem.AdvertSellerBlock -> AdvertSellerBlock(
                    state = item.state,
                    isLoading = state.isLoadingComplain,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> AdvertWriteToSellerBlock(
                    state = item.state,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AdvertReviewsBlock -> AdvertReviewsBlock(
                    state = item.state,
                    onReviewsClick = AdvertReviewsClickAction(onEvent),
                    onInfoClick = ReviewsInfoClickAction(item, onEvent),
                )

                is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock -> AdvertReviewsEmptyBlock(
                    state = item.state,
                    onLeadClick = LeaveReviewClickAction(onEvent),
                    onInfoClick = ReviewsInfoSheetAction(onEvent),
                )
            }
        }
    }
}

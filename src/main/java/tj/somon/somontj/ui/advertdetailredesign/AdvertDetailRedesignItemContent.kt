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
 * Renders one lazy grid cell per index. items must be the same list the grid is sized from,
 * because each cell finds its block by index. Screen-wide state supplies the loading flags for the
 * credit and complaint buttons, which the items themselves do not carry.
 */
class AdvertDetailRedesignItemContent(
    private val items: List<AdvertDetailViewTypeItem>,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState,
) {

    /**
     * The complexity warning is suppressed because the when below needs one branch per block type.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod")
    operator fun LazyGridItemScope.invoke(index: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every cell except the first gets a 4dp gap above its block. Blocks end up 4dp apart,
            // with no gap above the first one.
            if (index != 0) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                )
            }
            // items[index] throws if index is outside the list. Most branches turn a block's UI
            // action into a typed extension call on onEvent. The header, credit, seller and
            // write-to-seller blocks receive onEvent directly and send their own events. IMEI and
            // location clicks are handled here with context rather than through onEvent. For
            // category events, only the ClickTitle case is matched.
            when (val item = items[index]) {
                is AdvertDetailViewTypeItem.AdvertHeaderBlock -> AdvertHeaderBlock(
                    mapper = item.state,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> AdvertJobsHeaderBlock(mapper = item.state)

                is AdvertDetailViewTypeItem.VinAdvertBlock -> VinAdvertBlock(
                    mapper = item.state,
                    onClick = {},
                )

                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> ImeiAdvertBlock(
                    mapper = item.state,
                    onClick = {
                        imeiAdvertClick(context, state)
                    },
                    onSaveImeiClick = { stringTextField ->
                        onEvent.imeiAdvertEvent(stringTextField)
                    },
                )

                is AdvertDetailViewTypeItem.LocationAdvertBlock -> LocationAdvertBlock(
                    mapper = item.state,
                    onClick = {
                        locationAdvertClick(context, item)
                    },
                )

                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> FeatureBlock(
                    mapper = item.state,
                    onEvent = { mapper ->
                        onEvent.featuresAdvertEvent(mapper)
                    },
                )

                is AdvertDetailViewTypeItem.VideosAdvertBlock -> VideoAdvertBlock(
                    mapper = item.state,
                    onClick = {
                        onEvent.videosAdvertClick()
                    },
                )

                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> DescriptionAdvertBlock(
                    mapper = item.state,
                    onClickCopy = { mapper ->
                        onEvent.descriptionAdvertEvent(DescriptionEvent.ClickCopy(mapper))
                    },
                    onClickToggle = {
                        onEvent.descriptionAdvertClick(item)
                    },
                )

                is AdvertDetailViewTypeItem.CreditButtonBlock -> CreditButtonBlock(
                    mapper = item.state,
                    isLoadingCreditButton = state.isLoadingCreditButton,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> AskWareAnalyticsBlock(
                    mapper = item.state,
                    onEvent = { mapper ->
                        onEvent.askwareAnalyticsEvent(mapper)
                    },
                )

                is AdvertDetailViewTypeItem.CategoryBlock -> CategoryBlock(
                    mapper = item.state,
                    event = { mapper ->
                        when (mapper) {
                            is CategoryEvent.ClickTitle -> categoryEvent(mapper, context)
                        }
                    },
                )

                is AdvertDetailViewTypeItem.AdvertSellerBlock -> AdvertSellerBlock(
                    mapper = item.state,
                    isLoadingComplaintButton = state.isLoadingComplain,
                    onEvent = onEvent,
                )

                is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> AdvertWriteToSellerBlock(
                    mapper = item.state,
                    onClick = onEvent,
                )

                is AdvertDetailViewTypeItem.AdvertReviewsBlock -> AdvertReviewsBlock(
                    mapper = item.state,
                    onEvent = {
                        onEvent.reviewsClick()
                    },
                    onClick = {
                        onEvent.reviewsEvent(item)
                    },
                )

                is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock -> AdvertReviewsEmptyBlock(
                    mapper = item.state,
                    onClickAddReviews = {
                        onEvent.reviewsEmptyClick()
                    },
                    onClick = {
                        onEvent.reviewsEmptyEvent()
                    },
                )
            }
        }
    }
}

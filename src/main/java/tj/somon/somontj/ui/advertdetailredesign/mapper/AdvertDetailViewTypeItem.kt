/*
 * Defines a closed set of item kinds for an advert detail screen, each wrapping exactly one block
 * state object under the property `state`. Because the base class is sealed, a `when` over an item
 * can be exhaustive, and adding a case makes every such exhaustive `when` fail to compile until it
 * handles the new case. Every case is a data class, so equals, hashCode and toString are built
 * from the wrapped state.
 */
package tj.somon.somontj.ui.advertdetailredesign.mapper

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertJobsHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareAnalyticsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VinAdvertBlockState

/**
 * The base declares no members of its own; all content sits in each subclass's `state`, so callers
 * must match on the subclass before they can read it.
 */
sealed class AdvertDetailViewTypeItem {

    /**
     * Two items of this case are equal only when their description states are equal, so a changed
     * state yields an item that no longer equals the old one.
     */
    data class DescriptionAdvertBlock(val state: DescriptionAdvertBlockState) : AdvertDetailViewTypeItem()

    data class FeaturesAdvertBlock(val state: FeatureBlockState) : AdvertDetailViewTypeItem()

    data class VinAdvertBlock(val state: VinAdvertBlockState) : AdvertDetailViewTypeItem()

    data class ImeiAdvertBlock(val state: ImeiAdvertBlockState) : AdvertDetailViewTypeItem()

    data class LocationAdvertBlock(val state: LocationAdvertBlockState) : AdvertDetailViewTypeItem()

    data class CategoryBlock(val state: CategoryState) : AdvertDetailViewTypeItem()

    data class VideosAdvertBlock(val state: VideoAdvertBlockState) : AdvertDetailViewTypeItem()

    data class AdvertHeaderBlock(val state: AdvertHeaderBlockState) : AdvertDetailViewTypeItem()

    data class AdvertSellerBlock(val state: AdvertSellerBlockState) : AdvertDetailViewTypeItem()

    data class AdvertWriteToSellerBlock(val state: AdvertWriteToSellerBlockState) : AdvertDetailViewTypeItem()

    data class AdvertJobsHeaderBlock(val state: AdvertJobsHeaderBlockState) : AdvertDetailViewTypeItem()

    /**
     * Empty and filled reviews are separate cases, so a `when` branch can tell them apart by type
     * alone without inspecting the state.
     */
    data class AdvertReviewsEmptyBlock(val state: AdvertReviewsEmptyBlockState) : AdvertDetailViewTypeItem()

    data class AdvertReviewsBlock(val state: AdvertReviewsBlockState) : AdvertDetailViewTypeItem()

    data class CreditButtonBlock(val state: CreditButtonState) : AdvertDetailViewTypeItem()

    data class AskwareAnalyticsBlock(val state: AskWareAnalyticsBlockState) : AdvertDetailViewTypeItem()
}

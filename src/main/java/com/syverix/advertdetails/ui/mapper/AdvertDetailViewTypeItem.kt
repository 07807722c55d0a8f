/*
 * Defines the closed set of item kinds that make up an advert detail screen, each kind carrying
 * the state of exactly one content block. A consumer holds a list of these items and branches on
 * the subtype to pick how to render the wrapped state. Because every subtype is a data class with
 * a single state property, two items compare equal only when they are the same subtype and their
 * states are equal.
 */
package com.syverix.advertdetails.ui.mapper

import com.syverix.advertdetails.ui.component.block.blockstate.AdvertHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertJobsHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareAnalyticsBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.CategoryState
import com.syverix.advertdetails.ui.component.block.blockstate.CreditButtonState
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.LocationAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.VideoAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.VinAdvertBlockState

/**
 * Sealed, so every subtype is declared in this file and a when over an item can be exhaustive
 * without an else branch; adding a subtype makes such when expressions fail to compile until they
 * handle it.
 */
sealed class AdvertDetailViewTypeItem {
    data class AdvertHeaderBlock(val state: AdvertHeaderBlockState): AdvertDetailViewTypeItem()
    data class AdvertSellerBlock(val state: AdvertSellerBlockState): AdvertDetailViewTypeItem()
    data class AdvertWriteToSellerBlock(val state: AdvertWriteToSellerBlockState): AdvertDetailViewTypeItem()
    data class CreditButtonBlock(val state: CreditButtonState): AdvertDetailViewTypeItem()
    data class CategoryBlock(val state: CategoryState): AdvertDetailViewTypeItem()
    data class LocationAdvertBlock(val state: LocationAdvertBlockState): AdvertDetailViewTypeItem()
    data class AdvertJobsHeaderBlock(val state: AdvertJobsHeaderBlockState): AdvertDetailViewTypeItem()
    data class VideosAdvertBlock(val state: VideoAdvertBlockState): AdvertDetailViewTypeItem()
    data class DescriptionAdvertBlock(val state: DescriptionAdvertBlockState): AdvertDetailViewTypeItem()
    data class VinAdvertBlock(val state: VinAdvertBlockState): AdvertDetailViewTypeItem()
    data class ImeiAdvertBlock(val state: ImeiAdvertBlockState): AdvertDetailViewTypeItem()
    data class AskwareAnalyticsBlock(val state: AskWareAnalyticsBlockState): AdvertDetailViewTypeItem()
    data class FeaturesAdvertBlock(val state: FeatureBlockState): AdvertDetailViewTypeItem()
}

/*
 * Draws one page-grid item by dispatching on its AdvertDetailViewTypeItem kind to the matching
 * block composable. For the IMEI, features and description blocks, the mapped item state is merged
 * with the screen's flags through copy(), so the mapper's state never holds them itself. Actions
 * go back as AdvertDetailEvent through onEvent, either directly or through adapter objects
 * remembered with onEvent as key, so a new adapter is built only when onEvent changes. The map
 * preview is drawn by the host-supplied imageContent.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import com.syverix.advertdetails.ui.component.block.AdvertHeaderBlock
import com.syverix.advertdetails.ui.component.block.AdvertJobsHeaderBlock
import com.syverix.advertdetails.ui.component.block.AdvertSellerBlock
import com.syverix.advertdetails.ui.component.block.AskWareAnalyticsBlock
import com.syverix.advertdetails.ui.component.block.CategoryBlock
import com.syverix.advertdetails.ui.component.block.CreditButtonBlock
import com.syverix.advertdetails.ui.component.block.DescriptionAdvertBlock
import com.syverix.advertdetails.ui.component.block.FeatureBlock
import com.syverix.advertdetails.ui.component.block.ImeiAdvertBlock
import com.syverix.advertdetails.ui.component.block.VideoAdvertBlock
import com.syverix.advertdetails.ui.component.block.VinAdvertBlock
import com.syverix.advertdetails.ui.component.block.advertwritetosellerblock.AdvertWriteToSellerBlock
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.aldenex.Dimens

/**
 * One detail block of the page grid. Expansion, language and loading flags come from the screen
 * state, so they survive the block being rebuilt; the callbacks are the ContentScreen* ones.
 */
@Composable
internal fun AdvertDetailBlock(
    item: AdvertDetailViewTypeItem,
    state: AdvertDetailState,
    onEvent: (AdvertDetailEvent) -> Unit,
    imageContent: (
        @Composable (
            lat: Double,
            lng: Double,
            radius: Float,
            hasCalls: Boolean,
            onMapClick: () -> Unit,
            onMapReady: (ImageBitmap) -> Unit,
        ) -> Unit
    )?,
) {
    // Stacks an optional top gap above the block.
    Column {
        // Uses reference inequality, so only the exact instance at index 0 of state.blocks skips
        // the size1x gap; an equal but separate instance still gets it. An empty blocks list gives
        // every item the gap.
        if (state.blocks.firstOrNull() !== item) Spacer(Modifier.height(Dimens.size1x))
        // Each item kind picks its composable; the VIN, category and IMEI row clicks go to no-op
        // handlers.
        when (item) {
            is AdvertDetailViewTypeItem.AdvertHeaderBlock -> AdvertHeaderBlock(item.state, onEvent)
            is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> AdvertJobsHeaderBlock(item.state)
            is AdvertDetailViewTypeItem.VinAdvertBlock -> VinAdvertBlock(item.state, ContentScreenNoOpAction)
            is AdvertDetailViewTypeItem.ImeiAdvertBlock -> ImeiAdvertBlock(
                state = item.state.copy(isExpanded = state.isImeiExpanded),
                onClick = ContentScreenNoOpActionTwo,
                onToggle = remember(onEvent) { ContentScreenImeiFeaturesToggle(onEvent) },
            )
            is AdvertDetailViewTypeItem.LocationAdvertBlock -> Box(Modifier.testTag("advert_detail_location")) {
                // The test tag sits on the Box, so the tag exists even when imageContent is null
                // and nothing is drawn inside.
                val location = item.state
                // A null location radius is passed as 0f here and in the click event, so the image
                // and the event always agree.
                imageContent?.invoke(
                    location.latitude,
                    location.longitude,
                    location.radius ?: 0f,
                    location.isApproximate,
                    {
                        // The click event repeats the location fields, so the map handler needs no
                        // other lookup.
                        onEvent(
                            AdvertDetailEvent.MapClick(
                                latitude = location.latitude,
                                longitude = location.longitude,
                                radius = location.radius ?: 0f,
                                title = location.title,
                                isApproximate = location.isApproximate,
                            )
                        )
                    },
                    ContentScreenBitmapNoOp,
                )
            }
            is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> FeatureBlock(
                state = item.state.copy(isExpanded = state.isFeaturesExpanded),
                onToggle = remember(onEvent) { ContentScreenFeaturesToggle(onEvent) },
            )
            is AdvertDetailViewTypeItem.VideosAdvertBlock ->
                VideoAdvertBlock(item.state, remember(onEvent) { ContentScreenExternalVideoClick(onEvent) })
            is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                // An empty selected language becomes a null currentLanguage, and expansion comes
                // from the screen flag rather than the mapped state.
                val descState = item.state.copy(
                    currentLanguage = state.selectedDescriptionLanguage.takeIf { it.isNotEmpty() },
                    isExpanded = state.isDescriptionExpanded,
                )
                // The toggle adapter is also keyed on descState, so it is rebuilt whenever the
                // merged state changes and always reports the current one; the language adapter
                // depends only on onEvent.
                DescriptionAdvertBlock(
                    state = descState,
                    onLanguageSelect = remember(onEvent) { ContentScreenLanguageChange(onEvent) },
                    onToggleExpand = remember(onEvent, descState) { ContentScreenToggleExpanded(onEvent, descState) },
                )
            }
            is AdvertDetailViewTypeItem.CreditButtonBlock ->
                CreditButtonBlock(state = item.state, enabled = !state.isLoadingCreditButton, onEvent = onEvent)
            is AdvertDetailViewTypeItem.AskwareAnalyticsBlock ->
                AskWareAnalyticsBlock(state = item.state, onClick = remember(onEvent) { ContentScreenAskWareClick(onEvent) })
            is AdvertDetailViewTypeItem.CategoryBlock -> CategoryBlock(state = item.state, onClick = ContentScreenStringNoOp)
            is AdvertDetailViewTypeItem.AdvertSellerBlock ->
                AdvertSellerBlock(state = item.state, isLoading = state.isLoadingComplain, onEvent = onEvent)
            is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> AdvertWriteToSellerBlock(state = item.state, onEvent = onEvent)
        }
    }
}

/*
 * Renders one cell of the advert detail lazy grid. It takes the item at the given index from a
 * prebuilt list and passes it to the block composable for its kind. Screen-wide flags in
 * AdvertDetailState replace or extend each item's own state before drawing, so item states carry
 * content while the screen state carries expansion, loading and language selection. User actions
 * flow back through the single onEvent sink, sometimes wrapped first in AdvertBlockAction values.
 * The location cell draws through an optional map composable passed in from outside.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.aldenex.Dimens

/**
 * Holds the item list, the event sink and the current screen state for one composition; the grid
 * calls invoke once per cell with that cell's index.
 */
internal class AdvertDetailItemContent(
    private val items: List<AdvertDetailViewTypeItem>,
    private val onEvent: (Any) -> Unit,
    private val state: AdvertDetailState,
    private val mapContent: (@Composable (
        latitude: Double?,
        longitude: Double?,
        radius: Float,
        isApproximate: Boolean?,
        onClick: () -> Unit,
        onLoad: (Any) -> Unit
    ) -> Unit)?
) {

    // Callbacks handed to the blocks; static ones are singletons, the rest are remembered per onEvent.
    private object VinAdvertBlockOnClick : () -> Unit {
        override fun invoke() {}
    }
    private object ImeiExpandToggle : () -> Unit {
        override fun invoke() {}
    }
    /**
     * Forwards whatever the IMEI block reports to onEvent unchanged, without wrapping it in an
     * AdvertBlockAction.
     */
    private class ImeiAdvertBlockOnEvent(
        private val onEvent: (Any) -> Unit,
    ) : (Any) -> Unit {
        override fun invoke(action: Any) {
            onEvent(action)
        }
    }
    private object LocationMapOnClick : () -> Unit {
        override fun invoke() {}
    }
    private object LocationMapOnLoad : (Any) -> Unit {
        override fun invoke(ignored: Any) {}
    }
    private class FeatureBlockOnEvent(
        private val onEvent: (Any) -> Unit,
    ) : (Any) -> Unit {
        override fun invoke(action: Any) {
            onEvent(action)
        }
    }
    /**
     * Takes no argument and always sends the fixed VideoSlider action, so the video block cannot
     * say which item was touched.
     */
    private class VideoAdvertBlockOnEvent(
        private val onEvent: (Any) -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            onEvent(AdvertBlockAction.VideoSlider)
        }
    }
    private class DescriptionAdvertBlockOnEvent(
        private val onEvent: (Any) -> Unit,
    ) : (Any) -> Unit {
        /**
         * The argument must be a DescriptionAdvertBlockState; any other value throws
         * ClassCastException before onEvent is reached.
         */
        override fun invoke(state: Any) {
            onEvent(AdvertBlockAction.DescriptionSlider(state as DescriptionAdvertBlockState))
        }
    }
    /**
     * Captures one description state when it is built, which is why its remember call below is
     * keyed on that state as well as onEvent; keyed on onEvent alone, it would keep sending the
     * state from the first composition.
     */
    private class DescriptionAdvertBlockOnExpand(
        private val onEvent: (Any) -> Unit,
        private val state: DescriptionAdvertBlockState,
    ) : () -> Unit {
        override fun invoke() {
            onEvent(AdvertBlockAction.DescriptionExpand(state))
        }
    }
    private class AskWareAnalyticsBlockOnEvent(
        private val onEvent: (Any) -> Unit,
    ) : (Any) -> Unit {
        /**
         * Whatever the analytics block passes is wrapped in AskWareAnalytics before it is
         * forwarded.
         */
        override fun invoke(action: Any) {
            onEvent(AdvertBlockAction.AskWareAnalytics(action))
        }
    }
    private object CategoryBlockOnSelect : (Any) -> Unit {
        /**
         * The selected category id is discarded, so category clicks produce no event.
         */
        override fun invoke(advertCategoryId: Any) {}
    }

    @Composable
    fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Index must lie in 0 until items.size, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]

        Column {
            // Only cells after the first get a size1x gap above them, so spacing falls between
            // rows and not before the first one.
            if (index != 0) Spacer(Modifier.height(Dimens.size1x))
            
            when (item) {
                is AdvertDetailViewTypeItem.AdvertHeaderBlock -> AdvertHeaderBlock(item.state, onEvent)
                is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock -> AdvertJobsHeaderBlock(item.state)
                is AdvertDetailViewTypeItem.VinAdvertBlock -> VinAdvertBlock(item.state, VinAdvertBlockOnClick)
                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    ImeiAdvertBlock(
                        state = item.state.copy(isExpanded = state.isImeiExpanded),
                        onClick = ImeiExpandToggle,
                        onToggle = remember(onEvent) { ImeiAdvertBlockOnEvent(onEvent) },
                    )
                }

                is AdvertDetailViewTypeItem.LocationAdvertBlock -> {
                    // The test tag lets UI tests find the map container even when no map is drawn
                    // inside it.
                    val mapModifier = Modifier.testTag("advert_detail_location")
                    Box(mapModifier) {
                        // When mapContent is null, the Box stays empty. A missing radius becomes
                        // 0f, while latitude, longitude and isApproximate pass through as nullable
                        // values.
                        mapContent?.invoke(
                            item.state.latitude,
                            item.state.longitude,
                            item.state.radius ?: 0f,
                            item.state.isApproximate,
                            LocationMapOnClick,
                            LocationMapOnLoad
                        )
                    }
                }

                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    // As with IMEI, expansion comes from the screen state and not from the item.
                    FeatureBlock(
                        state = item.state.copy(isExpanded = state.isFeaturesExpanded),
                        onToggle = remember(onEvent) { FeatureBlockOnEvent(onEvent) },
                    )
                }

                is AdvertDetailViewTypeItem.VideosAdvertBlock -> {
                    VideoAdvertBlock(
                        item.state,
                        remember(onEvent) { VideoAdvertBlockOnEvent(onEvent) },
                    )
                }

                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    val isExpanded = state.isDescriptionExpanded
                    val selectedDescriptionLanguage = state.selectedDescriptionLanguage
                    // This local state shadows the class property, so from here to the end of this
                    // branch, state means the merged description state. An empty selected language
                    // becomes null for currentLanguage, and any non-empty value is kept.
                    val state = item.state.copy(
                        currentLanguage = selectedDescriptionLanguage.takeIf { it.isNotEmpty() },
                        isExpanded = isExpanded,
                    )
                    DescriptionAdvertBlock(
                        state = state,
                        onLanguageSelect = remember(onEvent) { DescriptionAdvertBlockOnEvent(onEvent) },
                        onToggleExpand = remember(onEvent, state) { DescriptionAdvertBlockOnExpand(onEvent, state) },
                    )
                }

                is AdvertDetailViewTypeItem.CreditButtonBlock -> {
                    CreditButtonBlock(
                        state = item.state,
                        enabled = !state.isLoadingCreditButton,
                        onEvent = onEvent,
                    )
                }

                is AdvertDetailViewTypeItem.AskwareAnalyticsBlock -> {
                    AskWareAnalyticsBlock(
                        state = item.state,
                        onClick = remember(onEvent) { AskWareAnalyticsBlockOnEvent(onEvent) },
                    )
                }

                is AdvertDetailViewTypeItem.CategoryBlock -> {
                    CategoryBlock(
                        state = item.state,
                        onClick = CategoryBlockOnSelect,
                    )
                }

                is AdvertDetailViewTypeItem.AdvertSellerBlock -> {
                    AdvertSellerBlock(
                        state = item.state,
                        isLoading = state.isLoadingComplain,
                        onEvent = onEvent,
                    )
                }

                is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock -> {
                    // This block sends its events straight to the shared sink, with no wrapper of
                    // its own.
                    AdvertWriteToSellerBlock(state = item.state, onEvent = onEvent)
                }
            }
        }
    }
}

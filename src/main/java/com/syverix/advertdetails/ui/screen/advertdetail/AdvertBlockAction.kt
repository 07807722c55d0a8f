/*
 * Block events sent up to the screen; the two description actions carry the block state as it was
 * when the action happened.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState

/**
 * What a detail block reports through AdvertDetailItemContent's untyped onEvent.
 */
sealed class AdvertBlockAction {
    data object VideoSlider : AdvertBlockAction()

    data class DescriptionSlider(val state: DescriptionAdvertBlockState) : AdvertBlockAction()

    data class DescriptionExpand(val state: DescriptionAdvertBlockState) : AdvertBlockAction()

    /**
     * The payload is Any, so its type is not checked here.
     */
    data class AskWareAnalytics(val action: Any) : AdvertBlockAction()
}

/*
 * Click callback that sends OnToggleExpanded with the inverse of descState.isExpanded as read at
 * invocation, so an expanded description requests false.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState

internal class ContentScreenToggleExpanded(
    private val onEvent: (AdvertDetailEvent) -> Unit,
    private val descState: DescriptionAdvertBlockState
) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailEvent.OnToggleExpanded(!descState.isExpanded))
    }
}

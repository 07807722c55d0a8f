/*
 * Boolean callback that wraps the given expanded flag in OnShowMoreImeiFeatures and passes it to
 * onEvent.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal class ContentScreenImeiFeaturesToggle(private val onEvent: (AdvertDetailEvent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        onEvent(AdvertDetailEvent.OnShowMoreImeiFeatures(expanded))
    }
}

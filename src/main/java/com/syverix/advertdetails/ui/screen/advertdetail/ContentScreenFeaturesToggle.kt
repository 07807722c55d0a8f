/*
 * Boolean callback that wraps the given expanded flag in OnShowMoreFeatures and passes it to
 * onEvent.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal class ContentScreenFeaturesToggle(private val onEvent: (AdvertDetailEvent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        onEvent(AdvertDetailEvent.OnShowMoreFeatures(expanded))
    }
}

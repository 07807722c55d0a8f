/*
 * No-argument click callback that forwards OnExternalVideoClick to onEvent on every invocation.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

internal class ContentScreenExternalVideoClick(private val onEvent: (AdvertDetailEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(AdvertDetailEvent.OnExternalVideoClick)
    }
}

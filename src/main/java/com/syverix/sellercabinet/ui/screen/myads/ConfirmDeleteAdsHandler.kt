/*
 * On true, sends the view model a confirm-delete-ads event; false sends nothing.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class ConfirmDeleteAdsHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: Boolean) {
        if (value) viewModel.onEvent(MyAdsEvent.ConfirmDeleteAds)
    }
}

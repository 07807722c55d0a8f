/*
 * On true, tells the view model the pending score action was cleared; false sends nothing.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class ScorePendingClearedHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: Boolean) {
        if (value) viewModel.onEvent(MyAdsEvent.ScorePendingActionCleared)
    }
}

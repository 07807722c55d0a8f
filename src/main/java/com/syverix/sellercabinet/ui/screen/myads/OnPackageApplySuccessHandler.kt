/*
 * Forwards each received string unchanged to the view model as a package-apply-success event.
 */
package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

internal class OnPackageApplySuccessHandler(private val viewModel: MyAdsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, value: String) {
        viewModel.onEvent(MyAdsEvent.OnPackageApplySuccess(value))
    }
}

/*
 * Reads the pending fix key and arm from saved state and reports a pending score action for the
 * given Long to the view model.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

internal class ScorePendingActionSync(
    private val handle: SavedStateHandle,
    private val viewModel: MyAdsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope, value: Long) {
        val pendingKey = handle.get<String>("score_pending_fix_key")
        val pendingArm = handle.get<String?>("score_pending_arm")
        // Without a key nothing is sent, but a null arm is passed through.
        if (pendingKey != null) {
            viewModel.onEvent(
                MyAdsEvent.ScorePendingActionSet(
                    value,
                    pendingKey,
                    pendingArm
                )
            )
        }
    }
}

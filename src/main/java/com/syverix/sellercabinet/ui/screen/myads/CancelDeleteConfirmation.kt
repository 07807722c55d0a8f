package com.syverix.sellercabinet.ui.screen.myads

import kotlinx.coroutines.CoroutineScope

/**
 * Отменяет подтверждение удаления: отправляет во [viewModel]
 * `MyAdsEvent.CancelDeleteConfirmation` с идентификатором [id].
 */
suspend fun CoroutineScope.cancelDeleteConfirmation(
    viewModel: MyAdsViewModel,
    id: String,
) {
    // Each call sends exactly one event, and it carries only this id.
    viewModel.onEvent(MyAdsEvent.CancelDeleteConfirmation(id))
}

package com.syverix.postad.internal.flows.bdui

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.models.domain.LoadStepError
import com.aldenex.base.BaseState

internal sealed class PostAdBduiState(
    isSingleEvent: Boolean = true,
) : BaseState(isSingleEvent = isSingleEvent) {

    /**
     * Passes isSingleEvent = false, unlike the effect classes, which keep the default true. A new
     * instance starts with isLoading true and nothing loaded.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val loadError: LoadStepError? = null,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true,
    ) : PostAdBduiState(isSingleEvent = false)
}

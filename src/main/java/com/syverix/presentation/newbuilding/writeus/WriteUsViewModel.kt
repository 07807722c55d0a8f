/*
 * Holds the write-us screen's state and turns its UI events into navigation. The fragment creates
 * it through Factory, and Back maps to NavigationCommand.Back.
 */
package com.syverix.presentation.newbuilding.writeus

import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import tj.somon.somontj.helper.GlideSyverix

class WriteUsViewModel(
    val glide: GlideSyverix,
    val repository: NewBuildingRepository,
    val resources: ResourcesProvider
) : BaseViewModel<WriteUsEvent, WriteUsState>() {

    /**
     * Starts as an empty UiState, with no items and a counter of 0.
     */
    private var uiState = WriteUsState.UiState()

    /**
     * Returns the stored uiState, so the first render shows that empty state.
     */
    override fun getDefaultScreenState(): WriteUsState = uiState

    override fun processUIEvent(event: WriteUsEvent) {
        when (event) {
            WriteUsEvent.Back -> {
                navigate(NavigationCommand.Back)
            }
        }
    }

    /**
     * The fragment's lazyViewModel calls create on this factory with a GlideSyverix instance.
     */
    interface Factory : BaseViewModelFactory<GlideSyverix, WriteUsViewModel>
}

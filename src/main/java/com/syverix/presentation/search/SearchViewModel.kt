/*
 * Holds the search screen's event handling. It is built through an assisted factory that takes
 * `SearchInfo` at runtime. The starting `UiState` takes its hint from the info and uses the
 * prefilled input as its title. A back event only navigates back. A search action first sends
 * `CloseScreen` with the typed query and then navigates back, so the result state comes before the
 * back command.
 */
package com.syverix.presentation.search

import com.syverix.domain.SearchResult
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor

class SearchViewModel @AssistedInject constructor(@Assisted private val info: SearchInfo, private val repository: NewBuildingRepository, val advertInteractor: AdvertInteractor, val resources: ResourcesProvider) : BaseViewModel<SearchEvent, SearchState>() {

    @AssistedFactory
    interface Factory: BaseViewModelFactory<SearchInfo, SearchViewModel>

    /**
     * This stored value is what `getDefaultScreenState` returns.
     */
    private var uiState: SearchState.UiState = SearchState.UiState(hint = info.hint, title = info.input)

    override fun processUIEvent(event: SearchEvent) {
        when (event) {
            SearchEvent.Back -> navigate(NavigationCommand.Back)
            is SearchEvent.ActionSearchClicked -> {
                // The query is wrapped exactly as typed, so it may be null or empty.
                sendStateToUi(SearchState.Effect.CloseScreen(SearchResult(event.query)))
                navigate(NavigationCommand.Back)
            }
            is SearchEvent.SearchInputChanged -> querySearch(event.query)
        }
    }

    override fun getDefaultScreenState(): SearchState {
        return uiState
    }

    private fun querySearch(query: String?) {

    }
}

package com.aldenex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Suffix of the flag key that [setNullable] raises next to its value, so a null result can be
 * told apart from no result.
 */
private const val SET_SUFFIX = "__set__"

fun <UIState> WithUIStateManger<UIState>.provideUIState(): StateFlow<UIState> = uiStateM.uiState

/**
 * A snapshot of the current state; it does not follow later changes.
 */
val <UIState> WithUIStateManger<UIState>.uiState: UIState
    get() = uiStateM.uiState.value

/**
 * Same as [uiState], for callers that read it through its getter name.
 */
@JvmName("currentUiState")
fun <UIState> WithUIStateManger<UIState>.getUiState(): UIState = uiState

fun <UIState> WithUIStateManger<UIState>.push(state: UIState) = uiStateM.push(state)

fun <NavEvent> WithNavigationManager<NavEvent>.navigate(event: NavEvent) = navManager.navigate(event)

/**
 * Suspends while collecting, handing every navigation event to [onEvent].
 */
suspend fun <NavEvent> WithNavigationManager<NavEvent>.provideNavigation(onEvent: (NavEvent) -> Unit) {
    navManager.navigation.collect { onEvent(it) }
}

/**
 * Delivers each result another screen leaves under [key] in the current back stack entry's saved
 * state, then clears it so it is handled once. Observation lasts as long as the view model.
 */
fun <T> ViewModel.observeSavedState(navController: NavController, key: String, onResult: (T) -> Unit) {
    val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
    viewModelScope.launch {
        handle.getStateFlow<T?>(key, null).filterNotNull().collect { result ->
            handle.set<T?>(key, null)
            onResult(result)
        }
    }
}

/**
 * Like [observeSavedState] for results written with [setNullable], where null is a result too.
 */
fun <T> ViewModel.observeSavedStateNullable(navController: NavController, key: String, onResult: (T?) -> Unit) {
    val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
    viewModelScope.launch {
        handle.getStateFlow(key + SET_SUFFIX, false).filter { it }.collect {
            handle[key + SET_SUFFIX] = false
            onResult(handle.get<T>(key))
        }
    }
}

/**
 * Writes [value], null included, and raises the `<key>__set__` flag that tells observers a result
 * arrived.
 */
fun <T> SavedStateHandle.setNullable(key: String, value: T?) {
    set(key, value)
    set(key + SET_SUFFIX, true)
}

/**
 * Disposes this subscription when [viewModel] is cleared.
 */
fun Disposable.runInScope(viewModel: ViewModel) {
    viewModel.addCloseable { dispose() }
}

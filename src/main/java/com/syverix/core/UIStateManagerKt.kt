/*
 * Lets classes implementing WithUIStateManager or WithActionManager read and push state, and send
 * or observe actions, through their managers.
 */
@file:JvmName("UIStateManagerKt")

package com.syverix.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

fun <UIState> WithUIStateManager<UIState>.provideUIState(): StateFlow<UIState> =
    uiStateM.uiState

/**
 * Reads a snapshot of the current value and does not subscribe to later changes.
 */
val <UIState> WithUIStateManager<UIState>.uiState: UIState
    get() = uiStateM.uiState.value

fun <UIState> WithUIStateManager<UIState>.push(state: UIState) =
    uiStateM.push(state)

fun <Action> WithActionManager<Action>.provideAction(): Flow<Action> =
    actionM.action

suspend fun <Action> WithActionManager<Action>.send(action: Action) =
    actionM.send(action)

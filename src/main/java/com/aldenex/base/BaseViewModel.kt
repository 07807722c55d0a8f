/*
 * Base ViewModel that passes screen state, one-shot effects and navigation commands to the UI, and
 * holds RxJava disposables until it is cleared. sendStateToUi sends states flagged isSingleAction
 * to the effect channel read by provideEffect, and emits all others to the StateFlow read by
 * provideState.
 */
package com.aldenex.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseViewModel<EVENT, STATE : BaseState> : ViewModel() {

    abstract fun getDefaultScreenState(): STATE

    /**
     * Handles an event from the screen; does nothing unless a subclass overrides it.
     */
    open fun processUIEvent(event: EVENT) {}

    /**
     * Lazy, so getDefaultScreenState is read on first use, after the subclass has initialized it, not
     * during this constructor.
     */
    val screenStateFlow: MutableStateFlow<STATE> by lazy { MutableStateFlow(getDefaultScreenState()) }
    /**
     * Unbuffered, so send suspends until a collector takes the effect, and each effect reaches
     * only one collector.
     */
    private val screenEffectFlow by lazy { Channel<STATE>() }
    val navigation by lazy { Channel<NavigationCommand>() }
    val compositeDisposable = CompositeDisposable()

    fun provideState(): StateFlow<STATE> = screenStateFlow.asStateFlow()
    fun provideEffect(): Flow<STATE> = screenEffectFlow.receiveAsFlow()
    fun provideNavigation(): Flow<NavigationCommand> = navigation.receiveAsFlow()

    /**
     * Produce UI data.
     */
    fun sendStateToUi(state: STATE) {
        viewModelScope.launch {
            if (state.isSingleAction) {
                screenEffectFlow.send(state)
            } else {
                // The StateFlow keeps only the latest state and skips one equal to its current
                // value.
                screenStateFlow.emit(state)
            }
        }
    }

    /**
     * Produce Navigation Action.
     */
    fun navigate(command: NavigationCommand) {
        // Launched in viewModelScope, so callers never suspend, and a pending command is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch { navigation.send(command) }
    }

    fun isNetworkException(throwable: Throwable?): Boolean {
        return throwable is SocketTimeoutException || throwable is UnknownHostException
    }

    /**
     * Renamed for the JVM because this extension would otherwise compile to the same signature as
     * connect(disposable).
     */
    @JvmName("connectThis")
    fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    fun connect(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @CallSuper
    override fun onCleared() {
        // Disposes every added disposable before the ViewModel is torn down.
        compositeDisposable.clear()
        super.onCleared()
    }

}

/*
 * Base for screen view models: subclasses handle UI events and call sendActionToUi. The
 * isSingleAction flag routes each action either to a replayable state flow or to a one-shot effect
 * channel. Navigation uses its own channel, and Rx subscriptions are collected and cleared when
 * the view model ends.
 */
package tj.somon.somontj.ui.settings.vw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<EVENT, ACTION : BaseState> : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Lazy, so the subclass's defaultScreenState is read only after the subclass has been
     * constructed.
     */
    private val screenStateFlow: MutableStateFlow<ACTION> by lazy {
        MutableStateFlow(defaultScreenState)
    }

    /**
     * A rendezvous channel: each effect goes to one collector, and the send waits until it is
     * received.
     */
    private val screenEffectFlow: Channel<ACTION> by lazy {
        Channel()
    }

    private val navigation: Channel<NavigationCommand> by lazy {
        Channel()
    }

    abstract val defaultScreenState: ACTION

    abstract fun processUIEvent(event: EVENT)

    fun provideState(): StateFlow<ACTION> = screenStateFlow.asStateFlow()

    fun provideEffect(): Flow<ACTION> = screenEffectFlow.receiveAsFlow()

    fun provideNavigation(): Flow<NavigationCommand> = navigation.receiveAsFlow()

    protected fun addToCompositeDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun sendActionToUi(action: ACTION) {
        // Launched in viewModelScope because send may suspend, and the job is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            when {
                action.isSingleAction -> {
                    screenEffectFlow.send(action)
                }

                else -> {
                    screenStateFlow.emit(action)
                }
            }
        }
    }

    protected fun navigate(command: NavigationCommand) {
        viewModelScope.launch {
            navigation.send(command)
        }
    }

    protected fun isNetworkException(throwable: Throwable): Boolean =
        throwable is SocketTimeoutException || throwable is UnknownHostException

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending subscriptions, so their callbacks stop reaching this view
        // model.
        compositeDisposable.clear()
    }

}

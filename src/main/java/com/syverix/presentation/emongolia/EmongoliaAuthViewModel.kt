/*
 * Handles a request to link the account: it chooses between sending the user to login and opening
 * a redirect link, then delivers that choice to the screen as a one-shot effect. linkUser runs on
 * the io dispatcher and reads the stored sign-in flag before anything else. Only a signed-in user
 * triggers the repository call. Effects travel through a channel that provideEffect exposes as a
 * flow.
 */
package com.syverix.presentation.emongolia

import androidx.lifecycle.ViewModel
import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import tj.somon.somontj.model.system.PrefManager

class EmongoliaAuthViewModel constructor(
    override val uiStateM: UIStateManager<EmongoliaAuthState>,
    private val emongoliaRepository: EmongoliaRepository,
    private val prefManager: PrefManager,
    private val dispatchers: DispatcherProvider,
) : ViewModel(), WithUIStateManager<EmongoliaAuthState> {

    /**
     * A default Channel() has no buffer, so send suspends until the screen collects the effect;
     * receiveAsFlow hands each effect to just one collector.
     */
    val screenEffectFlow: Channel<EmongoliaEffect> by lazy { Channel<EmongoliaEffect>() }

    fun provideEffect(): Flow<EmongoliaEffect> = screenEffectFlow.receiveAsFlow()

    fun linkUser() {
        launch(
            context = dispatchers.io,
            onError = { },
        ) {
            val isSingIn = prefManager.isSingIn()
            // Returning here sends OpenLogin alone and skips the redirect URL request.
            if (!isSingIn) {
                screenEffectFlow.send(EmongoliaEffect.OpenLogin())
                return@launch
            }

            val redirectUrl = emongoliaRepository.getAuthRedirectUrl()
            screenEffectFlow.send(EmongoliaEffect.OpenLink(redirectUrl = redirectUrl))
        }
    }

    interface Factory {
        fun create(): EmongoliaAuthViewModel
    }
}

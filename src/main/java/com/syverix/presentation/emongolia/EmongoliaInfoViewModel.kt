/*
 * Drives an info screen about linking an Emongolia account. It seeds the UI state from the sign-in
 * flag and the given info's verification message, then refines the link button from user settings
 * loaded on the IO dispatcher. One-off effects go through a channel the screen collects via
 * provideEffect, and linkUser either asks for login or emits a fetched redirect URL to open.
 */
package com.syverix.presentation.emongolia

import androidx.lifecycle.ViewModel
import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.push
import com.syverix.core.uiState
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.system.PrefManager

class EmongoliaInfoViewModel(
    override val uiStateM: UIStateManager<EmongoliaInfoState>,
    private val emongoliaRepository: EmongoliaRepository,
    private val settingsRepository: SettingsRepository,
    private val prefManager: PrefManager,
    private val dispatchers: DispatcherProvider,
    private val info: EmongoliaInfo,
) : ViewModel(), WithUIStateManager<EmongoliaInfoState> {
    /**
     * Rendezvous channel: send suspends until the screen collects, so effects wait for a collector
     * instead of being dropped.
     */
    private val screenEffectFlow by lazy { Channel<EmongoliaEffect>() }

    init {
        push(
            uiState.copy(
                showLinkButton = !prefManager.isSingIn(),
                verifyMsg = info.verificationMessage,
            ),
        )

        // Overrides the sign-in-based default pushed above: the button shows only when the feature
        // is enabled and not yet authorized.
        launch(dispatchers.io) {
            settingsRepository.userSettings(skipCache = false).also {
                push(
                    uiState.copy(
                        showLinkButton = it.isEmongoliaEnable && !it.isEmongoliaAuthorized,
                    ),
                )
            }
        }
    }

    fun provideEffect() = screenEffectFlow.receiveAsFlow()

    fun linkUser() {
        launch(dispatchers.io, onError = {}) {
            if (!prefManager.isSingIn()) {
                screenEffectFlow.send(EmongoliaEffect.OpenLogin())
                return@launch
            }

            emongoliaRepository.getAuthRedirectUrl().also {
                screenEffectFlow.send(EmongoliaEffect.OpenLink(it))
            }
        }
    }

    interface Factory {
        fun create(emongolia: EmongoliaInfo): EmongoliaInfoViewModel
    }
}

/*
 * Runs a repeating check that decides when to ask the signed-in user to authorize Emongolia, and
 * sends Action.OpenEmongoliaAuth through the action manager. The poll loop started from init calls
 * emongoliaAuth. That call is guarded by a busy flag, then checks the build flag, the remote API
 * settings, the stored last-check time and fresh user settings. The timestamp is stored just
 * before the action is sent, so later polls stay quiet until the configured number of days has
 * passed.
 */
package com.syverix.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.core.ActionManager
import com.syverix.core.WithActionManager
import com.syverix.core.send
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.PrefManager

class AppViewModel @AssistedInject constructor(
    private val settingsRepository: SettingsRepository,
    private val prefManager: PrefManager,
    private val dispatchers: DispatcherProvider,
    override val actionM: ActionManager<Action>
) : ViewModel(), WithActionManager<Action> {
    /**
     * True while an emongoliaAuth job runs, and cleared by its finallyBlock, so overlapping polls
     * do not start a second job.
     */
    private var isCheckingEmongolia = false

    @AssistedFactory
    interface Factory {
        fun create(): AppViewModel
    }

    init {
        startEmongoliaCheck()
    }

    // Polls every 5 seconds while the view model is alive.
    fun startEmongoliaCheck() {
        // Launched in viewModelScope, so the loop ends when the view model is cleared; the first
        // check waits 5 seconds.
        viewModelScope.launch {
            delay(5.seconds)
            while (true) {
                if (prefManager.isSingIn && !prefManager.isEmongoliaAuthorized) emongoliaAuth()
                delay(5.seconds)
            }
        }
    }

    fun emongoliaAuth() {
        if (isCheckingEmongolia) return
        isCheckingEmongolia = true
        launch(
            context = dispatchers.io,
            finallyBlock = { isCheckingEmongolia = false }
        ) {
            if (!BuildConfig.EMONGOLIA_ENABLED) return@launch

            val emongolia = settingsRepository.apiSettings().emongolia ?: return@launch
            val repeatAuthInterval = emongolia.repeatAuthInterval
            val diff = (System.currentTimeMillis() - prefManager.lastEmongoliaCheck()).milliseconds
            // repeatAuthInterval counts days: with a value of 3, a last check made 2 days ago
            // gives a diff under 3 days, so the job stops here.
            if (diff <= repeatAuthInterval.days || !prefManager.isSingIn || !emongolia.isEnabled) return@launch

            val settings = settingsRepository.userSettings(skipCache = false)

            if (settings.isEmongoliaEnable && !settings.isEmongoliaAuthorized) {
                prefManager.setEmongoliaCheck(System.currentTimeMillis())
                send(Action.OpenEmongoliaAuth)
            }
        }
    }
}

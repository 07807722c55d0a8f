/*
 * Drives the notification settings screen. Each UI event loads or saves the user's settings
 * through the repository, and the outcome is pushed to the base class. A successful load or save
 * caches the returned settings and publishes the notification list for the chosen type. A toggle
 * rewrites the cached disabled-ID list, so it does nothing until a load has succeeded. Any failure
 * becomes a one-shot LoadingError effect.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.ui.settings.vw.BaseViewModel

class NotificationViewModel @AssistedInject constructor(
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<NotificationEvent, NotificationState>() {

    /**
     * Set only when a load succeeds, so a later save reuses the last loaded type.
     */
    private var type: NotificationType? = null
    private var userSettings: UserSettings? = null
    private var uiState = NotificationState.UiState(emptyList())

    override fun processUIEvent(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.LoadSettings -> loadUserSettings(event.type)
            is NotificationEvent.Retry -> loadUserSettings(event.type)
            is NotificationEvent.OnNotificationStateChanged -> saveUserSettings(event.id, event.state)
        }
    }

    private fun loadUserSettings(type: NotificationType) {
        settingsRepository.userSettings()
            .doOnSubscribe {
                // UiState.copy() does not carry isLoading, so it is set on the new copy.
                uiState = uiState.copy().apply {
                    isLoading = true
                }
                sendActionToUi(uiState)
            }
            .subscribeBy(
                onSuccess = {
                    this.type = type
                    handleResponse(it)
                },
                onError = {
                    sendActionToUi(NotificationState.Effect.LoadingError)
                },
            ).run {
                addToCompositeDisposable(this)
            }
    }

    private fun handleResponse(settings: UserSettings) {
        userSettings = settings
        // A null type, meaning nothing has loaded yet, yields an empty list.
        val list = when (type) {
            NotificationType.PUSH -> settings.notificationSettings.push
            NotificationType.EMAIL -> settings.notificationSettings.mail
            NotificationType.CHAT -> settings.notificationSettings.messenger
            else -> listOf()
        }
        // The copy resets isLoading to false, which ends the loading shown by loadUserSettings.
        uiState = uiState.copy(notifications = list)
        sendActionToUi(uiState)
    }

    private fun saveUserSettings(id: Int, state: Boolean) {
        // If settings have not loaded yet, the toggle is silently ignored.
        userSettings?.let {
            val list = when {
                // Enabling removes every matching ID and disabling appends it. For example,
                // disabled [3, 5]: turning on 5 gives [3], and turning off 7 gives [3, 5, 7].
                state -> it.disabledNotifications.toMutableList().apply {
                    removeAll { disabledId -> disabledId == id }
                }
                else -> it.disabledNotifications.toMutableList().apply {
                    add(id)
                }
            }
            // The server's reply replaces the cached settings through handleResponse.
            settingsRepository.saveSettings(it.copy(disabledNotifications = list))
                .doOnSubscribe {
                    sendActionToUi(NotificationState.Effect.SaveSettingsLoading)
                }
                .subscribeBy(
                    onSuccess = {
                        handleResponse(it)
                    },
                    onError = {
                        sendActionToUi(NotificationState.Effect.LoadingError)
                    },
                ).run {
                    addToCompositeDisposable(this)
                }
        }
    }

    /**
     * Read once, lazily, to seed the base class's state flow.
     */
    override val defaultScreenState: NotificationState
        get() = uiState

    @AssistedFactory
    interface Factory {
        fun create(): NotificationViewModel
    }
}

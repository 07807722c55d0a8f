/*
 * Drives the settings screen by holding one UiState, rebuilding it with copy on each event or load
 * result and pushing it to the view through sendStateToUi, while one-off actions go out as Effect
 * values and screen changes as NavigationCommand. loadUserSettings runs at construction and on
 * Retry: it fetches the language list for everyone and the server-side UserSettings only for
 * signed-in users. Switch events update uiState at once, then saveUserSettings sends the last
 * loaded UserSettings with those switches applied and takes the server's reply as the new truth.
 * Both uiState and userSettings are shared by all these paths, so a save can only happen after a
 * signed-in load has succeeded.
 */
package tj.somon.somontj.ui.settings.presentation.settings

import com.syverix.bazaraki.R
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.AppSettings

/**
 * Built through Factory: the theme code is passed at creation and every other dependency is
 * injected.
 */
class SettingsViewModel @AssistedInject constructor(
    private val settingsInteractor: SettingsInteractor,
    private val settingsRepository: SettingsRepository,
    private val profileInteractor: ProfileInteractor,
    private val prefManager: PrefManager,
    private val emongoliaRepository: EmongoliaRepository,
    private val dispatchers: DispatcherProvider,
    @Assisted
    val currentThemeCode: Int
) : BaseViewModel<SettingsEvent, SettingsState>() {

    /**
     * Last UserSettings returned by the server; it stays null for guests and until the first
     * signed-in load succeeds, and while it is null saveUserSettings sends nothing.
     */
    private var userSettings: UserSettings? = null

    /**
     * Declared before init so it already exists when loadUserSettings runs; the sign-in flag picks
     * a local notification switch for guests and a notification screen link plus a delete button
     * for signed-in users.
     */
    private var uiState = SettingsState.UiState(
        currentThemeCode = currentThemeCode,
        showPriceReduction = false,
        isEnableSellCredit = false,
        checkPriceVisible = false,
        isSellCreditAllowed = false,
        isEmongoliaLinked = false,
        isNotificationsEnabled = prefManager.isPushEnable(),
        showNotificationSwitch = !prefManager.isSingIn,
        showNotificationNavigation = prefManager.isSingIn,
        showDeleteButton = prefManager.isSingIn,
        showConsentManagement = BuildConfig.CMP_SDK_ENABLED
    )

    /**
     * Reads the current var, so it returns whatever state the latest copy produced, not only the
     * initial one.
     */
    override fun getDefaultScreenState(): SettingsState = uiState

    init {
        loadUserSettings()
    }

    /**
     * Strips every occurrence of the prefix from the phone, then masks the rest; for example,
     * prefix "+992" and phone "+992901234567" leave "901234567", which becomes "+992 90 XXXXX 67".
     */
    fun getContactPhone(prefix: String?, phone: String?): String {
        val phoneFormatted = (phone ?: "").replace(prefix ?: "", "")
        return prefix + " " + hidePeaceOfPhone(phoneFormatted)
    }

    /**
     * Keeps the first two and last two characters and puts one X for each character between them;
     * a text shorter than four characters makes substring throw, and the catch turns that into an
     * empty string.
     */
    private fun hidePeaceOfPhone(text: String): String {
        if (text.isEmpty()) return ""
        return try {
            buildString {
                append(text.substring(0, 2))
                append(" ")
                repeat(text.substring(2, text.length - 2).length) {
                    append("X")
                }
                append(" ")
                append(text.substring(text.length - 2, text.length))
            }
        } catch (exception: Exception) {
            ""
        }
    }

    override fun processUIEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.OpenNotifications -> navigate(NavigationCommand.To(R.id.notificationsFragment))
            // The current language code is passed as the navigation argument, so the picker opens
            // with the current language.
            SettingsEvent.OpenSelectLanguages -> navigate(
                NavigationCommand.Next(
                    SettingsFragmentDirections.actionSelectLanguageFragment(
                        prefManager.getLanguage()
                    )
                )
            )

            SettingsEvent.OpenEmongoliaLink -> {
                // When not linked, it fetches the auth redirect URL on the io dispatcher and hands
                // it to the view as OpenLink; failures are dropped by the empty onError.
                if (!uiState.isEmongoliaLinked) {
                    launch(context = dispatchers.io, onError = { }) {
                        val redirectUrl = emongoliaRepository.getAuthRedirectUrl()
                        sendStateToUi(SettingsState.Effect.OpenLink(redirectUrl))
                    }
                } else {
                    // When already linked, it unbinds and then reloads, so the switch shows what
                    // the server now reports.
                    launch(context = dispatchers.io, onError = { }) {
                        emongoliaRepository.unbindAccount()
                        loadUserSettings()
                    }
                }
            }

            is SettingsEvent.PriceReductionStateChanged -> {
                // The state changes at once, before the save; if the save fails, the switch keeps
                // the new value and only LoadingError is emitted.
                uiState = uiState.copy(showPriceReduction = event.state)
                sendStateToUi(uiState)
                saveUserSettings()
            }

            is SettingsEvent.SellOnCreditStateChanged -> {
                uiState = uiState.copy(isSellCreditAllowed = event.state)
                sendStateToUi(uiState)
                saveUserSettings()
            }

            is SettingsEvent.EmongoliaLinkStateChanged -> {
                uiState = uiState.copy(isEmongoliaLinked = event.state)
                sendStateToUi(uiState)
                saveUserSettings()
            }

            is SettingsEvent.NotificationStateChanged -> {
                // Push preference is kept only in PrefManager and is never part of the server
                // save.
                prefManager.setPushEnable(event.state)
                uiState = uiState.copy(isNotificationsEnabled = event.state)
                sendStateToUi(uiState)
            }

            SettingsEvent.Retry -> loadUserSettings()
            SettingsEvent.BackToProfile -> navigate(NavigationCommand.Back)
            SettingsEvent.OpenSelectTheme -> sendStateToUi(SettingsState.Effect.ShowSelectThemeBottomDialog)
            is SettingsEvent.OnThemeNameChange -> {
                // The theme change is only reflected in screen state here.
                uiState = uiState.copy(currentThemeCode = event.themeName)
                sendStateToUi(uiState)
            }
            SettingsEvent.DeleteAccountClicked -> {
                // Loads the profile to show a masked phone number in the confirmation dialog; if
                // the profile fails to load, the dialog is not shown and LoadingError is emitted.
                connect(
                    profileInteractor.getProfile()
                        .subscribeBy(
                            onSuccess = { profile ->
                                sendStateToUi(
                                    SettingsState.Effect.ShowDeleteAccountDialog(
                                        phone = getContactPhone(AppSettings.getPhonePrefix(), profile.phone)
                                    )
                                )
                            },
                            onError = { sendStateToUi(SettingsState.Effect.LoadingError) }
                        )
                )
            }
            SettingsEvent.OpenConsentManagement -> sendStateToUi(SettingsState.Effect.OpenConsentLayer)
        }
    }

    /**
     * Starts two requests that don't depend on each other; each callback copies uiState as it is
     * when the callback runs, so neither one undoes the other's fields.
     */
    fun loadUserSettings() {
        connect(settingsInteractor.settings().subscribeBy(
            onSuccess = { reponse ->
                val hasMultipleLanguages = (reponse.languages ?: emptyList()).size > 1
                // An empty language name falls back to the device language; no match gives an empty name
                val currentLanguageName = reponse.languages?.firstOrNull { it.key == prefManager.getLanguage() }
                    ?.name?.let { if (it.isEmpty()) Locale.getDefault().displayLanguage else it }
                    ?: ""
                uiState = uiState.copy(
                    showLanguageArea = hasMultipleLanguages,
                    languageName = currentLanguageName
                )

                sendStateToUi(uiState)
            },
            onError = { sendStateToUi(SettingsState.Effect.LoadingError) }
        ))

        // The guest state is applied right away, possibly before the language request answers;
        // guests never get UserSettings, so saves stay disabled for them.
        if (!prefManager.isSingIn) {
            uiState = uiState.copy(
                isNotificationsEnabled = prefManager.isPushEnable(),
                showNotificationSwitch = true,
                showDeleteButton = false
            )
            sendStateToUi(uiState)
            return
        } else {
            // Sell-on-credit is always enabled for signed-in users; the Emongolia option shows
            // only when both the server flag and the local preference are on.
            connect(
                settingsRepository.userSettings()
                    .doOnSubscribe { }
                    .doFinally { }
                    .subscribeBy(
                        onSuccess = { response ->
                            userSettings = response
                            uiState = uiState.copy(
                                showPriceReduction = response.showPriceChanging,
                                isEnableSellCredit = true,
                                checkPriceVisible = false,
                                isSellCreditAllowed = response.creditAllowed,
                                isEmongoliaLinked = response.isEmongoliaAuthorized,
                                isEmongoliaEnabled = response.isEmongoliaEnable && prefManager.isEmongoliaEnabled(),
                                isNotificationsEnabled = prefManager.isPushEnable(),
                                showNotificationSwitch = false,
                                showDeleteButton = true
                            )
                            sendStateToUi(uiState)
                        },
                        onError = { error ->
                            sendStateToUi(SettingsState.Effect.LoadingError)
                        }
                    )
            )
        }
    }

    /**
     * Only the three switch fields are taken from uiState; every other field is sent back as it
     * was last loaded.
     */
    private fun saveUserSettings() {
        val requestBody = userSettings?.copy(
            showPriceChanging = uiState.showPriceReduction,
            creditAllowed = uiState.isSellCreditAllowed,
            isEmongoliaAuthorized = uiState.isEmongoliaLinked
        ) ?: return

        // The server's reply replaces both the stored UserSettings and the three switches, so the
        // server's values win over what the user set.
        connect(
            settingsRepository.saveSettings(requestBody)
                .subscribeBy(
                    onSuccess = { response ->
                        userSettings = response
                        uiState = uiState.copy(
                            showPriceReduction = response.showPriceChanging,
                            isSellCreditAllowed = response.creditAllowed,
                            isEmongoliaLinked = response.isEmongoliaAuthorized
                        )
                        sendStateToUi(uiState)
                    },
                    onError = { error ->
                        sendStateToUi(SettingsState.Effect.LoadingError)
                    }
                )
        )
    }

    /**
     * Lets the caller supply the theme code when the view model is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            currentThemeCode: Int
        ): SettingsViewModel
    }
}

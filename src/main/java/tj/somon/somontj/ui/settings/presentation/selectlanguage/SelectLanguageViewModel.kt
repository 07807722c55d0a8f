/*
 * Loads the server settings' language list, shows it as selectable rows with the row matching the
 * assisted language key marked, and on save fetches settings from the base URL built from the
 * chosen language's prefix. Only after that fetch succeeds is the language stored, app-wide
 * language change triggered, categories worker started and the screen closed. Every change goes
 * through updateUiState, which keeps uiState as the single current snapshot and pushes it to the
 * screen. Error rows offer a retry that repeats whichever step failed.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.coreui.items.SingleLineWithIconsLoadingItem
import com.xwray.groupie.Group

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.Application
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.workers.CategoriesWorker

class SelectLanguageViewModel @AssistedInject constructor(
    private val prefManager: PrefManager,
    private val settingsRepository: SettingsRepository,
    private val schedulers: SchedulersProvider,
    private val serverTimeProvider: ServerTimeProvider,
    @Assisted private val language: String
) : BaseViewModel<SelectLanguageEvent, SelectLanguageState>() {

    /**
     * Each update copies this snapshot, so fields not named in copy keep their last values, e.g.
     * isError stays true while loading placeholders show after a settings failure.
     */
    private var uiState = SelectLanguageState.UiState()
    private var languages: List<Lang> = emptyList()

    init {
        loadLanguages()
    }

    /**
     * Two loading placeholders show first. A null languages list becomes empty, giving no rows,
     * and if no key equals the assisted language, no row starts selected.
     */
    fun loadLanguages() {
        updateUiState(
            uiState.copy(
                items = buildLoadingItems()
            )
        )

        connect(
            settingsRepository.settings()
                .subscribeBy(
                    onSuccess = { result ->
                        languages = result.languages ?: emptyList()

                        val lang = languages.find { it.key == language }
                        updateUiState(
                            uiState.copy(
                                items = buildItems(lang, languages),
                                isError = false
                            )
                        )
                    },
                    onError = { error ->
                        updateUiState(
                            uiState.copy(
                                items = listOf(
                                    CommonFullScreenErrorItem(
                                        description = error.message.orEmpty(),
                                        onReloadAction = {
                                            loadLanguages()
                                        }
                                    )
                                ),
                                isError = true
                            )
                        )
                    }
                )
        )
    }

    /**
     * Selection lives only in each row's isSelected flag. A click rebuilds the whole list with the
     * clicked language selected, e.g. for rows a and b, clicking b yields a unselected and b
     * selected. handleSaveClick reads the flag back.
     */
    fun buildItems(lang: Lang?, languages: List<Lang>): List<SelectLanguageItem> {
        return languages.map { item ->
            SelectLanguageItem(item, isSelected = lang?.key == item.key) {
                updateUiState(
                    uiState.copy(
                        items = buildItems(it, languages)
                    )
                )
            }
        }
    }

    fun handleSaveClick() {
        // Captured before the placeholders replace the items, because the selection is read from
        // this list.
        val list = uiState.items
        updateUiState(
            uiState.copy(
                items = buildLoadingItems()
            )
        )

        val lang = (list.firstOrNull { it is SelectLanguageItem && it.isSelected } as? SelectLanguageItem)?.lang
        // Choosing the already stored language skips the network and just goes back. When nothing
        // is selected, this matches only if the stored language is null.
        if (lang?.key == prefManager.getLanguage()) {
            navigate(NavigationCommand.Back)
            return
        }
        // With no selection, the captured list is put back so the placeholders disappear.
        lang?.also {
            loadSettings(lang)
        } ?: updateUiState(uiState.copy(items = list))
    }

    /**
     * The network call runs on the io scheduler and its result is handled on the ui scheduler.
     * Nothing is persisted until it succeeds.
     */
    fun loadSettings(language: Lang) {
        val baseUrl = AppCustomization.getBaseUrl(language.prefix)
        connect(
            settingsRepository.settingsByUrl(baseUrl)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onSuccess = {
                        handleSuccessSettings(language)
                    },
                    onError = {
                        handleFailureSettings(it, language)
                    }
                )
        )
    }

    /**
     * Tree time is cleared and the language saved before the effect is sent and the worker
     * started, so both see the new language.
     */
    fun handleSuccessSettings(language: Lang) {
        serverTimeProvider.clearTreeTime()
        saveLanguage(language)
        sendStateToUi(SelectLanguageState.Effect.LanguageSaved)
        CategoriesWorker.startNow()
        navigate(NavigationCommand.Back)
    }

    /**
     * Besides storing the language, this flags the change and clears the cities update time before
     * the application switches language.
     */
    fun saveLanguage(language: Lang) {
        prefManager.saveLanguage(language)
        prefManager.changedThemeModeOrLanguage(true)
        prefManager.clearCitiesUpdateTime()

        Application.instance.changeLang()
    }

    /**
     * The language list is replaced by one error row whose retry calls loadSettings for the same
     * language, not loadLanguages.
     */
    fun handleFailureSettings(throwable: Throwable, language: Lang) {
        updateUiState(
            uiState.copy(
                items = buildErrorItem(throwable.message.orEmpty(), language),
                isError = true
            )
        )
    }

    fun buildErrorItem(message: String, language: Lang): List<Group> {
        return listOf(
            CommonFullScreenErrorItem(
                description = message,

                onReloadAction = {
                    loadSettings(language)
                }
            )
        )
    }

    private fun buildLoadingItems() = listOf(
        SingleLineWithIconsLoadingItem,
        SingleLineWithIconsLoadingItem)


    /**
     * The only writer of uiState. Storing and sending together keeps the screen and snapshot in
     * step.
     */
    fun updateUiState(uiState: SelectLanguageState.UiState){
        this.uiState = uiState
        sendStateToUi(this.uiState)
    }

    override fun processUIEvent(event: SelectLanguageEvent) {
        when(event){
            is SelectLanguageEvent.SaveLanguage -> handleSaveClick()
        }
    }

    /**
     * Returns the current snapshot rather than a fresh empty UiState.
     */
    override fun getDefaultScreenState(): SelectLanguageState = uiState

    /**
     * Supplies the initial language key at creation, and the other constructor parameters are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(language: String): SelectLanguageViewModel
    }
}

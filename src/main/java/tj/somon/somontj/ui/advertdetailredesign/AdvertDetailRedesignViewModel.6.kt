package tj.somon.somontj.ui.advertdetailredesign

import androidx.lifecycle.viewModelScope
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.translate.TranslationException
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.Phone
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class AdvertDetailRedesignViewModel(
    val advertId: Int,
    val translateRepository: TranslateRepository,
    val repository: RemoteAdvertRepository,
    val profileInteractor: ProfileInteractor,
    val prefManager: PrefManager,
    val eventTracker: EventTracker,
    val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {

    /**
     * Set once the unique show-phone event is logged, so it fires at most once per ViewModel
     * instance however many times CALL is tapped.
     */
    var isUSPSent = false
    var uiState: AdvertDetailRedesignState.UiState

    /**
     * An empty code or "original" clears the selection without a request; any other code is
     * selected at once, and the loader shows only while a network translation is pending.
     */
    fun updateDescriptionLanguage(language: LanguageOptionState) {

        // --- Оригинал ---
        if (language.code.isEmpty() || language.code == "original") {
            // Only selectedLanguage and the loader are reset; stored translations stay in the
            // block, so switching back needs no new request.
            updateUiState(
                uiState.copy(
                    blocks = uiState.blocks.map { block ->
                        when (block) {
                            is AdvertDetailViewTypeItem.DescriptionAdvertBlock ->
                                AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                    block.state.copy(
                                        selectedLanguage = null,
                                        translationLoading = false
                                    )
                                )

                            else -> block
                        }
                    }
                )
            )
            // Returning here keeps "original" from being sent to the translation service.
            return
        }

        // --- Достаём текущее описание из uiState.blocks ---
        val descriptionBlock = uiState.blocks
            .filterIsInstance<AdvertDetailViewTypeItem.DescriptionAdvertBlock>()
            .firstOrNull() ?: return

        // A cached translation counts only if its text is non-empty, so an empty stored result for
        // this code is requested again.
        val alreadyTranslated = descriptionBlock.state
            .translations
            .any { it.code == language.code && it.text.isNotEmpty() }

        // --- показываем loader только если перевод реально идёт ---
        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.DescriptionAdvertBlock ->
                            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                block.state.copy(
                                    selectedLanguage = language.code,
                                    translationLoading = !alreadyTranslated   // ✅ loader только если реально грузим
                                )
                            )

                        else -> block
                    }
                }
            )
        )

        // если уже перевели — сразу применяем без сети
        if (alreadyTranslated) return

        // Runs on the IO dispatcher; anything thrown goes to onDescriptionLanguageError.
        launch(dispatcher = dispatchers.io, onError = ::onDescriptionLanguageError) {

            val description = translateRepository.translateAdDescriptionAsync(
                advertId = advertId,
                languageCode = language.code
            )

            // A failed translation may come back as an error field instead of an exception; it is
            // wrapped in TranslationException and handled apart from thrown errors.
            val error = description.error
            if (error != null) {
                handleTranslationError(TranslationException(error))
            } else {
                updateDescriptionTranslationLoaded(
                    languageCode = language.code,
                    text = description.description
                )

            }
        }
    }

    fun handleContactAction(
        contactChannelType: ContactChannelType,
        phone: Phone
    ) {
        // Inside this method advertId is the value from uiState and shadows the constructor
        // property; the CV branch reaches the constructor value through this.advertId.
        val advertId = uiState.advertId
        // -1 stands in for the profile id when no profile is cached.
        val profileId = ProfileCache.getInstance().profile?.id ?: -1

        // These two run for every channel, including EMAIL and UNKNOWN, before the per-channel
        // events.
        logSearchContactInitiated(advertId, contactChannelType)
        logRecommendationContact(advertId, contactChannelType)

        when (contactChannelType) {
            ContactChannelType.CHAT -> {
                eventTracker.logEvent(
                    Event.StartChatClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId,
                        PromotionType.of(uiState.inTop, uiState.inPremium)
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.AdScreenChatButtonPressed, AnalyticsType.DEFAULT)

                launch(
                    dispatcher = dispatchers.io,
                    onError = { throwable: Throwable ->
                        when {
                            // Only an authorization error while signed out shows the auth screen;
                            // any other failure is dropped and no chat is opened.
                            throwable.isAuthorizeError() && !prefManager.isSingIn() ->
                                sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen)

                        }
                    }
                ) {
                    // OnStartChat is sent only after the profile loads; if this throws, the
                    // onError handler above decides what the user sees.
                    val profile = profileInteractor.getProfileAsync(true)
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.OnStartChat(profile, getChatInfo())
                    )
                }
            }


            ContactChannelType.CALL -> {
                eventTracker.logEvent(
                    Event.Call(uiState.priceAmount, uiState.advertId.toString(), uiState.advertId.toString(), uiState.authorId.toString()),
                    AnalyticsType.MINDBOX
                )
                eventTracker.logEvent(Event.AdScreenCallButtonPressed, AnalyticsType.DEFAULT)
                eventTracker.logEvent(
                    Event.ShowPhoneClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId,
                        PromotionType.of(uiState.inTop, uiState.inPremium)
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.InnerShowPhone(advertId), AnalyticsType.INNER)
                eventTracker.logEvent(
                    Event.ShowPhone(advertId, uiState.price, uiState.currencyId, uiState.rubricId, profileId),
                    AnalyticsType.FIREBASE
                )
                // Every other CALL event is logged on each tap; only this one is guarded.
                if (!isUSPSent) {
                    eventTracker.logEvent(
                        Event.UniqueShowPhoneEvent(
                            advertId,
                            uiState.price,
                            uiState.currencyId,
                            uiState.rubricId,
                            profileId
                        )
                    )
                    isUSPSent = true
                }
                launch(dispatchers.io) {
                    sendStateToUi(AdvertDetailRedesignState.Effect.OnCallClick(phone, advertId))
                }
            }

            ContactChannelType.WHATSAPP -> {
                eventTracker.logEvent(
                    Event.Wapp(uiState.priceAmount, uiState.advertId.toString(),  uiState.advertId.toString(), uiState.authorId.toString()),
                    AnalyticsType.MINDBOX
                )
                eventTracker.logEvent(
                    Event.WhatsappButtonClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId,
                        PromotionType.of(uiState.inTop, uiState.inPremium)
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.WhatsappClick(advertId), AnalyticsType.INNER)
                eventTracker.logEvent(Event.WhatsappClickEvent(advertId, uiState.price, uiState.currencyId, uiState.rubricId, profileId))
                launch(dispatchers.io) {
                    sendStateToUi(AdvertDetailRedesignState.Effect.OnWhatsappClick(phone, advertId))
                }
            }

            // EMAIL gets only the two shared logs above and sends no effect.
            ContactChannelType.EMAIL -> { }

            ContactChannelType.CV -> {
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OnContactCV(
                        adId = this.advertId,
                        rubricId = uiState.rubricId,
                        drivingLicenseEnabled = uiState.drivingLicenseEnabled,
                        drivingLicenseCategories = uiState.drivingLicenseCategories
                    )
                )
            }

            ContactChannelType.UNKNOWN -> Unit
        }
    }

    /**
     * Two separate transactions: the first upserts a Viewed row keyed by advertId, so repeat calls
     * leave one row; the second flags every cached LiteAd with that id. If the second fails, the
     * first stays committed.
     */
    fun markViewedToRealmAsync() {
        viewModelScope.launch(dispatchers.io) {
            // use closes this Realm instance when the block ends, even on exception.
            SafeRealm.get().realm().use { realm ->
                realm.executeTransaction {
                    val viewed = Viewed()
                    viewed.setId(advertId)
                    it.copyToRealmOrUpdate(viewed)
                }
                realm.executeTransaction {

                    it.where(LiteAd::class.java)
                        .equalTo("id", advertId)
                        .findAll()
                        .forEach { ad ->
                            ad.setViewed(true)
                        }
                }
            }
        }
    }
}

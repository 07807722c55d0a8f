package tj.somon.somontj.ui.advertdetailredesign

import androidx.lifecycle.viewModelScope
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

/**
 * Turns screen events into state updates and one-off effects. uiState is replaced through copy()
 * rather than changed field by field. isPreview fixes which loader Refresh uses for the whole life
 * of this instance.
 */
class AdvertDetailRedesignViewModel(
    private val isPreview: Boolean,
    var uiState: AdvertDetailRedesignState.UiState,
    private val settingsInteractor: SettingsInteractor,
    private val prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val reviewAnalytics: ReviewAnalytics,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {

    // Suggestion picked before login, replayed once the login result arrives
    var selectedAskSellerSuggestedItem: AdvertWriteToSellerSuggestionItem? = null

    override fun processUIEvent(event: AdvertDetailRedesignEvent) {
        when (event) {
            is AdvertDetailRedesignEvent.Refresh -> {
                // Preview mode uses its own content source instead of the regular load.
                if (isPreview) loadPreviewContent()
                else loadContent()
            }

            is AdvertDetailRedesignEvent.ShowAdvertAuthorDetail -> {
                eventTracker.logEvent(Event.AdScreenAllAuthorsAdsClick, AnalyticsType.DEFAULT)

                sendStateToUi(
                    AdvertDetailRedesignState.Effect.ShowAdvertAuthorDetail(
                        authorId = event.authorId,
                        authorName = event.name,
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnAllAuthorsAdItemsClick -> {}

            is AdvertDetailRedesignEvent.OnBackPressed -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.OnBackPressed)
            }

            is AdvertDetailRedesignEvent.OnImageFullScreenShow -> {
                // The photo click is logged only when the full-screen view opens. The show flag
                // and index are stored on both open and close.
                if (event.show) {
                    eventTracker.logEvent(
                        Event.PhotoClick(
                            screenName = Analytics.Page.ADVERT,
                            advertId = uiState.advertId,
                            categoryId = uiState.rubricId,
                        ),
                        AnalyticsType.ANALYTICS3
                    )
                }

                updateUiState(
                    uiState.copy(
                        showFullScreenImages = event.show,
                        selectedFullScreenPictureIdx = event.index
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnScrollingRight -> handleScrollingRight(event.blockName)

            is AdvertDetailRedesignEvent.OnScrollingDown -> handleScrollingDown()

            is AdvertDetailRedesignEvent.OnShowMoreFeatures -> updateFeatureBlockExpanded(event.isExpanded)

            is AdvertDetailRedesignEvent.OnShowMoreImeiFeatures -> updateImeiBlockExpanded(event.isExpanded)


            is AdvertDetailRedesignEvent.OnLanguageChange -> updateDescriptionLanguage(event.language)

            is AdvertDetailRedesignEvent.OnToggleExpanded -> updateDescriptionExpanded(event.isExpanded)

            is AdvertDetailRedesignEvent.OnAskWireAnalysisClick -> handleAskWireAnalysisClick()

            is AdvertDetailRedesignEvent.OnAskWireTopClick -> handleAskWireTopClick()

            is AdvertDetailRedesignEvent.OnShareClick -> handleShareClick()

            is AdvertDetailRedesignEvent.OnFavoriteClick -> handleFavoriteClick()

            is AdvertDetailRedesignEvent.OnComplainClick -> handleComplainClick()

            is AdvertDetailRedesignEvent.OnComplainSend -> handleComplainSend(event.reason, event.claim)

            is AdvertDetailRedesignEvent.OnRecommendationItemClick -> {
                handleRecommendationItemClick(event.liteAdId)
            }

            is AdvertDetailRedesignEvent.OnRecommendationFavoriteClick -> {
                handleRecommendationFavoriteClick(event.liteAdId, event.isChecked)
            }

            is AdvertDetailRedesignEvent.OnRecommendationImpression -> logRecommendationImpression(event.liteAdId)

            AdvertDetailRedesignEvent.LoadMoreRecommendation -> loadMoreRecommendation()

            AdvertDetailRedesignEvent.OnListingSurvey -> {
                // Settings are read on the io dispatcher. A missing survey slug becomes an empty
                // string, so the effect is always sent.
                launch(dispatchers.io) {
                    val surveySlug =
                        settingsInteractor.getApiSettings(false).askWireSurveySlug.orEmpty()
                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowListingSurvey(surveySlug))
                }
            }

            is AdvertDetailRedesignEvent.OnContactClick -> {
                viewModelScope.launch {
                    // Stops here if the user check fails, before any analytics or permission
                    // handling runs.
                    if (!checkIsUserValid()) return@launch
                    // The contact-initiated event is logged only when the user is not signed in.
                    if (!prefManager.isSingIn()) {
                        logSearchContactInitiated(uiState.advertId, event.type)
                    }

                    // Each channel is checked against its own permission from uiState. UNKNOWN
                    // deliberately does nothing.
                    when (event.type) {
                        ContactChannelType.WHATSAPP ->
                            handleContactPermissions(uiState.permissions.whatsapp, event.type)

                        ContactChannelType.CHAT ->
                            handleContactPermissions(uiState.permissions.chat, event.type)

                        ContactChannelType.CALL ->
                            handleContactPermissions(uiState.permissions.phone, event.type)

                        ContactChannelType.CV ->
                            handleContactPermissions(uiState.permissions.cvForm, event.type)

                        ContactChannelType.EMAIL ->
                            handleContactPermissions(uiState.permissions.email, event.type)

                        ContactChannelType.UNKNOWN -> {}
                    }
                }
            }

            AdvertDetailRedesignEvent.OnExternalVideoClick -> {}

            is AdvertDetailRedesignEvent.OnRecommendationUpdateFavorite -> {
                updateUiState(
                    uiState.copy(
                        recommendations = uiState.recommendations.map {
                            // Only the ad whose id matches gets the new favorite flag, applied to
                            // the cloneAd() result. Every other item goes into the new list
                            // unchanged.
                            val ad = if (it.id == event.advertId) {
                                it.cloneAd().apply { setFavorite(event.state) }
                            } else it
                            ad
                        }.toPersistentList()
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnNewMessagesCheck -> {
                checkMessagesState()
            }

            AdvertDetailRedesignEvent.OnEMongoliaClick -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.ShowEMongoliaSignIn)
            }

            is AdvertDetailRedesignEvent.OnAskSellerQuestionClick -> {
                handleWriteToSellerClick(event.suggestedItem)
            }

            is AdvertDetailRedesignEvent.OnAskSellerCardClick -> {
                handleWriteToSellerCardClick()
            }

            is AdvertDetailRedesignEvent.OnAskSellerQuestionLoginResult -> {
                // Replays the suggestion picked before login, then clears it so the same login
                // result cannot send it twice. When nothing is pending, the login result is
                // ignored.
                selectedAskSellerSuggestedItem?.let { item ->
                    handleWriteToSellerClick(item)
                    selectedAskSellerSuggestedItem = null
                }
            }

            is AdvertDetailRedesignEvent.OnAdvertReviewsClick -> {
                // If there is no reviews block or no rating, the value falls back to 0.0, so the
                // click is tracked as "zero_rating". For example, 4.5 gives "has_rating", and a
                // missing block gives "zero_rating".
                val averageRating =
                    (uiState.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertReviewsBlock>().firstOrNull())
                        ?.state
                        ?.averageRating
                        ?: 0.0
                val ratingState = if (averageRating > 0.0) "has_rating" else "zero_rating"
                // The "card" source tag separates this click from the "sheet" tracking of the info
                // click.
                reviewAnalytics.trackReviewsCountClick(uiState.advertId, ratingState, "card")
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OpenAdvertReviews(
                        advertId = uiState.advertId,
                        case = currentReviewsCase(),
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnLeaveReviewClick -> {
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OpenReviewFlow(
                        leadId = event.leadId,
                        case = currentReviewsCase(),
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnReviewsInfoClick -> {
                reviewAnalytics.trackReviewsInfoClick(uiState.advertId, "sheet")
                updateUiState(uiState.copy(reviewsInfoSheet = event.sheet))
            }

            is AdvertDetailRedesignEvent.OnReviewsInfoHelpClick -> {
                // The info sheet is cleared before the help effect is sent, so the sheet is not
                // left open behind the help page.
                updateUiState(uiState.copy(reviewsInfoSheet = null))
                sendStateToUi(AdvertDetailRedesignState.Effect.OpenReviewsHelp(event.url))
            }

            is AdvertDetailRedesignEvent.OnReviewsInfoSheetDismiss -> {
                updateUiState(uiState.copy(reviewsInfoSheet = null))
            }

            is AdvertDetailRedesignEvent.OnReviewFlowDismissed -> {
                // Reloads the lead review after the review flow is dismissed, so the screen
                // reflects what was submitted there.
                refreshLeadReviewAsync()
            }

            is AdvertDetailRedesignEvent.OnCreditClick -> {
                launch(
                    context = dispatchers.io,
                    onError = { onCreditLaunchError(it) },
                    onFinished = { onCreditLaunchFinished() },
                ) {
                    // The same user check as for contacts applies to credit buttons. It runs on
                    // the io dispatcher inside the error and finish handlers.
                    if (!checkIsUserValid()) return@launch
                    val link = event.creditLink
                    when (event.creditType) {
                        CreditType.ZEELME -> handleZeelMeCreditButtonClick()
                        CreditType.ALIF_FORM -> handleAlifFormClick(event.creditType)
                        // ALIF and CREDIT_BANK both open the link directly. A null creditLink is
                        // passed on as orEmpty(). Other credit types are ignored.
                        CreditType.ALIF,
                        CreditType.CREDIT_BANK -> sendStateToUi(
                            AdvertDetailRedesignState.Effect.OpenCreditLink(link.orEmpty())
                        )

                        else -> Unit
                    }
                }
            }
        }
    }
}

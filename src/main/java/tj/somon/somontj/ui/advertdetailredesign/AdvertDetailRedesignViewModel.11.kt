package tj.somon.somontj.ui.advertdetailredesign

import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.RecommendationSessionHolder
import tj.somon.somontj.statistic.search.SearchSessionHolder
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

class AdvertDetailRedesignViewModel(
    val advertId: Int,
    private val repository: RemoteAdvertRepository,
    private val claimRepository: ClaimRepository,
    private val prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val searchSessionHolder: SearchSessionHolder,
    private val recommendationSessionHolder: RecommendationSessionHolder,
    private val dispatchers: DispatcherProvider
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {
    internal var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState(advertId = advertId)
    private var scrollRightEventSent: Boolean = false
    private var scrollDownEventSent: Boolean = false
    private fun handleComplainClick() {
        // Clears any earlier terminal error so a retry starts clean; a failed fetch sets it back
        // to true and stops the loading state.
        updateUiState(uiState.copy(isLoading = true, isTerminalError = false))
        launch(
            context = dispatchers.io,
            onError = {
                updateUiState(uiState.copy(isLoading = false, isTerminalError = true))
            },
            onSuccess = {
                updateUiState(uiState.copy(isLoading = false))
            }
        ) {
            val list = claimRepository.getClaims()
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowComplainBottomDialog(list))
        }
    }

    fun handleComplainSend(reason: String, claim: Claim) {
        updateUiState(uiState.copy(isLoading = true, isTerminalError = false))
        launch(
            context = dispatchers.io,
            onSuccess = {
                updateUiState(uiState.copy(isLoading = false, isTerminalError = false))
            }
        ) {
            // The analytics event and the success dialog follow the claim call in sequence, so if
            // sendClaim throws, neither is sent.
            claimRepository.sendClaim(uiState.advertId, reason, claim)
            eventTracker.logEvent(
                event = Event.SendComplain(
                    page = Analytics.Page.ADVERT,
                    adId = uiState.advertId,
                    adRubricId = uiState.rubricId,
                    action = reason
                ),
                type = AnalyticsType.ANALYTICS3
            )
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowSendComplainSuccessDialog)
        }
    }

    fun handleScrollingRight(blockName: String) {
        // Sent at most once per view model instance, however many times the user scrolls sideways.
        if (scrollRightEventSent) return
        scrollRightEventSent = true
        eventTracker.logEvent(
            event = Event.ScrollingRight(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId, blockName),
            type = AnalyticsType.ANALYTICS3
        )
    }

    fun handleScrollingDown() {
        // Same once-per-instance guard as the sideways scroll event.
        if (scrollDownEventSent) return
        scrollDownEventSent = true
        eventTracker.logEvent(
            event = Event.ScrollingDown(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId),
            type = AnalyticsType.ANALYTICS3
        )
    }

    fun logSearchFavoriteAdded(adId: Int) {
        val clickCtx = searchSessionHolder.clickContext(adId)
        val inSearchSession = clickCtx != null
        // Anonymity here comes from the sign-in flag, while the contact events use whether a
        // cached profile exists.
        val isAnonymous = !prefManager.isSingIn
        val searchId = clickCtx?.searchId
        val rank = clickCtx?.position
        val queryText = clickCtx?.queryText
        // Falls back to the advert's own rubric when the search click carries no category
        val categoryId =
            clickCtx?.categoryId ?: uiState.rubricId?.takeIf { it > 0 }
        eventTracker.logEvent(
            event = Event.SearchFavoriteAdded(
                adId = adId,
                inSearchSession = inSearchSession,
                isAnonymous = isAnonymous,
                searchId = searchId,
                rank = rank,
                queryText = queryText,
                categoryId = categoryId
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    fun logSearchContactInitiated(adId: Int, channel: ContactChannelType) {
        // UNKNOWN returns early, so no event is logged for an unrecognised channel.
        val contactType = when (channel) {
            ContactChannelType.CALL -> "phone_show"
            ContactChannelType.WHATSAPP -> "whatsapp"
            ContactChannelType.CHAT -> "message"
            ContactChannelType.CV -> "cv_form"
            ContactChannelType.EMAIL -> "email"
            ContactChannelType.UNKNOWN -> return
        }

        val clickCtx = searchSessionHolder.clickContext(adId)
        val profile = ProfileCache.getInstance().getProfile()
        val inSearchSession = clickCtx != null
        val isAnonymous = profile == null
        // Negative durations are dropped
        val timeSinceSearchMs = clickCtx?.let {
            (System.currentTimeMillis() - it.searchStartTimeMs).takeIf { value -> value >= 0 }
        }
        // Same fallback as for favourites: a rubric of zero or less becomes null rather than being
        // sent.
        val categoryId =
            clickCtx?.categoryId ?: uiState.rubricId?.takeIf { it > 0 }
        eventTracker.logEvent(
            event = Event.SearchContactInitiated(
                adId = adId,
                contactType = contactType,
                inSearchSession = inSearchSession,
                isAnonymous = isAnonymous,
                searchId = clickCtx?.searchId,
                rank = clickCtx?.position,
                timeSinceSearchMs = timeSinceSearchMs,
                queryText = clickCtx?.queryText,
                categoryId = categoryId
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    fun getRecommendationScenario(): String {
        return "similar_adverts"
    }

    fun resolveRecommendationSource(adverts: List<LiteAd>): String {
        // Only the first advert's source is used. An empty list, or a null or blank source, gives
        // "default".
        return adverts.firstOrNull()?.recombeeSource?.takeIf { it.isNotBlank() } ?: "default"
    }

    private var hiddenAdVariant: String? = null
    fun logRecommendationImpression(adId: Int) {
        // Nothing is logged without both a current session and a known position for the ad.
        val session = recommendationSessionHolder.getCurrent() ?: return
        val index = recommendationSessionHolder.positionOf(adId) ?: return
        // The event is logged only when markImpression returns true, so a repeated call for the
        // same ad may log nothing.
        if (recommendationSessionHolder.markImpression(adId)) {
            eventTracker.logEvent(
                event = Event.RecommendationImpression(
                    recommendationId = session.recommendationId,
                    source = session.source,
                    scenario = session.scenario,
                    adId = adId,
                    index = index,
                    variant = hiddenAdVariant
                ),
                type = AnalyticsType.POST_HOG
            )
        }
    }

    fun logRecommendationClicked(ad: LiteAd) {
        val session = recommendationSessionHolder.getCurrent() ?: return
        val index = recommendationSessionHolder.positionOf(ad.id) ?: return
        // The click is recorded before the event is logged, whatever the tracker then does with
        // it.
        recommendationSessionHolder.recordClick(ad.id, index)
        eventTracker.logEvent(
            event = Event.RecommendationClicked(
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                adId = ad.id,
                index = index,
                timeSinceRequestMs = (System.currentTimeMillis() - session.startTimeMs)
                    .takeIf { it >= 0 },
                title = ad.title?.takeIf { it.isNotBlank() },
                price = ad.price?.toPlainString(),
                isTop = ad.isInTop || ad.isInPremium,
                variant = hiddenAdVariant
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    fun logRecommendationContact(adId: Int, channel: ContactChannelType) {
        val contactType = when (channel) {
            ContactChannelType.CALL -> "phone_show"
            ContactChannelType.WHATSAPP -> "whatsapp"
            ContactChannelType.CHAT -> "message"
            ContactChannelType.CV -> "cv_form"
            ContactChannelType.EMAIL -> "email"
            ContactChannelType.UNKNOWN -> return
        }

        // Logged even when there is no click context; the session fields are then null and
        // inRecommendationSession is false.
        val clickContext = recommendationSessionHolder.clickContext(adId)
        val profile = ProfileCache.getInstance().getProfile()
        eventTracker.logEvent(
            event = Event.RecommendationContact(
                adId = adId,
                contactType = contactType,
                inRecommendationSession = clickContext != null,
                isAnonymous = profile == null,
                recommendationId = clickContext?.recommendationId,
                source = clickContext?.source,
                scenario = clickContext?.scenario,
                index = clickContext?.position,
                timeSinceRecommendationMs = clickContext?.let {
                    (System.currentTimeMillis() - it.startTimeMs).takeIf { value -> value >= 0 }
                }
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    fun logRecommendationFavoriteFromList(adId: Int) {
        // Logs only inside a current session, so inRecommendationSession is always true here,
        // though the index can still be null.
        val session = recommendationSessionHolder.getCurrent() ?: return
        eventTracker.logEvent(
            event = Event.RecommendationFavorite(
                adId = adId,
                inRecommendationSession = true,
                isAnonymous = !prefManager.isSingIn,
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                index = recommendationSessionHolder.positionOf(adId)
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    fun logRecommendationFavoriteFromDetail(adId: Int) {
        // Unlike the list variant, this always logs and takes the session data from this ad's
        // click context, if one exists.
        val clickCtx = recommendationSessionHolder.clickContext(adId)
        eventTracker.logEvent(
            event = Event.RecommendationFavorite(
                adId = adId,
                inRecommendationSession = clickCtx != null,
                isAnonymous = !prefManager.isSingIn,
                recommendationId = clickCtx?.recommendationId,
                source = clickCtx?.source,
                scenario = clickCtx?.scenario,
                index = clickCtx?.position
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    interface Factory {
        fun create(advertId: Int, isPreview: Boolean, openReviews: Boolean): AdvertDetailRedesignViewModel
    }
}

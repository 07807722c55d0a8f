/*
 * Models the user actions and screen signals that the redesigned advert detail screen sends, as
 * one closed event hierarchy. Actions without arguments are singleton objects, and actions that
 * need context carry it as data class fields, so two events with equal payloads compare equal.
 * Because the class is sealed, a `when` over an event can cover all subclasses without an else
 * branch, and adding a subclass breaks such a `when` until it is handled.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import tj.somon.somontj.model.Claim
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

sealed class AdvertDetailRedesignEvent {

    /**
     * Plain objects print as the class name plus a hash in toString, while the data objects below
     * print just their simple name; both are singletons compared by identity.
     */
    object OnBackPressed : AdvertDetailRedesignEvent()

    object OnFavoriteClick : AdvertDetailRedesignEvent()

    /**
     * index defaults to 0, so a caller that passes only show refers to the first position.
     */
    data class OnImageFullScreenShow(
        val show: Boolean,
        val index: Int = 0
    ) : AdvertDetailRedesignEvent()

    object OnShareClick : AdvertDetailRedesignEvent()

    data class ShowAdvertAuthorDetail(
        val authorId: Int,
        val name: String
    ) : AdvertDetailRedesignEvent()

    data class OnContactClick(val type: ContactChannelType) : AdvertDetailRedesignEvent()

    /**
     * creditLink is nullable, so whoever handles this event must cope with a credit entry that has
     * no link.
     */
    data class OnCreditClick(
        val creditLink: String?,
        val creditType: CreditType,
    ) : AdvertDetailRedesignEvent()

    data class OnShowMoreFeatures(val isExpanded: Boolean) : AdvertDetailRedesignEvent()
    data class OnShowMoreImeiFeatures(val isExpanded: Boolean) : AdvertDetailRedesignEvent()

    data class OnComplainSend(
        val claim: Claim,
        val reason: String
    ) : AdvertDetailRedesignEvent()

    data class OnRecommendationImpression(val liteAdId: Int) : AdvertDetailRedesignEvent()

    /**
     * Unlike the other recommendation events, this one uses advertId and carries the new favorite
     * value in state.
     */
    data class OnRecommendationUpdateFavorite(
        val advertId: Int,
        val state: Boolean,
    ) : AdvertDetailRedesignEvent()

    data class OnRecommendationFavoriteClick(val liteAdId: Int, val isChecked: Boolean) : AdvertDetailRedesignEvent()

    data class OnRecommendationItemClick(val liteAdId: Int) : AdvertDetailRedesignEvent()

    data object LoadMoreRecommendation : AdvertDetailRedesignEvent()

    data object OnEMongoliaClick : AdvertDetailRedesignEvent()

    object OnNewMessagesCheck : AdvertDetailRedesignEvent()
    data object Refresh : AdvertDetailRedesignEvent()

    data class OnLanguageChange(val language: LanguageOptionState) : AdvertDetailRedesignEvent()

    data class OnToggleExpanded(val isExpanded: Boolean) : AdvertDetailRedesignEvent()

    object OnExternalVideoClick : AdvertDetailRedesignEvent()

    object OnComplainClick : AdvertDetailRedesignEvent()

    data class OnLeaveReviewClick(val leadId: Int) : AdvertDetailRedesignEvent()

    object OnAdvertReviewsClick : AdvertDetailRedesignEvent()

    object OnAllAuthorsAdItemsClick : AdvertDetailRedesignEvent()

    object OnAskWireTopClick : AdvertDetailRedesignEvent()

    object OnAskWireAnalysisClick : AdvertDetailRedesignEvent()

    data object OnAskSellerCardClick : AdvertDetailRedesignEvent()

    data class OnAskSellerQuestionClick(
        val suggestedItem: AdvertWriteToSellerSuggestionItem
    ) : AdvertDetailRedesignEvent()

    data object OnAskSellerQuestionLoginResult : AdvertDetailRedesignEvent()

    object OnListingSurvey : AdvertDetailRedesignEvent()

    /**
     * The sheet payload travels with the event, and OnReviewsInfoSheetDismiss carries nothing.
     */
    data class OnReviewsInfoClick(val sheet: ReviewsInfoSheet) : AdvertDetailRedesignEvent()
    object OnReviewsInfoSheetDismiss : AdvertDetailRedesignEvent()
    data class OnReviewsInfoHelpClick(val url: String) : AdvertDetailRedesignEvent()

    /**
     * blockName is a free-form String, so only exact text matches identify a block.
     */
    data class OnScrollingRight(val blockName: String) : AdvertDetailRedesignEvent()

    data object OnScrollingDown : AdvertDetailRedesignEvent()
    object OnReviewFlowDismissed : AdvertDetailRedesignEvent()
}

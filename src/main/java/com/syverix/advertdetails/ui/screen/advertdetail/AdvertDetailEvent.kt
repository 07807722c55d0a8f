/*
 * Defines the closed set of actions the advert detail screen can emit as one sealed hierarchy, so
 * a `when` over an event can be exhaustive. Actions without data are singleton objects. Actions
 * with data carry only the values needed to handle them, such as ids, flags, coordinates or a
 * chosen language.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerSuggestionItem
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState

sealed class AdvertDetailEvent {
    /**
     * This is a plain class, not a data class, so two LoadAdvert events with the same advertId are
     * not equal and toString shows no fields.
     */
    class LoadAdvert(val advertId: Int) : AdvertDetailEvent()
    data class OnRecommendationFavoriteClick(
        val liteAdId: Int,
        val isChecked: Boolean,
    ) : AdvertDetailEvent()

    data object LoadMoreRecommendation : AdvertDetailEvent()

    data class OnRecommendationItemClick(val liteAdId: Int) : AdvertDetailEvent()

    data object OnEMongoliaClick : AdvertDetailEvent()

    /**
     * This is a plain object rather than a data object; equality is the same singleton either way,
     * and only toString differs.
     */
    object OnFavoriteClick : AdvertDetailEvent()

    object OnShareClick : AdvertDetailEvent()

    data class OnContactClick(val type: ContactChannelType) : AdvertDetailEvent()

    /**
     * This is not a data class, so each click is a distinct instance by identity even when the
     * coordinates are identical.
     */
    class MapClick(
        val latitude: Double,
        val longitude: Double,
        val radius: Float,
        val title: String,
        val isApproximate: Boolean,
    ) : AdvertDetailEvent()

    data class ShowContactsSeller(val show: Boolean) : AdvertDetailEvent()

    data class ShowAdvertAuthorDetail(val authorId: Int, val name: String) : AdvertDetailEvent()

    data object Refresh : AdvertDetailEvent()

    object OnComplainClick : AdvertDetailEvent()

    data class OnShowMoreFeatures(val isExpanded: Boolean) : AdvertDetailEvent()

    data class OnShowMoreImeiFeatures(val isExpanded: Boolean) : AdvertDetailEvent()

    data class OnScrollingRight(val blockName: String) : AdvertDetailEvent()

    data object OnScrollingDown : AdvertDetailEvent()

    /**
     * creditLink is nullable, so a handler must cope with a click that carries no link.
     */
    data class OnCreditClick(
        val creditLink: String?,
        val isZeelme: Boolean,
    ) : AdvertDetailEvent()

    data class OnLanguageChange(val language: LanguageOptionState) : AdvertDetailEvent()

    class OnComplainSend(val claim: Claim, val reason: String) : AdvertDetailEvent()

    object OnExternalVideoClick : AdvertDetailEvent()

    object OnAskWireTopClick : AdvertDetailEvent()

    object OnAskWireAnalysisClick : AdvertDetailEvent()

    data class OnAskSellerQuestionClick(val suggestedItem: AdvertWriteToSellerSuggestionItem) : AdvertDetailEvent()

    data object OnAskSellerCardClick : AdvertDetailEvent()

    object OnBackPressed : AdvertDetailEvent()

    data class OnToggleExpanded(val isExpanded: Boolean) : AdvertDetailEvent()
    class OnRecommendationUpdateFavorite(val advertId: Int, val state: Boolean) : AdvertDetailEvent()

    /**
     * Hiding the full-screen view still sends an index value alongside show.
     */
    data class OnImageFullScreenShow(val show: Boolean, val index: Int) : AdvertDetailEvent()
}

/*
 * Represents the actions the advert detail screen can ask its host to carry out as one closed set
 * of values. Most subtypes carry the data needed to open a gallery, map, chat, profile, form or
 * external link, while the data objects stand for actions that need no payload. Because the base
 * class is sealed, a `when` over it can be exhaustive, and adding a subtype makes each exhaustive
 * `when` fail to compile until it handles the new case.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.domain.model.common.DocsVerification
import com.syverix.advertdetails.domain.model.cv.DrivingLicenseCategory

/**
 * Sealed so the set of subtypes is fixed; they mix data classes, data objects and plain classes,
 * which differ in how equality works.
 */
sealed class AdvertDetailEffect {
    /**
     * Open full screen gallery
     */
    data class ShowGalleryFullScreen(
        val images: List<String>,
        val initialIndex: Int,
        val title: String,
        val isFavorite: Boolean,
        val showContactButton: Boolean,
        val shareLink: String,
        val advertId: Int
    ) : AdvertDetailEffect()

    /**
     * Open map with coordinates
     */
    data class OpenMap(
        val coordinates: Coordinates,
        val title: String,
        val radius: Float,
        val isApproximate: Boolean
    ) : AdvertDetailEffect()

    /**
     * Open seller profile
     */
    data class ShowSellerProfile(
        val authorId: Int,
        val authorName: String?
    ) : AdvertDetailEffect()

    /**
     * Call seller
     */
    data class ContactCall(val phone: String) : AdvertDetailEffect()

    /**
     * Open chat with seller
     */
    data class ContactChat(
        val profileId: Int,
        val advertId: Int,
        val advertTitle: String,
        val advertPrice: String,
        val advertImageUrl: String?
    ) : AdvertDetailEffect()


    /**
     * Contact via WhatsApp
     */
    data class ContactWhatsApp(val phone: String) : AdvertDetailEffect()

    /**
     * The driving-license category list is carried separately from drivingLicenseEnabled, and
     * nothing here ties the two together, so a non-empty list can arrive with the flag set to
     * false.
     */
    data class ContactCV(
        val advertId: Int,
        val rubricId: Int,
        val drivingLicenseEnabled: Boolean,
        val drivingLicenseCategories: List<DrivingLicenseCategory>
    ) : AdvertDetailEffect()

    /**
     * Send message to seller
     */
    data class SendMessageToSeller(
        val profileId: Int,
        val advertId: Int,
        val advertTitle: String,
        val advertPrice: String,
        val advertImageUrl: String?,
        val suggestedMessage: String
    ) : AdvertDetailEffect()

    /**
     * Share advert
     */
    data class ShareAdvert(
        val shareLink: String
    ) : AdvertDetailEffect()

    /**
     * Show complain dialog with claims
     */
    data class ShowComplainDialog(val claims: List<Claim>) : AdvertDetailEffect()

    /**
     * Show complain success message
     */
    data object ShowComplainSuccess : AdvertDetailEffect()

    /**
     * Show authentication screen
     */
    data object ShowAuthScreen : AdvertDetailEffect()

    /**
     * Show authentication screen before chat
     */
    data object ShowAuthBeforeChat : AdvertDetailEffect()

    /**
     * Show authentication screen before sending CV
     */
    data object ShowAuthBeforeSendCV : AdvertDetailEffect()

    /**
     * Show authentication screen before sending message
     */
    data object ShowAuthBeforeSendMessage : AdvertDetailEffect()

    /**
     * Show EMongolia sign in flow
     */
    data object ShowEMongoliaSignIn : AdvertDetailEffect()

    /**
     * Favorite state changed
     */
    data class FavoriteChanged(val advertId: Int, val state: Boolean) : AdvertDetailEffect()

    /**
     * Has the same payload as FavoriteChanged, so only the subtype tells a receiver which of the
     * two favorite changes it is handling.
     */
    data class RecommendationFavoriteChanged(val advertId: Int, val state: Boolean) :
        AdvertDetailEffect()

    /**
     * Navigate back
     */
    data object NavigateBack : AdvertDetailEffect()

    /**
     * Show verification dialog.
     */
    class ShowVerificationDialog(val data: DocsVerification) : AdvertDetailEffect()

    /**
     * This is a plain class rather than a data class, so two instances with the same authorId are
     * not equal, and equality-based deduplication will not merge them.
     */
    class ShowAllAuthorAds(val authorId: Int) : AdvertDetailEffect()

    class ShowListingSurvey(val surveySlug: String) : AdvertDetailEffect()

    /**
     * Takes the advert id as an Int, while ShowSimilarDeals and ShowRealEstateStatistic take it as
     * a String, so an Int id must be converted before building those.
     */
    data class OpenAdvertDetail(val advertId: Int) : AdvertDetailEffect()

    /**
     * Coordinates are nullable here, unlike in OpenMap, so the receiver must handle an advert
     * without a location.
     */
    data class ShowSimilarDeals(val advertId: String, val coordinates: Coordinates?) :
        AdvertDetailEffect()

    data class ShowRealEstateStatistic(
        val advertId: String
    ) : AdvertDetailEffect()

    /**
     * Holds a raw URL string; nothing in this type checks its format.
     */
    data class OpenExternalVideo(val videoUrl: String) : AdvertDetailEffect()
    data class OpenCreditLink(val creditLink: String) : AdvertDetailEffect()
}

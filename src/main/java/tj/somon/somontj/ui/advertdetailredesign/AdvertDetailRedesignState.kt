/*
 * Holds the state of one advert's detail view: a single UiState data class carrying everything
 * shown, plus a set of event classes grouped under Effect, each describing one action such as
 * navigation, a dialog or a contact intent. All of them extend the sealed base, so one stream
 * typed as the base can carry both kinds. UiState passes false for BaseState's isSingleEventAction
 * flag, while every effect keeps the default of true. Effect classes carry only the ids, links and
 * values their action needs, several matching UiState fields by name and type.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.runtime.Stable
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.domain.common.Coordinates
import com.syverix.models.domain.AdvertPermissions
import com.aldenex.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.BottomBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.detail.cv.DrivingLicenseCategory

/**
 * Subclasses are limited to this file, so a when over the base type can list UiState and every
 * effect exhaustively; the constructor only forwards isSingleEventAction to BaseState.
 */
sealed class AdvertDetailRedesignState(isSingleEventAction: Boolean = true) : BaseState(isSingleEventAction) {

    /**
     * Every field has a default, so UiState() is a valid empty state, and copy can change single
     * fields. advertId and authorId start at -1 and rubricId at 0 until real values are set.
     * Recommendation paging starts at page 1 and is tracked by the three recommendation flags.
     * imageItemIndex indexes into galleryItems, so with three gallery items it ranges from 0 to 2.
     * recommendations uses an ImmutableList, which Compose can treat as stable.
     */
    data class UiState(
        val advertId: Int = -1,
        val authorId: Int = -1,
        val rubricId: Int = 0,
        val price: String = "",
        val priceAmount: String = "",
        val currencyId: String = "",
        val shareLink: String = "",
        val sellerName: String = "",
        val advertCoordinates: Coordinates? = null,
        val permissions: AdvertPermissions = AdvertPermissions(),
        val bottomBar: BottomBarEntity? = null,
        val actionBar: ActionBarEntity? = null,
        val drivingLicenseEnabled: Boolean = false,
        val drivingLicenseCategories: List<DrivingLicenseCategory> = emptyList(),
        val inTop: Boolean = false,
        val inPremium: Boolean = false,
        val blocks: List<AdvertDetailViewTypeItem> = emptyList(),
        val recommendations: ImmutableList<LiteAd> = persistentListOf(),
        val socialProofInTest: Boolean = false,
        val nextPageRecommendation: Int = 1,
        val isLoadingMoreRecommendation: Boolean = false,
        val isLoadingRecommendations: Boolean = false,
        val isEndReachedRecommendations: Boolean = false,
        val isLoading: Boolean = false,
        val isLoadingComplain: Boolean = false,
        val isLoadingCreditButton: Boolean = false,
        val isLoadFail: Boolean = false,
        val advertUnavailable: UnavailableAdvertType? = null,
        val isFavorite: Boolean = false,
        val showContactsSeller: Boolean = false,
        val reviewsInfoSheet: ReviewsInfoSheet? = null,
        val showGalleryFullScreen: Boolean = false,
        val imageItemIndex: Int = 0,
        val contactType: ContactChannelType = ContactChannelType.UNKNOWN,
        val galleryItems: List<GalleryItemState> = emptyList(),
        val isPreview: Boolean = false
    ) : AdvertDetailRedesignState(isSingleEventAction = false)

    /**
     * Effect only groups names: its nested classes extend AdvertDetailRedesignState rather than
     * Effect, so code must match them against the base type, not against Effect.
     */
    sealed interface Effect {

        data class OpenCreditLink(
            val creditLink: String
        ) : AdvertDetailRedesignState()

        data object ShowCreditLinkError : AdvertDetailRedesignState()

        data object ShowAuthBeforeChatScreen : AdvertDetailRedesignState()

        data object ShowAuthBeforeSendCVScreen : AdvertDetailRedesignState()

        data object ShowAuthBeforeSendInitialMessage : AdvertDetailRedesignState()

        data object ShowAuthScreen: AdvertDetailRedesignState()

        data object ShowEMongoliaSignIn : AdvertDetailRedesignState()

        data class ShowVerificationDialog(
            val data: DocsVerification
        ): AdvertDetailRedesignState()

        data object ShowSendComplainSuccessDialog: AdvertDetailRedesignState()

        data class ShowAdvertAuthorDetail(
            val authorId: Int,
            val authorName: String?
        ) : AdvertDetailRedesignState()

        data class OpenCreditApplication(
            val advertId: Int,
            val bankCode: String
        ) : AdvertDetailRedesignState()

        data class OpenAdvertDetail(
            val advertId: Int
        ) : AdvertDetailRedesignState()

        // When the caller passes only advertId and case, channel is "card".
        data class OpenAdvertReviews(
            val advertId: Int,
            val case: String,
            val channel: String = "card"
        ) : AdvertDetailRedesignState()

        data class OpenReviewsHelp(
            val url: String
        ) : AdvertDetailRedesignState()

        data class OpenReviewFlow(
            val leadId: Int,
            val case: String
        ) : AdvertDetailRedesignState()

        data class OnContactCall(val phone: String) : AdvertDetailRedesignState()

        data class OnContactWhatsapp(val phone: String) : AdvertDetailRedesignState()

        data class ShowSimilarDeals(
            val advertId: Int,
            val coordinates: Coordinates?
        ) : AdvertDetailRedesignState()

        data class ShowRealEstateStatistic(
            val advertId: Int,
        ) : AdvertDetailRedesignState()

        data class ShowListingSurvey(
            val askWireSurveySlug: String
        ) : AdvertDetailRedesignState()

        data class ShowComplainBottomDialog(
            val reports: List<Claim>
        ) : AdvertDetailRedesignState()

        data class ShowTranslationError(
            val message: String
        ) : AdvertDetailRedesignState()

        // Carries the rubric and driving-licence values under the same names and types as the
        // UiState fields, so the receiver needs no further lookup of the state.
        data class OnContactCV(
            val advertId: Int,
            val rubricId: Int,
            val drivingLicenseEnabled: Boolean,
            val drivingLicenseCategories: List<DrivingLicenseCategory>
        ) : AdvertDetailRedesignState()

        // @Stable is the Compose promise that equal instances stay equal and that changes are
        // observable, which lets composables skip recomposition when an unchanged instance is
        // passed; initialMessage may be left out and defaults to null.
        @Stable
        data class OnStartChat(
            val profile: Profile,
            val chatData: ChatAdvertData,
            val initialMessage: String? = null
        ) : AdvertDetailRedesignState()

        data class OnShareAdvert(
            val shareLink: String
        ) : AdvertDetailRedesignState()

        // Pairs the advert id with the Boolean state so the receiver knows which advert the value
        // applies to.
        data class FavoriteChangedResult(
            val advertId: Int,
            val state: Boolean
        ) : AdvertDetailRedesignState()

        // A data object has a single instance, so every back-press effect is equal to every other.
        data object OnBackPressed : AdvertDetailRedesignState()
    }
}

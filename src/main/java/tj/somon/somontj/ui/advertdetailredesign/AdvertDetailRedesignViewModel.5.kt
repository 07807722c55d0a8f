package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.models.domain.PermissionType
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.RecommendationSessionHolder
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState.Effect
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

class AdvertDetailRedesignViewModel(
    val advertId: Int,
    val advertInteractor: AdvertInteractor,
    val profileInteractor: ProfileInteractor,
    val prefManager: PrefManager,
    val eventTracker: EventTracker,
    val recommendationSessionHolder: RecommendationSessionHolder,
    val dispatchers: DispatcherProvider
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {

    var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()

    /**
     * Routes a contact tap by the permission the advert reports. Chat and CV have their own
     * sign-in screens; other channels use the generic auth screen.
     */
    fun handleContactPermissions(permissionType: PermissionType, contactChannelType: ContactChannelType) {
        when (permissionType) {
            PermissionType.SHOW_DATA -> {
                when (contactChannelType) {
                    ContactChannelType.CHAT -> handleChatShowDataPermission()
                    ContactChannelType.CV -> handleCVShowDataPermission()
                    else -> handleContactAction(contactChannelType, null)
                }
            }

            PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                // Only calls and WhatsApp go through verification; other channels fall back to the auth check
                if (contactChannelType != ContactChannelType.CALL &&
                    contactChannelType != ContactChannelType.WHATSAPP
                ) {
                    // The return ends this branch, so the verification coroutine below runs only
                    // for calls and WhatsApp.
                    return handleContactPermissions(
                        PermissionType.SHOW_AUTH_DIALOGUE,
                        contactChannelType
                    )
                }

                // Only authorization failures show the auth screen; any other error from the phone
                // lookup is dropped without sending an effect.
                launch(
                    context = dispatchers.io,
                    onError = { throwable ->
                        if (isAuthorizeError(throwable)) {
                            sendStateToUi(Effect.ShowAuthScreen)
                        }
                    },
                ) {
                    // Sign-in is checked again here, so a signed-out user gets the auth screen
                    // before any phone request is made.
                    if (!prefManager.isSingIn()) {
                        sendStateToUi(Effect.ShowAuthScreen)
                        return@launch
                    }

                    val phone = when (contactChannelType) {
                        ContactChannelType.WHATSAPP -> advertInteractor.getWhatsAppPhoneAsync(advertId = uiState.advertId)
                        else -> advertInteractor.getPhoneAsync(advertId = uiState.advertId)
                    }

                    // The phone lookup can still demand verification. Verification data from the
                    // response is used first, and the profile URL is fetched only when it is null.
                    if (phone.permission == PermissionType.SHOW_VERIFICATION_DIALOGUE) {
                        val verificationData =
                            phone.docsVerification ?: profileInteractor.passVerificationUrlAsync()
                        sendStateToUi(Effect.ShowVerificationDialog(verificationData))
                    } else {
                        handleContactAction(
                            contactChannelType,
                            phone
                        )
                    }
                }
            }

            PermissionType.SHOW_AUTH_DIALOGUE -> {
                if (prefManager.isSingIn()) {
                    handleContactAction(contactChannelType, null)
                } else {
                    when (contactChannelType) {
                        ContactChannelType.CHAT -> sendStateToUi(Effect.ShowAuthBeforeChatScreen)
                        ContactChannelType.CV -> sendStateToUi(Effect.ShowAuthBeforeSendCVScreen)
                        else -> sendStateToUi(Effect.ShowAuthScreen)
                    }
                }
            }
        }
    }

    /**
     * Images with a null or empty URL are skipped, and the same URL fills both image sources.
     */
    fun buildPreviewGallery(images: List<AdImage>): List<GalleryItemState> {
        return images
            .filterNot { it.url.isNullOrEmpty() }
            .map { image ->
                GalleryItemState(
                    if (image.isFloorPlan) GalleryItemType.FLOOR_PLAN else GalleryItemType.IMAGE,
                    "${image.imageId}",
                    false,
                    null,
                    ImageSourceState(image.url.orEmpty(), image.url.orEmpty()),
                    null
                )
            }
    }

    fun onRecommendationsLoaded(
        adverts: List<LiteAd>,
        sourceOverride: String? = null
    ) {
        // An empty list starts no session and logs no event.
        if (adverts.isEmpty()) return

        // An explicit source always takes precedence over the one resolved from the adverts.
        val recSource = sourceOverride ?: resolveRecommendationSource(adverts)
        val session = recommendationSessionHolder.startOrReuse(
            getRecommendationScenario(),
            advertId,
            recSource
        )

        // Positions are zero-based and keyed by advert id. With duplicate ids the last index wins:
        // ids [7, 9, 7] give {7=2, 9=1}.
        val positionMap = adverts.mapIndexed { index, ad -> ad.id to index }.toMap()
        val premiumIds = adverts
            .filter { it.isInTop || it.isInPremium }
            .map { it.id }
            .toSet()
        recommendationSessionHolder.updatePositions(positionMap, premiumIds)

        // The count is the full list size, duplicates included.
        eventTracker.logEvent(
            Event.RecommendationShown(
                session.recommendationId,
                session.source,
                session.scenario,
                adverts.size
            ),
            AnalyticsType.POST_HOG
        )
    }

    fun handleChatShowDataPermission() {
        if (prefManager.isSingIn()) {
            handleContactAction(ContactChannelType.CHAT, null)
        } else {
            sendStateToUi(Effect.ShowAuthBeforeChatScreen)
        }
    }

    fun handleCVShowDataPermission() {
        if (prefManager.isSingIn()) {
            handleContactAction(ContactChannelType.CV, null)
        } else {
            sendStateToUi(Effect.ShowAuthBeforeSendCVScreen)
        }
    }

    fun currentReviewsCase(): String {
        // Only the first reviews block counts. A rating of zero or below reports "zero_rating".
        val reviewsBlock = uiState.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertReviewsBlock>().firstOrNull()
        return when {
            reviewsBlock == null -> "no_reviews"
            reviewsBlock.state.averageRating.toDouble() > 0.0 -> "has_reviews"
            else -> "zero_rating"
        }
    }

}

package tj.somon.somontj.ui.advertdetailredesign

import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.domain.common.Coordinates
import com.syverix.models.domain.AdvertPermissions
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.mapper.toDomain
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailResponse
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType
import tj.somon.somontj.ui.detail.cv.DrivingLicenseCategory

/**
 * Builds the advert detail screen from one detail response and publishes it as a single UiState.
 */
class AdvertDetailRedesignViewModel(
    private val advertId: Int,
    private val repository: RemoteAdvertRepository,
    private val mapper: AdvertDetailViewItemMapper,
    private val liteAdInteractor: LiteAdInteractor,
    private val prefManager: PrefManager,
    private val eventTracker: EventTracker,
    private val reviewAnalytics: ReviewAnalytics,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>(
    AdvertDetailRedesignState.UiState()
) {

    /**
     * Every update copies from this field, so it must always hold the last state sent through
     * updateUiState.
     */
    private var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()
    /**
     * One-shot flag, consumed by the first load that finishes after it is set.
     */
    private var shouldAutoOpenReviews: Boolean = false

    fun loadContent() {
        updateUiState(uiState.copy(isLoading = true, isError = false))
        // Logged before the request, so it is sent even when loading fails.
        eventTracker.logEvent(Event.SendDetailViewEvent(advertId), AnalyticsType.INNER)
        launch(
            dispatchers.io,
            onCatch = ::handleLoadError,
            onComplete = ::handleLoadDone,
        ) {
            val detailJson = repository.getAdvertDetail(advertId)
            // The same JSON is parsed twice: here for the block list, and again below for the
            // top-level advert fields.
            val response = gson.fromJson(detailJson, AdvertDetailBlocksResponse::class.java)
            val blocks = response.blocks
            // Checked on raw items before mapping; the auto-open step below checks the mapped
            // reviews block instead.
            val hasReviewsBlock = blocks.any { it is RemoteAdvertReviewsEmptyItem }
            val isJobAdvert = blocks.any {
                it.viewType == AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER.value
            }
            val profileId = prefManager.getProfileId()
            // With no seller block this falls back to whatever safeToInt returns for an empty
            // string; the conversation check at the end runs only when the result is not -1.
            val authorId = blocks
                .filterIsInstance<RemoteAdvertSellerItem>()
                .firstOrNull()
                ?.authorId
                .orEmpty()
                .safeToInt()
            // Blocks the mapper returns null for are dropped, as are credit buttons with an
            // UNKNOWN type. The job flag is applied only after this filtering.
            val mappedBlocks = blocks
                .mapNotNull { mapper.map(it) }
                .filterNot { it is AdvertDetailViewTypeItem.CreditButtonBlock && it.state.creditType == CreditType.UNKNOWN }
                .let { applyJobFlagToSeller(it, isJobAdvert) }
            val dto = gson.fromJson(detailJson, RemoteAdvertDetailResponse::class.java)
            val newBlocks = mappedBlocks
            val adId = dto.adId.orEmpty().safeToInt()
            val isFavorite = liteAdInteractor.isAdInFavoritesAsync(adId)
            val locationBlock =
                newBlocks.filterIsInstance<AdvertDetailViewTypeItem.LocationAdvertBlock>()
                    .firstOrNull()
            val coordinates = locationBlock?.let {
                Coordinates(
                    latitude = it.state.latitude,
                    longitude = it.state.longitude,
                )
            }
            val contactChannel =
                newBlocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>()
                    .firstOrNull()
                    ?.state
                    ?.contactChannels
                    ?.firstOrNull()
                    ?.type
                    ?: ContactChannelType.UNKNOWN
            val sellerName = newBlocks
                .filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>()
                .firstOrNull()
                ?.state
                ?.sellerName
            // Missing permissions fall back to a default AdvertPermissions rather than null.
            val permissions = dto.permissions?.toDomain() ?: AdvertPermissions()
            val headerBlock = newBlocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertHeaderBlock>()
                .firstOrNull()
            val descriptionPrice = headerBlock?.state?.price?.price.orEmpty()
            val price = with(headerBlock?.state?.price) { this?.priceAmount.orEmpty() }
            val imagesList = headerBlock?.state?.gallery.orEmpty()
            val propertyId = dto.adId.orEmpty().safeToInt()
            // A missing rubric id is reported as 0 in every analytics event below.
            val cityChairId = dto.rubricId?.safeToInt() ?: 0
            // A failed categories request falls back to an empty list
            val categories: List<DrivingLicenseCategory> = if (!dto.drivingLicenseEnabled) {
                emptyList()
            } else {
                // Categories with an empty key or label are discarded.
                runCatching {
                    repository.getDrivingLicenseCategories()
                }.map { result ->
                    result.categories
                        .filter { it.key.isNotEmpty() && it.label.isNotEmpty() }
                        .map { item -> DrivingLicenseCategory(key = item.key, label = item.label) }
                }.getOrDefault(emptyList())
            }
            // The selector is shown only when the feature is enabled and at least one valid
            // category survived filtering.
            val showDrivingLicenseSelect = dto.drivingLicenseEnabled && categories.isNotEmpty()
            eventTracker.logEvent(
                Event.AdvertDetailsPageEvent(
                    propertyId,
                    descriptionPrice,
                    "",
                    cityChairId,
                    profileId,
                    "detail",
                    PromotionType.of(dto.inTop, dto.inPremium),
                ),
                AnalyticsType.ANALYTICS,
            )
            // The MINDBOX view event depends on whether a profile is cached; the authenticated
            // variant also carries the profile id.
            if (ProfileCache.getInstance().profile == null) {
                eventTracker.logEvent(Event.ViewAdvert(price, dto.adId.orEmpty()), AnalyticsType.MINDBOX)
            } else {
                eventTracker.logEvent(
                    Event.ViewAdvertAuth(price, dto.adId.orEmpty(), profileId.toString()),
                    AnalyticsType.MINDBOX,
                )
            }
            eventTracker.logEvent(
                Event.PageLoad(Analytics.Page.ADVERT, cityChairId, propertyId, PromotionType.of(dto.inTop, dto.inPremium)),
                AnalyticsType.ANALYTICS3,
            )
            // State is published before the follow-up work, so the reviews, conversation and
            // recommendation updates build on the loaded state.
            updateUiState(
                uiState.copy(
                    advertId = propertyId,
                    authorId = authorId,
                    rubricId = cityChairId,
                    price = descriptionPrice,
                    priceAmount = price,
                    decodedBlocks = newBlocks,
                    isLoading = false,
                    isError = false,
                    isFavorite = isFavorite,
                    coordinates = coordinates,
                    shareUrl = dto.shareUrl.orEmpty(),
                    sellerName = sellerName.orEmpty(),
                    contactChannelType = contactChannel,
                    permissions = permissions,
                    actionBarEntity = dto.actionBar?.toDomain(),
                    bottomBarEntity = dto.bottomBar?.toDomain(),
                    drivingLicenseCategories = categories,
                    showDrivingLicenseCategorySelect = showDrivingLicenseSelect,
                    inTop = dto.inTop,
                    inPremium = dto.inPremium,
                    gallery = imagesList,
                )
            )
            if (hasReviewsBlock) refreshLeadReviewAsync()
            if (shouldAutoOpenReviews) {
                // Cleared before the block check, so a deep link that finds no reviews block is
                // not retried on a later reload.
                shouldAutoOpenReviews = false
                if (newBlocks.any { it is AdvertDetailViewTypeItem.AdvertReviewsBlock }) {
                    // Analytics is sent before the effect; currentReviewsCase() is read separately
                    // for each call.
                    reviewAnalytics.trackReviewsCountClick(
                        advertId = propertyId,
                        case = currentReviewsCase(),
                        sectionType = "deeplink",
                    )
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.OpenAdvertReviews(
                            advertId = propertyId,
                            case = currentReviewsCase(),
                            sectionType = "deeplink",
                        )
                    )
                }
            }
            if (authorId != -1) hideWriteToSellerBlockIfConversationExists(authorId)
            loadRecommendationsAsync()
        }
    }

}

package tj.somon.somontj.ui.advertdetailredesign.mapper

import javax.inject.Inject
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertBtnCreditItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertCategoryItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDescriptionItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertExternalVideoItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertFeaturesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertImeiBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertJobsHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertLocationItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertVinBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertWriteToSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireAnalysisItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireTopItem
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.models.domain.AdvertPermissions
import com.syverix.models.domain.PermissionType
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertJobsHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareAnalyticsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CategoryState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiFeature
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoSourcesState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VinAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.mapper.util.youTubeUrlToVideoIDOrEmpty
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.Badge
import tj.somon.somontj.ui.advertdetailredesign.model.BottomBarEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ContactChannelEntity
import tj.somon.somontj.ui.advertdetailredesign.model.ContactEntity
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteActionBar
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteBottomBar
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteContact
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteContactChannel
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteDescription
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteFeatureItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteGalleryItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteImageSource
import tj.somon.somontj.ui.advertdetailredesign.network.RemotePermissions
import tj.somon.somontj.ui.advertdetailredesign.network.RemotePrice
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteReviewsInfoBottomSheet
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteStats
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteSuggestionResponse
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteTranslationItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteVideoSources

/**
 * Has no injected dependencies and keeps no state, so one instance can map any number of items in
 * any order.
 */
class AdvertDetailViewItemMapper @Inject constructor() {

    /**
     * Returns null for a null input and for an unrecognised view type, so callers can drop those
     * entries from a list. For a known view type it casts the item to the subtype paired with that
     * type. If the view-type string and the runtime subclass disagree, the cast throws
     * ClassCastException rather than returning null.
     */
    fun map(item: RemoteAdvertDetailViewTypeItem?): AdvertDetailViewTypeItem? {
        if (item == null) {
            return null
        }

        // The when is used as an expression, so it must cover every enum constant plus null.
        // Adding a view type to the enum therefore forces a new branch here.
        return when (AdvertDetailRedesignViewType.getViewType(item.viewType)) {
            // Unknown view type maps to no item
            null -> null
            AdvertDetailRedesignViewType.ADVERT_HEADER -> (item as RemoteAdvertHeaderItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_VIN_BADGES -> (item as RemoteAdvertVinBadgesItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES -> (item as RemoteAdvertImeiBadgesItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER -> (item as RemoteAdvertJobsHeaderItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_LOCATION -> (item as RemoteAdvertLocationItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_FEATURES -> (item as RemoteAdvertFeaturesItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO -> (item as RemoteAdvertExternalVideoItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_DESCRIPTION -> (item as RemoteAdvertDescriptionItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT -> (item as RemoteAdvertBtnCreditItem).toDomain()
            // The analysis and top items both produce the same block class; only the AskWareType
            // set by their extensions tells them apart.
            AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS -> (item as RemoteAskwireAnalysisItem).toDomain()
            AdvertDetailRedesignViewType.ASKWIRE_TOP -> (item as RemoteAskwireTopItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_CATEGORY -> (item as RemoteAdvertCategoryItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_SELLER -> (item as RemoteAdvertSellerItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER -> (item as RemoteAdvertWriteToSellerItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_REVIEWS -> (item as RemoteAdvertReviewsItem).toDomain()
            AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY -> (item as RemoteAdvertReviewsEmptyItem).toDomain()
        }
    }
}

/**
 * Stats, price and description are mapped without a null check, so the remote header must carry
 * all three. Gallery entries are mapped one by one in their original order, and the virtual tour
 * value passes through unchanged.
 */
fun RemoteAdvertHeaderItem.toDomain() = AdvertDetailViewTypeItem.AdvertHeaderBlock(
    state = AdvertHeaderBlockState(
        gallery = this.gallery.map { it.toDomain() },
        stats = this.stats.toDomain(),
        price = this.price.toDomain(),
        description = this.description.toDomain(),
        virtualTour = this.virtualTour,
    ),
)

/**
 * Builds the same stats, price and description state as the general header, but with no gallery
 * and no virtual tour.
 */
fun RemoteAdvertJobsHeaderItem.toDomain() = AdvertDetailViewTypeItem.AdvertJobsHeaderBlock(
    state = AdvertJobsHeaderBlockState(
        stats = this.stats.toDomain(),
        price = this.price.toDomain(),
        description = this.description.toDomain(),
    ),
)

/**
 * The VIN number shown is read from the remote description field. A missing description gives an
 * empty VIN string, and the verified flag is copied as received.
 */
fun RemoteAdvertVinBadgesItem.toDomain() = AdvertDetailViewTypeItem.VinAdvertBlock(
    state = VinAdvertBlockState(
        vinVerified = this.vinVerified,
        vinNumber = this.description ?: "",
    ),
)

/**
 * The verified flag is true only when the status string is exactly "verify". Any other value, a
 * different letter case or null gives false. A null label or value in each feature becomes "".
 */
fun RemoteAdvertImeiBadgesItem.toDomain() = AdvertDetailViewTypeItem.ImeiAdvertBlock(
    state = ImeiAdvertBlockState(
        imeiVerifiedStatus = this.imeiVerifiedStatus == "verify",
        title = this.title ?: "",
        features = this.feature.map { ImeiFeature(label = it.label ?: "", it.value ?: "") },
    )
)

/**
 * The approximate flag of the location is passed on as isApproximate.
 */
fun RemoteAdvertLocationItem.toDomain() = AdvertDetailViewTypeItem.LocationAdvertBlock(
    state = LocationAdvertBlockState(
        title = this.title ?: "",
        address = this.description ?: "",
        latitude = this.location.lat,
        longitude = this.location.lng,
        isApproximate = this.location.approximate,
    )
)

/**
 * Items keep their order, and collapsedLimit is passed through unchanged for the UI to decide how
 * many items to show before expanding.
 */
fun RemoteAdvertFeaturesItem.toDomain() = AdvertDetailViewTypeItem.FeaturesAdvertBlock(
    state = FeatureBlockState(
        features = this.items.map { it.toDomain() },
        collapsedLimit = this.collapsedLimit
    )
)

/**
 * The remote label becomes the key; a null label or value becomes "".
 */
fun RemoteFeatureItem.toDomain() = FeatureItemState(
    key = this.label ?: "",
    value = this.value ?: "",
)

/**
 * Only the id that the helper extracts from the URL is stored; the full URL is not kept in the
 * state.
 */
fun RemoteAdvertExternalVideoItem.toDomain() =
    AdvertDetailViewTypeItem.VideosAdvertBlock(
        state = VideoAdvertBlockState(
            youtubeVideoId = this.url.youTubeUrlToVideoIDOrEmpty()
        )
    )

/**
 * A missing translations list becomes an empty list, so the UI always receives a list. A null text
 * becomes "".
 */
fun RemoteAdvertDescriptionItem.toDomain() =
    AdvertDetailViewTypeItem.DescriptionAdvertBlock(
        state = DescriptionAdvertBlockState(
            originalText = this.text ?: "",
            translations = this.translations?.map { it.toDomain() } ?: emptyList(),
            collapsedLimit = this.collapsedLimit,
        )
    )

/**
 * The remote key becomes the language code and the remote value becomes the displayed language
 * name.
 */
fun RemoteTranslationItem.toDomain() =
    LanguageOptionState(
        code = this.key ?: "",
        languageName = this.value ?: "",
    )

/**
 * The type string is resolved through CreditType.getType. The remote subtitle is stored as the
 * monthly payment text, and the URL passes through with no default.
 */
fun RemoteAdvertBtnCreditItem.toDomain() =
    AdvertDetailViewTypeItem.CreditButtonBlock(
        state = CreditButtonState(
            creditType = CreditType.getType(this.type),
            title = this.title ?: "",
            creditUrl = this.url,
            monthlyPayment = this.subtitle ?: "",
        )
    )

/**
 * Tags the block as ASK_WARE_ANALYTICS. Title, description and button text default to "".
 */
fun RemoteAskwireAnalysisItem.toDomain() =
    AdvertDetailViewTypeItem.AskwareAnalyticsBlock(
        state = AskWareAnalyticsBlockState(
            type = AskWareType.ASK_WARE_ANALYTICS,
            title = this.title ?: "",
            subtitle = this.description ?: "",
            buttonText = this.button ?: "",
        )
    )

/**
 * Same field mapping as the analysis item, but tagged ASK_WIRE_TOP.
 */
fun RemoteAskwireTopItem.toDomain() =
    AdvertDetailViewTypeItem.AskwareAnalyticsBlock(
        state = AskWareAnalyticsBlockState(
            type = AskWareType.ASK_WIRE_TOP,
            title = this.title ?: "",
            subtitle = this.description ?: "",
            buttonText = this.button ?: "",
        )
    )

/**
 * All three fields default to "" when missing, so the UI never receives null here.
 */
fun RemoteAdvertCategoryItem.toDomain() =
    AdvertDetailViewTypeItem.CategoryBlock(
        state = CategoryState(
            title = this.title ?: "",
            description = this.description ?: "",
            url = this.url ?: ""
        )
    )

/**
 * run lets the badges be resolved once and then reused for both flags and the stored badge list.
 */
fun RemoteAdvertSellerItem.toDomain() = AdvertDetailViewTypeItem.AdvertSellerBlock(
    state = run {
        // Each raw badge value is resolved through Badge.getBadgeByType; the list keeps the remote
        // order and any duplicates.
        val remoteBadges = this.badges.map { Badge.getBadgeByType(it) }
        // Verified and E-Mongolia flags are true only when the resolved badges contain that exact
        // badge. A missing author id is turned into "" before safeToInt. A missing contact or
        // channel list gives no channels, and the type filter matches exact lower-case strings
        // only. canComplain is true only for a non-empty complaint text: "Report" gives true with
        // complainText "Report", while null or "" gives false with "".
        AdvertSellerBlockState(
            authorId = (this.authorId ?: "").safeToInt(),
            sellerName = this.name ?: "",
            isVerified = remoteBadges.contains(Badge.VERIFY),
            isEMongoliaShown = remoteBadges.contains(Badge.E_MONGOLIA),
            isOnline = this.isOnline,
            memberSinceLabel = this.memberSinceLabel ?: "",
            activeAdsCount = this.activeAdsCount ?: "",
            logoUrl = this.logo?.url ?: "",
            logoBrandColor = this.logo?.brandColor ?: "",
            advertNumber = this.advertNumber ?: "",
            // email and delivery channels are not shown among the seller's contacts
            contactChannels = this.contact?.channels?.filterNot { it.type == "email" || it.type == "delivery" }
                ?.map { it.toDomain() } ?: emptyList(),
            canComplain = this.sendComplain.isNullOrEmpty().not(),
            complainText = this.sendComplain ?: "",
            badges = remoteBadges,
        )
    }
)

/**
 * A null type is passed to getTypeFromString as "". src and sources stay null when the remote
 * entry lacks them, so consumers must check before use.
 */
fun RemoteGalleryItem.toDomain() = GalleryItemState(
    type = GalleryItemType.getTypeFromString(type = this.type ?: ""),
    id = this.id ?: "",
    autoplayMuted = this.autoplayMuted,
    poster = this.poster,
    src = this.src?.toDomain(),
    sources = this.sources?.toDomain(),
)

/**
 * Both the preview and the original URL fall back to "" when missing.
 */
fun RemoteImageSource.toDomain() = ImageSourceState(
    preview = this.preview ?: "",
    original = this.original ?: "",
)

/**
 * String ids and file URLs default to "", while duration is copied unchanged.
 */
fun RemoteVideoSources.toDomain() = VideoSourcesState(
    id = this.id ?: "",
    cloudinaryId = this.cloudinaryId ?: "",
    duration = this.duration,
    videoMp4 = this.videoMp4 ?: "",
    videoMov = this.videoMov ?: "",
)

/**
 * Favourite and view counts are copied unchanged; only the published label gets a "" default.
 */
fun RemoteStats.toDomain() = StatsState(
    favoritesCount = this.favoritesCount,
    views = this.views,
    published = this.published ?: "",
)

/**
 * Price, old price, salary and amount default to "", and extras pass through as received.
 */
fun RemotePrice.toDomain() = PriceState(
    price = this.price ?: "",
    oldPrice = this.oldPrice ?: "",
    salary = this.salary ?: "",
    extras = this.extras,
    priceAmount = this.priceAmount ?: "",
)

/**
 * maxLines is copied unchanged for the UI to limit the description text.
 */
fun RemoteDescription.toDomain() = DescriptionState(
    text = this.text ?: "",
    maxLines = this.maxLines,
)

/**
 * A null channel type reaches ContactChannelType.findType as "", so the lookup always gets a
 * non-null string.
 */
fun RemoteContactChannel.toDomain() = ContactChannelState(
    type = ContactChannelType.findType(this.type ?: ""),
    title = this.title ?: "",
)

/**
 * Each of the six permission fields is resolved separately, so one unrecognised value does not
 * affect the others.
 */
fun RemotePermissions.toDomain() = AdvertPermissions(
    phone = PermissionType.findType(this.phone),
    whatsapp = PermissionType.findType(this.whatsapp),
    email = PermissionType.findType(this.email),
    cvForm = PermissionType.findType(this.cvForm),
    chat = PermissionType.findType(this.chat),
    delivery = PermissionType.findType(this.delivery),
)

/**
 * Title and menu are copied with no defaults, so any nullability comes from the remote model.
 */
fun RemoteActionBar.toDomain() = ActionBarEntity(
    title = this.title,
    menu = this.menu
)

/**
 * The contact is mapped without a null check, so the remote bottom bar must carry one.
 */
fun RemoteBottomBar.toDomain() = BottomBarEntity(
    contact = this.contact.toDomain()
)

/**
 * Unlike the seller block, this mapping keeps every channel, email and delivery included. It
 * builds ContactChannelEntity values rather than ContactChannelState.
 */
fun RemoteContact.toDomain() = ContactEntity(
    contactLabel = this.contactLabel,
    channels = this.channels.map {
        // A null type becomes "" before the lookup, and a null title becomes "", the same as in
        // the seller channel mapping.
        ContactChannelEntity(
            type = ContactChannelType.findType(type = it.type ?: ""),
            title = it.title ?: "",
        )
    }
)

/**
 * A missing suggestions list becomes an empty list. A missing seller id, title or subtitle becomes
 * "".
 */
fun RemoteAdvertWriteToSellerItem.toDomain() =
    AdvertDetailViewTypeItem.AdvertWriteToSellerBlock(
        state = AdvertWriteToSellerBlockState(
            sellerId = this.sellerId ?: "",
            title = this.title ?: "",
            subtitle = this.subtitle ?: "",
            suggestions = this.suggestions?.map { it.toDomain() } ?: emptyList(),
        )
    )

/**
 * A null suggestion id or text becomes "".
 */
fun RemoteSuggestionResponse.toDomain() = AdvertWriteToSellerSuggestionItem(
    id = this.id ?: "",
    text = this.text ?: "",
)

/**
 * reviewsSummary is read without a null check, so it must be present. Rating and count are copied
 * unchanged. A missing label becomes "", and a missing info sheet stays null.
 */
fun RemoteAdvertReviewsItem.toDomain() =
    AdvertDetailViewTypeItem.AdvertReviewsBlock(
        state = AdvertReviewsBlockState(
            averageRating = this.reviewsSummary.averageRating,
            reviewsCount = this.reviewsSummary.reviewsCount,
            reviewsLabel = this.reviewsSummary.reviewsLabel ?: "",
            infoSheet = this.reviewsSummary.infoBottomSheet?.toDomain(),
        ),
    )

/**
 * The action title is kept only when the action type is exactly "leave_review", otherwise it is
 * null. A blank info link text becomes null rather

 * than "", so it can be told apart from a real label.
 */
fun RemoteAdvertReviewsEmptyItem.toDomain() =
    AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock(
        state = AdvertReviewsEmptyBlockState(
            title = this.title ?: "",
            subtitle = this.subtitle ?: "",
            actionTitle = this.action?.takeIf { it.type == "leave_review" }?.title,
            infoLinkText = this.infoLinkText?.takeIf { it.isNotBlank() },
            infoSheet = this.infoBottomSheet?.toDomain(),
        ),
    )

/**
 * Help button text and URL become null when blank: "  " gives null, while a missing title,
 * description or close text gives "". The button can therefore be hidden unless both values hold
 * real text.
 */
fun RemoteReviewsInfoBottomSheet.toDomain() =
    ReviewsInfoSheet(
        title = this.title ?: "",
        description = this.description ?: "",
        closeButtonText = this.closeButtonText ?: "",
        helpButtonText = this.helpButtonText?.takeIf { it.isNotBlank() },
        helpButtonUrl = this.helpButtonUrl?.takeIf { it.isNotBlank() },

    )

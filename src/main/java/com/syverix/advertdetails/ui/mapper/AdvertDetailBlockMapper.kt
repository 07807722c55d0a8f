/*
 * Converts domain detail blocks into AdvertDetailViewTypeItem wrappers that carry UI block states,
 * and recommended adverts into AdvertItem listing cards. toViewTypeItem is a when with no else
 * branch, so every block kind has its own case. Nested gallery, stats, price and short-description
 * values go through the private toState helpers. Enums cross layers in three ways: gallery types
 * by name, contact channels through their string, and the askware type by a single comparison. A
 * few values are derived rather than copied: credit counts as available only when creditUrl is
 * non-null, and each translation's language code doubles as its display name.
 */
package com.syverix.advertdetails.ui.mapper

import com.syverix.advertdetails.domain.model.block.AdvertDetailBlock
import com.syverix.advertdetails.domain.model.common.AskwareType
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.common.Price
import com.syverix.advertdetails.domain.model.common.ShortDescription
import com.syverix.advertdetails.domain.model.common.Stats
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertJobsHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertWriteToSellerSuggestionItem
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareAnalyticsBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.AskWareType
import com.syverix.advertdetails.ui.component.block.blockstate.CategoryState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.component.block.blockstate.CreditButtonState
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.DescriptionState
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureItemState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemType
import com.syverix.advertdetails.ui.component.block.blockstate.ImageSourceState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiFeature
import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState
import com.syverix.advertdetails.ui.component.block.blockstate.LocationAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.PriceState
import com.syverix.advertdetails.ui.component.block.blockstate.StatsState
import com.syverix.advertdetails.ui.component.block.blockstate.VideoAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.VideoSourcesState
import com.syverix.advertdetails.ui.component.block.blockstate.VinAdvertBlockState
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.AdvertItemLabel
import com.syverix.advertitem.domain.model.AdvertItemReviewsSummary
import com.syverix.advertitem.domain.model.AdvertItemUser

/**
 * The page item that draws a domain block. Every block has one, so the result is never null; it is
 * nullable for the callers' mapNotNull.
 */
fun AdvertDetailBlock.toViewTypeItem(): AdvertDetailViewTypeItem? = when (this) {
    is AdvertDetailBlock.Header -> AdvertDetailViewTypeItem.AdvertHeaderBlock(
        AdvertHeaderBlockState(
            gallery = gallery.map { it.toState() },
            stats = stats.toState(),
            price = price.toState(),
            description = description.toState(),
            virtualTour = virtualTour,
        )
    )
    is AdvertDetailBlock.JobsHeader -> AdvertDetailViewTypeItem.AdvertJobsHeaderBlock(
        AdvertJobsHeaderBlockState(stats = stats.toState(), price = price.toState(), description = description.toState())
    )
    is AdvertDetailBlock.Vin -> AdvertDetailViewTypeItem.VinAdvertBlock(VinAdvertBlockState(vinVerified, vinNumber))
    is AdvertDetailBlock.Imei -> AdvertDetailViewTypeItem.ImeiAdvertBlock(
        ImeiAdvertBlockState(
            imeiVerifiedStatus = imeiVerified,
            title = title,
            features = features.map { ImeiFeature(it.label, it.value) },
        )
    )
    is AdvertDetailBlock.CreditButton -> AdvertDetailViewTypeItem.CreditButtonBlock(
        CreditButtonState(
            isCreditAvailable = creditUrl != null,
            isZeelme = isZeelme,
            title = title,
            creditUrl = creditUrl,
            monthlyPayment = monthlyPayment,
        )
    )
    is AdvertDetailBlock.AskwareAnalytics -> AdvertDetailViewTypeItem.AskwareAnalyticsBlock(
        AskWareAnalyticsBlockState(
            type = if (type == AskwareType.ASK_WIRE_TOP) AskWareType.ASK_WIRE_TOP else AskWareType.ASK_WARE_ANALYTICS,
            title = title,
            subtitle = subtitle,
            buttonText = buttonText,
        )
    )
    is AdvertDetailBlock.Description -> AdvertDetailViewTypeItem.DescriptionAdvertBlock(
        DescriptionAdvertBlockState(
            originalText = originalText,
            translations = translations.map { (code, text) -> LanguageOptionState(code = code, languageName = code, text = text) },
            collapsedLimit = collapsedLimit,
        )
    )
    is AdvertDetailBlock.Seller -> AdvertDetailViewTypeItem.AdvertSellerBlock(
        AdvertSellerBlockState(
            authorId = authorId,
            sellerName = sellerName,
            isVerified = isVerified,
            isEMongoliaShown = isEMongoliaShown,
            isOnline = isOnline,
            memberSinceLabel = memberSinceLabel,
            activeAdsCount = activeAdsCount,
            logoUrl = logoUrl,
            logoBrandColor = logoBrandColor,
            badges = badges,
            advertNumber = advertNumber,
            contactChannels = contactChannels.map {
                // The domain channel's string goes through findType, which lowercases it before
                // matching. For example, "WhatsApp" becomes "whatsapp" and gives WHATSAPP, "CV"
                // gives CV, and an unlisted string such as "telegram" gives UNKNOWN instead of
                // failing.
                ContactChannelState(type = ContactChannelType.findType(it.type.type), title = it.title)
            },
            canComplain = canComplain,
            complainText = complainText,
        )
    )
    is AdvertDetailBlock.Category -> AdvertDetailViewTypeItem.CategoryBlock(CategoryState(title, description, url))
    is AdvertDetailBlock.Features -> AdvertDetailViewTypeItem.FeaturesAdvertBlock(
        FeatureBlockState(features = items.map { FeatureItemState(it.key, it.value) }, collapsedLimit = collapsedLimit)
    )
    is AdvertDetailBlock.Video -> AdvertDetailViewTypeItem.VideosAdvertBlock(VideoAdvertBlockState(youtubeVideoId))
    is AdvertDetailBlock.Location -> AdvertDetailViewTypeItem.LocationAdvertBlock(
        LocationAdvertBlockState(
            title = title,
            address = address,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            isApproximate = isApproximate,
        )
    )
    is AdvertDetailBlock.WriteToSeller -> AdvertDetailViewTypeItem.AdvertWriteToSellerBlock(
        AdvertWriteToSellerBlockState(
            sellerId = sellerId,
            title = title,
            subtitle = subtitle,
            suggestions = suggestions.map { AdvertWriteToSellerSuggestionItem(it.id, it.text) },
        )
    )
}

/**
 * Copies a gallery entry into UI state; imageSource and videoSources stay null when absent, so an
 * item may have neither. The type crosses layers through valueOf on the domain enum's name, so
 * every domain gallery type name must also exist in GalleryItemType, otherwise valueOf throws
 * IllegalArgumentException.
 */
private fun GalleryItem.toState() = GalleryItemState(
    type = GalleryItemType.valueOf(type.name),
    id = id,
    autoplayMuted = autoplayMuted,
    poster = poster,
    src = imageSource?.let { ImageSourceState(it.preview, it.original) },
    sources = videoSources?.let { VideoSourcesState(it.id, it.cloudinaryId, it.duration, it.videoMp4, it.videoMov) },
)

/**
 * Counters and publish text are copied unchanged.
 */
private fun Stats.toState() = StatsState(favoritesCount = favoritesCount, views = views, published = published)

/**
 * A null old price becomes an empty string, so PriceState always holds a non-null oldPrice; price
 * and extras pass through as they are.
 */
private fun Price.toState() = PriceState(price = price, oldPrice = oldPrice.orEmpty(), extras = extras)

/**
 * Text and its line limit are copied unchanged.
 */
private fun ShortDescription.toState() = DescriptionState(text = text, maxLines = maxLines)

/**
 * The listing card of a recommended advert: its thumbnail is the only image, and the seller is
 * unknown here.
 */
fun RecommendationAd.toAdvertItem() = AdvertItem(
    id = id,
    title = title,
    priceText = price,
    startPriceText = null,
    priceDescription = priceShort,
    cityAndTimeText = cityName,
    images = listOfNotNull(thumbUrl),
    user = AdvertItemUser(
        isBusinessUser = false,
        logo = null,
        name = null,
        companyName = null,
        legalName = null,
        isVerified = false,
        cardHeaderColour = null,
        emongoliaInfo = null,
    ),
    labels = labels.map { AdvertItemLabel(text = it.text, color = it.color) },
    attributes = emptyList(),
    isFavorite = isFavorite,
    isViewed = isViewed,
    isInPremium = isInPremium,
    isInTop = isInTop,
    isInCreditBank = false,
    creditInfo = null,
    reviewsSummary = reviewsSummary?.let { AdvertItemReviewsSummary(it.averageRating, it.totalReviewsLabel) },
)

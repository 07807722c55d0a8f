/*
 * Top-level helpers that BlockMapper calls to turn the nested DTOs of advert blocks into domain
 * values, and to map string codes to enums. These nested parts are gallery items, stats, price,
 * short description, features, contacts and suggestions. Missing strings become "", while optional
 * numbers, flags and nested objects pass through unchanged. Code strings are compared after
 * lowercasing, and any code not listed, including null, maps to the UNKNOWN entry.
 */
@file:JvmName("BlockMapperKt")

package com.syverix.advertdetails.data.remote.mapper

import com.syverix.advertdetails.data.remote.dto.ContactChannelDto
import com.syverix.advertdetails.data.remote.dto.FeatureItemDto
import com.syverix.advertdetails.data.remote.dto.GalleryItemDto
import com.syverix.advertdetails.data.remote.dto.PriceDto
import com.syverix.advertdetails.data.remote.dto.ShortDescriptionDto
import com.syverix.advertdetails.data.remote.dto.StatsDto
import com.syverix.advertdetails.data.remote.dto.SuggestionDto
import com.syverix.advertdetails.domain.model.common.Badge
import com.syverix.advertdetails.domain.model.common.ContactChannel
import com.syverix.advertdetails.domain.model.common.ContactChannelType
import com.syverix.advertdetails.domain.model.common.FeatureItem
import com.syverix.advertdetails.domain.model.common.GalleryItem
import com.syverix.advertdetails.domain.model.common.GalleryItemType
import com.syverix.advertdetails.domain.model.common.ImageSource
import com.syverix.advertdetails.domain.model.common.Price
import com.syverix.advertdetails.domain.model.common.ShortDescription
import com.syverix.advertdetails.domain.model.common.Stats
import com.syverix.advertdetails.domain.model.common.SuggestionItem
import com.syverix.advertdetails.domain.model.common.VideoSources

/**
 * src and sources stay null when absent, not empty objects. Their inner strings default to "".
 */
fun mapToGalleryItem(dto: GalleryItemDto) = GalleryItem(
    type = dto.type.toGalleryItemType(),
    id = dto.id ?: "",
    autoplayMuted = dto.autoplayMuted,
    poster = dto.poster,
    imageSource = dto.src?.let { ImageSource(it.preview ?: "", it.original ?: "") },
    videoSources = dto.sources?.let {
        // duration is copied as given, while the id and both video urls default to "".
        VideoSources(
            id = it.id ?: "",
            cloudinaryId = it.cloudinaryId ?: "",
            duration = it.duration,
            videoMp4 = it.videoMp4 ?: "",
            videoMov = it.videoMov ?: ""
        )
    }
)

/**
 * A null or unlisted type gives UNKNOWN. "FloorPlan" lowercases to "floorplan" and so maps to
 * FLOOR_PLAN, as does "floor_plan".
 */
fun String?.toGalleryItemType(): GalleryItemType =
    when (this?.lowercase()) {
        "image" -> GalleryItemType.IMAGE
        "video" -> GalleryItemType.VIDEO
        "floorplan", "floor_plan" -> GalleryItemType.FLOOR_PLAN
        else -> GalleryItemType.UNKNOWN
    }

fun mapToStats(dto: StatsDto) = Stats(
    favoritesCount = dto.favoritesCount,
    views = dto.views,
    published = dto.published ?: ""
)

/**
 * Only price gets a default; oldPrice and extras keep their nullability.
 */
fun mapToPrice(dto: PriceDto) = Price(
    price = dto.price ?: "",
    oldPrice = dto.oldPrice,
    extras = dto.extras
)

fun mapToShortDescription(dto: ShortDescriptionDto) = ShortDescription(
    text = dto.text ?: "",
    maxLines = dto.maxLines
)

/**
 * The DTO label becomes the domain key.
 */
fun mapToFeatureItem(dto: FeatureItemDto) = FeatureItem(
    key = dto.label ?: "",
    value = dto.value ?: ""
)

fun mapToContactChannel(dto: ContactChannelDto) = ContactChannel(
    type = dto.type.toContactChannelType(),
    title = dto.title ?: ""
)

/**
 * Both "cv" and "cv_form" map to CV, and a null or unrecognised type such as "telegram" gives
 * UNKNOWN.
 */
fun String?.toContactChannelType(): ContactChannelType =
    when (this?.lowercase()) {
        "call" -> ContactChannelType.CALL
        "chat" -> ContactChannelType.CHAT
        "email" -> ContactChannelType.EMAIL
        "whatsapp" -> ContactChannelType.WHATSAPP
        "cv", "cv_form" -> ContactChannelType.CV
        else -> ContactChannelType.UNKNOWN
    }

/**
 * The receiver is non-null, unlike the other converters. An unknown code becomes UNKNOWN rather
 * than being dropped, so the mapped badges list keeps one entry per input string.
 */
fun String.toBadge(): Badge =
    when (this.lowercase()) {
        "dealer" -> Badge.DEALER
        "verify" -> Badge.VERIFY
        "e_mongolia" -> Badge.E_MONGOLIA
        "shop" -> Badge.SHOP
        else -> Badge.UNKNOWN
    }

fun mapToSuggestion(dto: SuggestionDto) = SuggestionItem(
    id = dto.id ?: "",
    text = dto.text ?: ""
)

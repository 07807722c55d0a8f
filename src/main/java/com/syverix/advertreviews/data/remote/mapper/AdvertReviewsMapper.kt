package com.syverix.advertreviews.data.remote.mapper

import com.syverix.advertreviews.data.remote.dto.AdvertInfoDto
import com.syverix.advertreviews.data.remote.dto.AdvertReviewsResponseDto
import com.syverix.advertreviews.data.remote.dto.BottomControlDto
import com.syverix.advertreviews.data.remote.dto.ReactionMenuItemDto
import com.syverix.advertreviews.data.remote.dto.ReviewDto
import com.syverix.advertreviews.data.remote.dto.ReviewsInfoSheetDto
import com.syverix.advertreviews.data.remote.dto.ReviewsSummaryDto
import com.syverix.advertreviews.data.remote.dto.SellerReactionResponseDto
import com.syverix.advertreviews.data.remote.dto.SellerReplyDto
import com.syverix.advertreviews.data.remote.dto.SortingDto
import com.syverix.advertreviews.data.remote.dto.SortingOptionDto
import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.advertreviews.domain.model.ReactionMenuItem
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.advertreviews.domain.model.ReviewsPage
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.domain.model.SellerReaction
import com.syverix.advertreviews.domain.model.SellerReply
import com.syverix.advertreviews.domain.model.SellerReplyStatus
import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.advertreviews.domain.model.SortingOption
import kotlinx.collections.immutable.toImmutableList

class AdvertReviewsMapper {

    /**
     * Maps a full reviews page response. The advert, summary and sorting objects are mapped
     * directly, without null checks.
     */
    fun mapResponseToDomain(dto: AdvertReviewsResponseDto): ReviewsPage {
        // bottomControls stays null when the response has no bottomControl, rather than becoming
        // an empty list, so the page can tell "absent" apart from "present but empty".
        return ReviewsPage(
            count = dto.count,
            nextPageUrl = dto.next,
            advert = dto.advert.toDomain(),
            reviewsSummary = dto.reviewsSummary.toDomain(),
            sorting = dto.sorting.toDomain(),
            reviews = dto.results.map { it.toDomain() }.toImmutableList(),
            bottomControls = dto.bottomControl?.map { it.toDomain() }?.toImmutableList(),
        )
    }

    /**
     * The reaction type string is resolved through ReactionType.findType. The review id and text
     * are copied as they are.
     */
    fun mapSellerReactionToDomain(dto: SellerReactionResponseDto): SellerReaction {
        return SellerReaction(
            reviewId = dto.reviewId,
            type = ReactionType.findType(dto.type),
            text = dto.text,
        )
    }

    fun AdvertInfoDto.toDomain() = AdvertInfo(
        id = id,
        ownerId = ownerId,
        leadId = leadId,
        title = title,
        subtitle = subtitle,
        avatarUrl = avatarUrl,
    )

    /**
     * A blank infoLinkText becomes null, so consumers only need a null check to hide the link. For
     * example, "   " maps to null, while "About ratings" is kept.
     */
    fun ReviewsSummaryDto.toDomain() = ReviewsSummary(
        averageRating = averageRating,
        totalReviewsLabel = totalReviewsLabel,
        ratingDescription = ratingDescription,
        infoLinkText = infoLinkText?.takeIf { it.isNotBlank() },
        infoSheet = infoBottomSheet?.toDomain(),
    )

    /**
     * helpButtonText and helpButtonUrl each become null when blank. The two checks are
     * independent, so one can be null while the other is kept.
     */
    fun ReviewsInfoSheetDto.toDomain() = ReviewsInfoSheet(
        title = title,
        description = description,
        closeButtonText = closeButtonText,
        helpButtonText = helpButtonText?.takeIf { it.isNotBlank() },
        helpButtonUrl = helpButtonUrl?.takeIf { it.isNotBlank() },
    )

    fun SortingDto.toDomain() = Sorting(
        current = current,
        options = options.map { it.toDomain() }.toImmutableList(),
        sheetTitle = sheetTitle,
        applyButtonTitle = applyButtonTitle,
    )

    fun SortingOptionDto.toDomain() = SortingOption(
        key = key,
        label = label,
    )

    fun ReviewDto.toDomain() = Review(
        id = id,
        authorName = authorName,
        dateLabel = dateLabel,
        rating = rating,
        dealOccurred = dealOccurred,
        dealLabel = dealLabel,
        tags = tags.toImmutableList(),
        comment = comment,
        sellerReply = sellerReply?.toDomain(),
        reactionMenu = (reactionMenu.orEmpty()).mapNotNull { it.toDomain() }.toImmutableList(),
    )

    /**
     * The raw status string is resolved through SellerReplyStatus.findType. The other fields are
     * copied unchanged.
     */
    fun SellerReplyDto.toDomain() = SellerReply(
        status = SellerReplyStatus.findType(status),
        text = text,
        declineReason = declineReason,
        title = title,
        dateLabel = dateLabel,
        statusLabel = statusLabel,
        helperText = helperText,
    )


    // Menu items with an unknown reaction type are dropped
    fun ReactionMenuItemDto.toDomain(): ReactionMenuItem? {
        val reactionType = ReactionType.findType(type)
        // The null returned here is what lets mapNotNull in the review mapping filter the item
        // out.
        if (reactionType == ReactionType.UNKNOWN) return null
        return ReactionMenuItem(
            type = reactionType,
            label = label,
            textLimit = textLimit,
        )
    }

    /**
     * Copies type and title straight across, with no validation or lookup.
     */
    fun BottomControlDto.toDomain(): BottomControl {
        return BottomControl(
            type = type,
            title = title
        )
    }
}

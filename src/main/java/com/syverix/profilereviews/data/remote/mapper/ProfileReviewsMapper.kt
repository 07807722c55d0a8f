/*
 * Converts the remote DTOs for profile reviews into domain models for three responses: the initial
 * screen, a further page of one tab, and the counters. The tab passed in with each item decides
 * two things: its state, through mapState, and whether it keeps a seller reply. In alert and promo
 * data, blank optional strings become null. The promo bottom sheet is dropped whole when its title
 * or bullets are empty. validateUri is used only to vet the bottom sheet's help URL.
 */
package com.syverix.profilereviews.data.remote.mapper

import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import com.syverix.profilereviews.data.remote.dto.ContactChannelDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewItemDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsAlertDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsCounterDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsInitialResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsListDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsPageResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsUiTextsDto
import com.syverix.profilereviews.data.remote.dto.ProfileSellerReplyDto
import com.syverix.profilereviews.data.remote.dto.PromoDto
import com.syverix.profilereviews.data.remote.dto.PromoInfoBottomSheetDto
import com.syverix.profilereviews.data.remote.dto.TabDto
import com.syverix.profilereviews.domain.model.AlertType
import com.syverix.profilereviews.domain.model.ContactChannel
import com.syverix.profilereviews.domain.model.ContactChannelInfo
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert
import com.syverix.profilereviews.domain.model.ProfileReviewsCounter
import com.syverix.profilereviews.domain.model.ProfileReviewsInitial
import com.syverix.profilereviews.domain.model.ProfileReviewsList
import com.syverix.profilereviews.domain.model.ProfileReviewsPageResult
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.ProfileSellerReply
import com.syverix.profilereviews.domain.model.Promo
import com.syverix.profilereviews.domain.model.PromoInfoBottomSheet
import com.syverix.profilereviews.domain.model.PublishStatus
import com.syverix.profilereviews.domain.model.Tab
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The item, list and DTO converters below are member extensions, so they can be called only where
 * this mapper is the receiver.
 */
class ProfileReviewsMapper(
    val validateUri: ValidateUriUseCase,
) {

    /**
     * The pending and completed lists are mapped with fixed tabs, so every pending item gets
     * State.Pending and no seller reply. A missing alert or promo stays null.
     */
    fun mapInitial(dto: ProfileReviewsInitialResponseDto): ProfileReviewsInitial =
        ProfileReviewsInitial(
            uiTexts = dto.uiTexts.toDomain(),
            tabs = dto.tabs.map { it.toDomain() }.toImmutableList(),
            alert = dto.alert?.toDomain(),
            promo = dto.promo?.toDomain(),
            pending = dto.pending.toDomain(ProfileReviewTab.PENDING),
            completed = dto.completed.toDomain(ProfileReviewTab.COMPLETED),
        )

    /**
     * The caller supplies [tab], which decides how the state of each item is mapped.
     */
    fun mapPage(dto: ProfileReviewsPageResponseDto, tab: ProfileReviewTab): ProfileReviewsPageResult =
        ProfileReviewsPageResult(
            page = dto.page,
            hasMore = dto.next != null,
            reviews = dto.results.map { it.toDomain(tab) }.toImmutableList(),
        )

    /**
     * Both counts are copied as received, with no check against the list sizes.
     */
    fun mapCounter(dto: ProfileReviewsCounterDto): ProfileReviewsCounter =
        ProfileReviewsCounter(
            pendingCount = dto.pendingCount,
            completedCount = dto.completedCount,
        )

    /**
     * hasMore only reflects whether a next link exists; count is passed through unchecked.
     */
    fun ProfileReviewsListDto.toDomain(tab: ProfileReviewTab): ProfileReviewsList =
        ProfileReviewsList(
            count = count,
            hasMore = next != null,
            reviews = results.map { it.toDomain(tab) }.toImmutableList(),
        )

    /**
     * Every text is copied one-to-one; unlike the alert and promo mappers, blank values are kept.
     */
    fun ProfileReviewsUiTextsDto.toDomain(): ProfileReviewsUiTexts =
        ProfileReviewsUiTexts(
            toolbarTitle = toolbarTitle,
            emptyPendingTitle = emptyPendingTitle,
            emptyPendingSubtitle = emptyPendingSubtitle,
            emptyCompletedTitle = emptyCompletedTitle,
            emptyCompletedSubtitle = emptyCompletedSubtitle,
            emptyCompletedCta = emptyCompletedCta,
            emptyAllTitle = emptyAllTitle,
            emptyAllSubtitle = emptyAllSubtitle,
            serviceCompleted = serviceCompleted,
            serviceNotCompleted = serviceNotCompleted,
            showMore = showMore,
            rateAction = rateAction,
            dealFailedAction = dealFailedAction,
            statusSubmitted = statusSubmitted,
            statusPublished = statusPublished,
        )

    /**
     * The title and type are copied without conversion.
     */
    fun TabDto.toDomain(): Tab = Tab(
        title = title,
        type = type,
    )

    /**
     * The type goes through AlertType.fromApi, and the text is kept as is. The help link text and
     * URL are each set to null on their own when blank, so one can survive without the other.
     */
    fun ProfileReviewsAlertDto.toDomain(): ProfileReviewsAlert = ProfileReviewsAlert(
        type = AlertType.fromApi(type),
        text = text,
        helpLinkText = helpLinkText.takeUnless { it.isNullOrBlank() },
        helpLinkUrl = helpLinkUrl.takeUnless { it.isNullOrBlank() },
    )

    /**
     * A blank text or CTA text becomes null. The bottom sheet is null when the DTO has none or
     * when its own mapping rejects it.
     */
    fun PromoDto.toDomain(): Promo = Promo(
        text = text.takeUnless { it.isNullOrBlank() },
        ctaText = ctaText.takeUnless { it.isNullOrBlank() },
        infoBottomSheet = infoBottomSheet?.toDomain(),
    )

    /**
     * Returns null instead of a partial sheet, so callers either get a complete sheet or none at
     * all.
     */
    fun PromoInfoBottomSheetDto.toDomain(): PromoInfoBottomSheet? {
        // A null or blank title ends the mapping at once, before the bullets are read.
        val sanitizedTitle = title.takeUnless { it.isNullOrBlank() } ?: return null
        // Blank bullets are removed. For example, ["", "Fast", " "] becomes ["Fast"].
        val sanitizedBullets = bullets.filter { it.isNotBlank() }.toImmutableList()
        // If every bullet was blank, the sheet is dropped even though it has a title.
        if (sanitizedBullets.isEmpty()) return null
        // Because && short-circuits, validateUri runs only for non-blank URLs. A URL it rejects
        // becomes null, but the sheet itself is still returned.
        val sanitizedHelpUrl = helpButtonUrl?.takeIf { it.isNotBlank() && validateUri.invoke(it) }
        return PromoInfoBottomSheet(
            title = sanitizedTitle,
            bullets = sanitizedBullets,
            closeButtonText = closeButtonText ?: "",
            helpButtonText = helpButtonText?.takeIf { it.isNotBlank() },
            helpButtonUrl = sanitizedHelpUrl,
        )
    }

    /**
     * Ids, titles and labels are copied directly. A seller reply is kept only on the completed
     * tab; on the pending tab the takeIf gives null before the reply is mapped.
     */
    fun ProfileReviewItemDto.toDomain(tab: ProfileReviewTab): ProfileReview =
        ProfileReview(
            leadId = leadId,
            advertId = adId,
            advertTitle = adTitle,
            adImageUrl = adImageUrl,
            executorName = executorName,
            dateLabel = dateLabel,
            channel = channel?.toDomain(),
            state = mapState(this, tab),
            sellerReply = sellerReply?.takeIf { tab == ProfileReviewTab.COMPLETED }?.toDomain(),
        )

    /**
     * A blank reply text yields no reply at all. The title and date label are not checked.
     */
    fun ProfileSellerReplyDto.toDomain(): ProfileSellerReply? {
        if (text.isBlank()) return null
        return ProfileSellerReply(title = title, text = text, dateLabel = dateLabel)
    }

    /**
     * The raw type is turned into a channel through ContactChannel.fromApi, and the label is
     * copied.
     */
    fun ContactChannelDto.toDomain(): ContactChannelInfo = ContactChannelInfo(
        channel = ContactChannel.fromApi(type),
        label = label,
    )

    /**
     * For the pending tab every item is [ProfileReview.State.Pending].
     *
     * For the completed tab the state is derived from [ProfileReviewItemDto.publishStatus]
     * and [ProfileReviewItemDto.dealOccurred]; a missing dealOccurred maps to a failed deal
     * without tags.
     */
    fun mapState(dto: ProfileReviewItemDto, tab: ProfileReviewTab): ProfileReview.State = when (tab) {
        // Pending items ignore the publish status, deal flag, rating, tags and comment.
        ProfileReviewTab.PENDING -> ProfileReview.State.Pending
        ProfileReviewTab.COMPLETED -> {
            // Worked out once, before the branch, so all three completed states carry the same
            // status.
            val publishStatus = PublishStatus.fromApi(dto.publishStatus)
            when (dto.dealOccurred) {
                // A missing rating becomes 0. For example, rating null with tags ["a"] gives
                // CompletedSuccess(rating = 0, qualityTags = ["a"]).
                true -> ProfileReview.State.CompletedSuccess(
                    publishStatus = publishStatus,
                    rating = dto.rating ?: 0,
                    qualityTags = dto.tags.toImmutableList(),
                    comment = dto.comment,
                )
                // The same tags field is read here as reason tags instead of quality tags.
                false -> ProfileReview.State.CompletedFailed(
                    publishStatus = publishStatus,
                    reasonTags = dto.tags.toImmutableList(),
                    comment = dto.comment,
                )
                // The comment is still kept even though the tags are dropped.
                null -> ProfileReview.State.CompletedFailed(
                    publishStatus = publishStatus,
                    reasonTags = persistentListOf(),
                    comment = dto.comment,
                )
            }
        }
    }
}

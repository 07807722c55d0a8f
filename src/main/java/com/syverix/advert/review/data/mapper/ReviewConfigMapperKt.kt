/*
 * Extension functions behind ReviewConfigMapper that turn success content and flow blocks into
 * domain types. toFlowBlock picks the block type by viewType and delegates to the rating, reasons
 * and comment mappers below.
 */
package com.syverix.advert.review.data.mapper

import com.syverix.advert.review.data.dto.CommentBlockDto
import com.syverix.advert.review.data.dto.FlowBlockDto
import com.syverix.advert.review.data.dto.RatingBlockDto
import com.syverix.advert.review.data.dto.RatingScaleDto
import com.syverix.advert.review.data.dto.ReasonOptionDto
import com.syverix.advert.review.data.dto.ReasonsBlockDto
import com.syverix.advert.review.data.dto.SuccessDto
import com.syverix.advert.review.domain.model.CommentBlock
import com.syverix.advert.review.domain.model.FlowBlock
import com.syverix.advert.review.domain.model.RatingBlock
import com.syverix.advert.review.domain.model.RatingScale
import com.syverix.advert.review.domain.model.ReasonOption
import com.syverix.advert.review.domain.model.ReasonsBlock
import com.syverix.advert.review.domain.model.SuccessContent

fun SuccessDto.toSuccessContent(): SuccessContent = SuccessContent(
    title = title,
    subtitle = subtitle,
    ctaClose = ctaClose,
)

/**
 * Rating and comment blocks require their payload and throw IllegalArgumentException when it is
 * null. A reasons_block with a null list becomes Reasons with an empty list, and any other
 * viewType throws.
 */
fun FlowBlockDto.toFlowBlock(): FlowBlock = when (viewType) {
    "rating_block" -> ratingBlock
        ?.let { FlowBlock.Rating(it.toRatingBlock()) }
        ?: throw IllegalArgumentException("rating_block is null for view_type=rating_block")
    "reasons_block" -> FlowBlock.Reasons(
        blocks = reasonsBlock?.map { it.toReasonsBlock() } ?: emptyList()
    )
    "comment_block" -> commentBlock
        ?.let { FlowBlock.Comment(it.toCommentBlock()) }
        ?: throw IllegalArgumentException("comment_block is null for view_type=comment_block")
    else -> throw IllegalArgumentException("Unknown view_type: $viewType")
}

/**
 * The scale is converted by toRatingScale, while labels and required pass through unchanged.
 */
fun RatingBlockDto.toRatingBlock(): RatingBlock = RatingBlock(
    title = title,
    subtitle = subtitle,
    required = required,
    scale = scale.toRatingScale(),
    labels = labels,
)

fun RatingScaleDto.toRatingScale(): RatingScale = RatingScale(
    min = min,
    max = max,
)

/**
 * A null id or null ratings become empty values, while options must be present and each option is
 * mapped in order.
 */
fun ReasonsBlockDto.toReasonsBlock(): ReasonsBlock = ReasonsBlock(
    id = id.orEmpty(),
    title = title,
    subtitle = subtitle,
    ratings = ratings.orEmpty(),
    options = options.map { it.toReasonOption() },
)

fun ReasonOptionDto.toReasonOption(): ReasonOption = ReasonOption(
    id = id,
    label = label,
)

fun CommentBlockDto.toCommentBlock(): CommentBlock = CommentBlock(
    title = title,
    subtitle = subtitle,
    placeholder = placeholder,
)

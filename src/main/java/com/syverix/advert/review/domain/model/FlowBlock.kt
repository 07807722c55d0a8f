/*
 * Closed set of flow block kinds, so a when over FlowBlock must handle Rating, Reasons and
 * Comment.
 */
package com.syverix.advert.review.domain.model

/**
 * A single block of the flow.
 */
sealed class FlowBlock {

    data class Rating(
        val block: RatingBlock,
    ) : FlowBlock()

    data class Reasons(
        val blocks: List<ReasonsBlock>,
    ) : FlowBlock()

    data class Comment(
        val block: CommentBlock,
    ) : FlowBlock()
}

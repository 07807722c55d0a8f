/*
 * Immutable value for one review; rating, comment and sellerReply may be null.
 */
package com.syverix.advertreviews.domain.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Omitting sellerReply or reactionMenu yields null and an empty persistent list.
 */
data class Review(
    val id: Int,
    val authorName: String,
    val dateLabel: String,
    val rating: Int?,
    val dealOccurred: Boolean,
    val dealLabel: String,
    val tags: ImmutableList<String>,
    val comment: String?,
    val sellerReply: SellerReply? = null,
    val reactionMenu: ImmutableList<ReactionMenuItem> = persistentListOf()
)

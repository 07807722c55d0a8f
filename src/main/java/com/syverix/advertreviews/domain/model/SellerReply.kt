package com.syverix.advertreviews.domain.model

/**
 * Display fields for the seller reply block.
 */
data class SellerReply(
    val status: SellerReplyStatus,
    val text: String?,
    val declineReason: String?,
    val title: String,
    val dateLabel: String,
    val statusLabel: String?,
    val helperText: String?,
)

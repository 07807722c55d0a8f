/*
 * Holds the chat banner's loading flag, loaded chat info, whether only the repeated dialog
 * applies, an error text and whether the banner is dismissed.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import com.syverix.advert.review.domain.model.ChatInfo

data class ChatBannerState(
    val isLoading: Boolean = false,
    val chatInfo: ChatInfo? = null,
    val isRepeated: Boolean = false,
    val error: String? = null,
    val dismissed: Boolean = false,
)

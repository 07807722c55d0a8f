/*
 * Navigation requests a chat banner can emit, as a sealed hierarchy so a `when` over them can be
 * exhaustive.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

sealed class NavChatBannerEvent {

    data class NavigateToNegativeReason(
        val advertId: Int,
        val leadId: Int,
        val channel: String
    ) : NavChatBannerEvent()

    data class NavigateToRating(
        val advertId: Int,
        val leadId: Int,
        val channel: String
    ) : NavChatBannerEvent()

    object Close : NavChatBannerEvent()
}

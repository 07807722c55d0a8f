/*
 * Defines the closed set of chat banner events, each a stateless singleton object.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

sealed class ChatBannerEvent {
    object Dismiss : ChatBannerEvent()
    object CtaYesClick : ChatBannerEvent()
    object CtaNoClick : ChatBannerEvent()
    object ReviewFlowCompleted : ChatBannerEvent()
}

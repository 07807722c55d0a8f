package com.syverix.advert.review.analytics

/**
 * Аналитика отзывов и диалога о сделке.
 */
interface ReviewAnalytics {

    /** Выбор звёздного рейтинга. */
    fun trackReviewRatingSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        starsCount: Int,
        hasText: Boolean,
        tagIds: List<Int>?,
        textLength: Int,
        source: String?,
        view: String?,
        promoSeen: Boolean
    )

    /** Выбор тегов. */
    fun trackReviewTagsSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        tagIds: List<Int>,
        hasText: Boolean,
        textLength: Int,
        source: String?,
        view: String?,
        promoSeen: Boolean
    )

    /** Пропуск шага рейтинга. */
    fun trackReviewRatingSkipped(
        advertId: Int,
        leadId: Int,
        channel: String,
        source: String?,
        view: String?,
        promoSeen: Boolean
    )

    /** Пропуск шага тегов. */
    fun trackReviewTagsSkipped(
        advertId: Int,
        leadId: Int,
        channel: String,
        source: String?,
        view: String?,
        promoSeen: Boolean
    )

    /** Пропуск баннера запроса отзыва в чате. */
    fun trackChatReviewBannerSkipped(advertId: Int, leadId: Int?)

    /** Нажатие на счётчик отзывов. */
    fun trackReviewsCountClick(advertId: Int, section: String, channel: String)

    /** Применение сортировки в списке отзывов. */
    fun trackReviewsSortApply(advertId: Int, sortType: String)

    /** Нажатие на информацию об отзывах. `advertId` может быть null. */
    fun trackReviewsInfoClick(advertId: Int?, channel: String)

    /** Показ шторки запроса отзыва. */
    fun trackReviewRequestSheetShown(advertId: Int, leadId: Int, channel: String, view: String)

    /** Показ формы отзыва. */
    fun trackShowReviewFormEvent(
        advertId: Int,
        leadId: Int,
        channel: String,
        source: String? = null,
        view: String? = null
    )

    /** Сделка состоялась. */
    fun trackDealOutcomeCompleted(
        advertId: Int,
        leadId: Int,
        channel: String,
        source: String? = null,
        view: String? = null
    )

    /** Сделка не состоялась. */
    fun trackDealOutcomeNotCompleted(
        advertId: Int,
        leadId: Int,
        channel: String,
        source: String? = null,
        view: String? = null
    )

    /** Ответ о сделке пропущен. */
    fun trackDealOutcomeSkipped(
        advertId: Int,
        leadId: Int,
        channel: String,
        source: String? = null,
        view: String? = null
    )
}

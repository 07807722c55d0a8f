package com.syverix.advertreviews.ui.navigation

import kotlinx.serialization.Serializable

class AdvertReviewsRoute {
    /** Основной экран */
    @Serializable
    data class Reviews(val advertId: Int)

    /**
     * Шторка с подтверждением отмены написания
     */
    @Serializable
    data object CancelWritingDialog

    /**
     * Шторка с информацией
     */
    @Serializable
    data class InfoSheetDialog(val advertId: Int)

    /** Шторка с формой реакции на отзыв */
    @Serializable
    data class ReactionForm(
        val reviewId: Int,
        val type: String,
        val textLimit: Int,    // лимит символов для поля ввода
        val headerTitle: String? = null,
        val headerSubtitle: String? = null,
        val headerAvatarUrl: String? = null,
    )

    /** Нижнее меню реакций на отзыв */
    @Serializable
    data class ReactionMenuDialog(val reviewId: Int)

    /** Диалог сортировки */
    @Serializable
    data class SortingDialog(val advertId: Int)

}

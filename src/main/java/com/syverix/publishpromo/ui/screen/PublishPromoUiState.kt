package com.syverix.publishpromo.ui.screen

import com.syverix.publishpromo.domain.model.PromoPlan

/**
 * Defaults describe the first frame: loading, no plan, first card active, payment Idle.
 */
data class PublishPromoUiState(
    val isLoading: Boolean = true,
    val loadFailed: Boolean = false,
    val plan: PromoPlan? = null,
    /** Индекс активной карточки. */
    val activeCardIndex: Int = 0,
    /** Выбранный тариф для каждой карточки по её ключу. */
    val selectedTariffByCard: Map<String, Long> = emptyMap(),
    val payment: PublishPromoPaymentState = PublishPromoPaymentState.Idle,
)

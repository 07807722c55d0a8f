package com.syverix.sellercabinet.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Callbacks для навигации из библиотеки в host-приложение.
 * Реализация предоставляется на стороне host.
 */
interface SellerCabinetNavigator {

    /** Открыть экран деталей объявления. */
    fun openAdDetails(adId: Long)

    /** Обработать навигацию назад (когда стек пуст). */
    fun navigateBack()

    /**
     * Открыть кошелек в host-приложении.
     * @param topUpAmount сумма для prefill в формате строки (без валюты), если доступна
     */
    fun openWallet(topUpAmount: String?)

    /** Сигнал для обновления профиля. */
    fun invalidateProfile() {}

    /** Flow с ID изменившегося объявления. */
    val adChanged: Flow<Long>
        get() = emptyFlow()

    /**
     * Banner callbacks default to no-ops, like invalidateProfile, and adChanged emits nothing by
     * default, so hosts implement only what they need.
     */
    fun onVasBannerShown(adId: Long, vasType: String, positionIndex: Int) {}
    fun onVasBannerCtaClicked(adId: Long, vasType: String, positionIndex: Int) {}
}

package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

object SellerCabinetRoute {

    /**
     * The default lets callers build this route from packageId alone.
     */
    @Serializable
    data class PackageApply(
        val packageId: Long,
        val successMessageTemplate: String = "",
    )

    /**
     * Экран превышения лимита пакета.
     *
     * @param title          Заголовок экрана
     * @param subtitle       Подзаголовок
     * @param optionsJson    Варианты в виде JSON-строки
     * @param packageId      ID пакета
     * @param adIds          Список ID объявлений
     * @param availableSlots Количество доступных слотов
     * @param errorTextsJson Тексты ошибок в виде JSON-строки
     */
    @Serializable
    data class PackageLimitExceeded(
        val title: String,
        val subtitle: String,
        val optionsJson: String,
        val packageId: Long,
        val adIds: List<Long>,
        val availableSlots: Int,
        val errorTextsJson: String,
    )
}

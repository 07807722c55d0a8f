package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService

/**
 * Состояние экрана применения услуги из кошелька.
 *
 * nextPage/hasMore — пагинация; isLoadingMore — догрузка следующей страницы.
 */
data class WalletApplyState(
    // Данные
    val serviceType: String = "",
    val service: WalletService? = null,
    val wallet: Wallet? = null,
    val ads: List<MyAd> = emptyList(),
    val selectedAdIds: Set<Long> = emptySet(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val nextPage: Int? = null,

    // Сортировка
    val sortOptions: List<SortOption> = emptyList(),
    val currentSortKey: String? = null,

    // Тексты экрана
    val uiTexts: ScreenWalletApplyTexts? = null,

    // Ошибки
    val error: String? = null,
    val isLoadError: Boolean = false,

    // Тексты ошибки загрузки
    val loadingErrorTitle: String = "",
    val loadingErrorDescription: String = "",
    val loadingErrorRetryButton: String = ""
) {
    /** true, если нужно показать fullscreen-ошибку загрузки */
    val hasLoadError: Boolean get() = isLoadError && !isLoading && ads.isEmpty()

    /** Отформатированный баланс кошелька или пустая строка */
    val walletBalanceFormatted: String
        get() = wallet?.balanceFormatted ?: ""

    /** true если все объявления выбраны */
    val isAllSelected: Boolean
        get() = ads.isNotEmpty() && selectedAdIds.size == ads.size

    /** Количество выбранных объявлений */
    val selectedCount: Int get() = selectedAdIds.size

    /** true если кнопка активна (выбрано хотя бы одно объявление) */
    val canApply: Boolean get() = selectedAdIds.isNotEmpty()

    /** true если список пустой (статус empty) */
    val isEmpty: Boolean
        get() = !isLoading && ads.isEmpty()

    /** Выбранная опция сортировки (по currentSortKey или дефолтная) */
    val currentSortOption: SortOption?
        get() = sortOptions.find { it.key == currentSortKey }
            ?: sortOptions.find { it.isDefault }

    /** Подпись текущей сортировки для кнопки */
    val sortLabel: String
        get() = currentSortOption?.label ?: ""

    /** Заголовок экрана, разрешённый из serviceName */
    val resolvedTitle: String
        get() = uiTexts?.title?.resolvePlaceholders() ?: ""

    /** Текст чекбокса «Выбрать все» */
    val selectAllText: String
        get() = uiTexts?.checkboxSelectAll?.resolvePlaceholders() ?: ""

    /** Текст кнопки применения с подставленной цифрой */
    val buttonText: String
        get() {
            // The template is chosen by canApply, so an empty selection always shows the disabled
            // text and never a count of zero.
            val template = if (canApply) {
                // Service placeholders are resolved first, then "{n}" becomes the selected count.
                // With 3 ads selected, "Apply to {n} ads" becomes "Apply to 3 ads".
                uiTexts?.buttonApply?.resolvePlaceholders()
                    ?.replace("{n}", selectedCount.toString())
            } else {
                // Only service placeholders are filled here. The count is not inserted, because
                // this branch runs only when nothing is selected.
                uiTexts?.buttonApplyDisabled?.resolvePlaceholders()
            }
            // A missing uiTexts or a missing template yields an empty string, so the button label
            // is never null, even before screen texts load.
            return template ?: ""
        }

    /** Подставляет название услуги в плейсхолдеры шаблона */
    fun String.resolvePlaceholders(): String = this
        .replace("{service_name}", serviceName)
        .replace("{service_label}", serviceName)
        .replace("{service}", serviceName)

    /** Название услуги для подстановки в тексты */
    val serviceName: String get() = service?.name ?: ""
}

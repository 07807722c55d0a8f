/*
 * Holds the UI state of the seller's ad list screen: loading flags, the loaded ads with a
 * next-page cursor, filter and sorting config, the active filters, multi-selection, snackbar and
 * undo data, VAS recommendations and seller score data. All fields are constructor values with
 * defaults, so as a data class a changed state can be made with copy(). The getters derive what
 * the screen shows from these fields: pagination, the error and empty views, the current sort,
 * filter option lists and button labels. When config is absent, they fall back to empty lists,
 * empty strings or null.
 */
package com.syverix.sellercabinet.ui.screen.myads

import com.syverix.sellercabinet.domain.model.MyAdsConfig
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.domain.model.UiTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.myads.SellerScore
import com.syverix.sellercabinet.domain.model.vas.VasRecommendationsSection

/**
 * Starts with isLoading = true, so a fresh state is in the loading phase rather than the empty
 * phase.
 */
data class MyAdsState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    
    val error: String? = null,
    
    // Локализация состояния загрузки
    val loadingErrorTitle: String = "",
    val loadingErrorDescription: String = "",
    val loadingErrorRetryButton: String = "",
    
    val totalCount: Int = 0,
    val ads: List<MyAd> = emptyList(),
    val next: String? = null, // следующая страница (null = конец списка)
    val packageSection: PackageSection? = null,
    
    // Активные фильтры
    val activeFilters: MyAdsFilters = MyAdsFilters(),
    
    // Конфиг
    val config: MyAdsConfig? = null,
    val uiTexts: UiTexts? = null,
    val filters: Filters? = null,
    val sorting: Sorting? = null,
    
    // Множественный выбор
    val selectedAdIds: Set<Long> = emptySet(),
    val isAllSelected: Boolean = false,
    
    // Сообщения пользователю
    val snackbarMessage: String? = null,
    val undoToken: String? = null,
    val undoTimeoutSeconds: Int = 5,

    // VAS Recommendations
    val vasRecommendations: VasRecommendationsSection? = null,
    val isVasRecommendationsEnabled: Boolean = false,
    val shownVasAdIds: Set<Long> = emptySet(),

    // Оценка продавца и объявлений
    val sellerScore: SellerScore? = null,
    val experimentArm: String? = null,
    val shownScoreAdIds: Set<Long> = emptySet(),
    val hasShownScoreBannerImpression: Boolean = false,
    val impressionSessionFilters: MyAdsFilters? = null,
    val pendingScoreAction: PendingScoreAction? = null,
) {
    // Вычисляемые свойства
    val hasMore: Boolean get() = next != null
    /**
     * Counts only the IDs in selectedAdIds, so isAllSelected has no effect on this number.
     */
    val selectedCount: Int get() = selectedAdIds.size
    val hasSelection: Boolean get() = selectedAdIds.isNotEmpty()
    /**
     * Shown only when loading has finished, an error is set and no ads are loaded. If ads are
     * already loaded, an error leaves both this and isEmpty false.
     */
    val hasLoadError: Boolean get() = !isLoading && error != null && ads.isEmpty()
    
    /**
     * Never true together with hasLoadError, because this one requires error == null.
     */
    val isEmpty: Boolean get() = !isLoading && ads.isEmpty() && error == null

    /** Есть ли хотя бы одно объявление с оценкой. */
    val canOpenScoreCarousel: Boolean get() = ads.any { it.listingScore != null }
    
    // Опции сортировки из конфига
    val sortOptions: List<SortOption>
        get() = sorting?.options ?: emptyList()
    
    /**
     * Tries three sources in order: an explicitly chosen sort, then the option whose key equals
     * sorting.current, then the option marked isDefault. Example: with no chosen sort, current =
     * "date" and options [price, date(default)], the result is date. It is null if sorting is null
     * or nothing matches.
     */
    val currentSortOption: SortOption?
        get() = activeFilters.sort ?: sortOptions.find { it.key == sorting?.current } ?: sortOptions.find { it.isDefault }
    
    // Фильтры из конфига
    val statusOptions: List<FilterOption>
        get() = filters?.status?.options ?: emptyList()
    
    val promotionOptions: List<FilterOption>
        get() = filters?.promotion?.options ?: emptyList()

    val categoryOptions: List<FilterOption>
        get() = filters?.category?.options ?: emptyList()

    /**
     * Unlike status, promotion and category, location has no label getter here.
     */
    val locationOptions: List<FilterOption>
        get() = filters?.location?.options ?: emptyList()
    
    // Лейблы фильтров из конфига с fallback'ами
    val statusFilterLabel: String
        get() = filters?.status?.label ?: ""
    
    /**
     * Empty when filters or the promotion filter is missing.
     */
    val promotionFilterLabel: String
        get() = filters?.promotion?.label ?: ""

    val categoryFilterLabel: String
        get() = filters?.category?.label ?: ""
    
    // Текущие выбранные лейблы для отображения в кнопках
    val currentStatusLabel: String
        get() = activeFilters.status?.label ?: statusFilterLabel
    
    /**
     * Joins the selected labels, for example "Top, VIP". It falls back to the generic label if no
     * promotions are selected or every selected label is an empty string.
     */
    val currentPromotionLabel: String
        get() = if (activeFilters.promotions.isEmpty()) {
            promotionFilterLabel
        } else {
            activeFilters.promotions.joinToString(", ") { it.label }.ifEmpty { promotionFilterLabel }
        }
    
    val currentCategoryLabel: String
        get() = if (activeFilters.categories.isEmpty()) {
            categoryFilterLabel
        } else {
            activeFilters.categories.joinToString(", ") { it.label }.ifEmpty { categoryFilterLabel }
        }

    /**
     * Covers only the fields without their own button (keyword, locations, phone, price bounds).
     * Status, promotions, categories and sort are checked separately.
     */
    val hasMyAdsFilters: Boolean
        get() = activeFilters.keyword != null ||
            activeFilters.locations.isNotEmpty() ||
            activeFilters.phone != null ||
            activeFilters.priceMin != null ||
            activeFilters.priceMax != null
    
    val isStatusFilterActive: Boolean
        get() = activeFilters.status != null
    
    val isPromotionFilterActive: Boolean
        get() = activeFilters.promotions.isNotEmpty()
    
    val isCategoryFilterActive: Boolean
        get() = activeFilters.categories.isNotEmpty()
    
    /**
     * True if any filter field or an explicit sort is set, so a sort chosen alone counts as an
     * active filter.
     */
    val hasAnyActiveFilters: Boolean
        get() = hasMyAdsFilters || isStatusFilterActive || isPromotionFilterActive ||
            isCategoryFilterActive ||
            activeFilters.sort != null
}

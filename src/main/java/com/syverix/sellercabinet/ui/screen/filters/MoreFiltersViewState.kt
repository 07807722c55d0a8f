package com.syverix.sellercabinet.ui.screen.filters

import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.FilterMoreTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters

/**
 * ViewState для экрана дополнительных фильтров
 */
data class MoreFiltersViewState(
    val isInitialized: Boolean = false,
    val isLoading: Boolean = false,
    
    // Текущие фильтры
    val currentFilters: MyAdsFilters = MyAdsFilters(),
    
    // Локальные состояния UI
    val keyword: String? = null,
    val selectedLocations: List<FilterOption> = emptyList(),
    val selectedPhone: String? = null,
    val priceFrom: String? = null,
    val priceTo: String? = null,
    
    // Данные для фильтров
    val availableLocations: List<FilterOption> = emptyList(),
    val availablePhones: List<FilterOption> = emptyList(),
    val currencySymbol: String = "",
    
    // UI настройки
    val texts: FilterMoreTexts = FilterMoreTexts(),
    val bottomSheetTexts: FilterBottomSheetTexts? = null
)

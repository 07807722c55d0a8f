package com.syverix.advertreviews.ui.navigation

import com.syverix.advertreviews.domain.model.Sorting

/**
 * Данные для отображения bottom sheet сортировки отзывов.
 *
 * @param sorting список опций сортировки.
 * @param currentSort ключ текущей активной сортировки.
 */
data class SortingSheetData(
    val sorting: Sorting,
    val currentSort: String,
)

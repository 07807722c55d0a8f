/*
 * Tab row of categories; selectedIndex defaults to 0, the first entry.
 */
package com.syverix.super_filters.presentation.model

data class SuperFilterTabCategoryModel(
    val categories: List<SuperFilterCategoryModel>,
    val selectedIndex: Int = 0
)

/*
 * Category by id; fullTitle defaults to title when not passed.
 */
package com.syverix.super_filters.presentation.model

data class SuperFilterCategoryModel(
    val title: String,
    val categoryId: String,
    val fullTitle: String = title
)

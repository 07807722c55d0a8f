/*
 * Category markup for analytics, built from optional slugs, levels and a numeric category, where
 * null and blank values count as absent.
 */
package com.syverix.postad.contract

data class PostAdCategoryMarkup(
    val adCategory: Int? = null,
    val slugVertical: String? = null,
    val slugRubric: String? = null,
    val slugFeature: String? = null,
    val categoryLevels: List<String> = emptyList(),
    val category: String? = null,
) {
    /**
     * True when at least one field carries something; e.g. categoryLevels of ["", " "] alone gives
     * false, while adCategory = 0 gives true.
     */
    fun hasContent(): Boolean =
        adCategory != null ||
            !slugVertical.isNullOrBlank() ||
            !slugRubric.isNullOrBlank() ||
            !slugFeature.isNullOrBlank() ||
            categoryLevels.any { it.isNotBlank() } ||
            !category.isNullOrBlank()
}

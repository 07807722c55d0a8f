/*
 * Holds UI strings that all default to empty, and builds the per-brand select-all text from a
 * private template.
 */
package com.syverix.carsmultiselect.domain.model

/**
 * UI copy; every text falls back to `""`. The `selectAllIn` template carries `{brand}`.
 */
data class MultiselectUiTexts(
    val apply: String = "",
    val searchPlaceholder: String = "",
    val selectedLabel: String = "",
    val allBrandsDefault: String = "",
    val reset: String = "",
    val popularBrandsHeader: String = "",
    val allBrandsHeader: String = "",
    val popularModelsHeader: String = "",
    val allModelsHeader: String = "",
    private val selectAllIn: String = "",
    val limitError: String = "",
    val empty: String = "",
) {
    /**
     * Replaces every {brand} occurrence, so "All {brand}" with "Brand A" gives "All Brand A". A
     * template without the placeholder is returned unchanged.
     */
    fun selectAllInBrand(brandName: String): String =
        selectAllIn.replace("{brand}", brandName)

    companion object
}

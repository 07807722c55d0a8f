/*
 * Carries two separate lists, brands and models, returned together as suggestions.
 */
package com.syverix.carsmultiselect.domain.model

data class SearchSuggestions(
    val brands: List<CarBrand>,
    val models: List<CarModel>,
)

/*
 * Serializable route types for three destinations: a brand selection, a model selection carrying a
 * brand id and name, and a search whose brand scope fields are optional and default to null.
 */
package com.syverix.carsmultiselect.ui.navigation

import kotlinx.serialization.Serializable

public object CarsMultiselectRoute {
    @Serializable
    public data object BrandSelect

    @Serializable
    public data class ModelSelect(
        val brandId: Int,
        val brandName: String,
    )

    @Serializable
    public data class Search(
        val scopeBrandId: Int? = null,
        val scopeBrandName: String? = null,
    )
}

/*
 * Holds twelve optional display strings decoded with kotlinx.serialization, where each @SerialName
 * maps a snake_case JSON key such as search_placeholder onto a camelCase property.
 */
package com.syverix.carsmultiselect.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object missing any of these keys
 * still decodes, and an empty object yields an instance whose fields are all null, which code
 * reading these fields must handle.
 */
@Serializable
data class MultiselectUiTextsDto(
    @SerialName("apply") val apply: String? = null,
    @SerialName("search_placeholder") val searchPlaceholder: String? = null,
    @SerialName("selected_label") val selectedLabel: String? = null,
    @SerialName("all_brands_default") val allBrandsDefault: String? = null,
    @SerialName("reset") val reset: String? = null,
    @SerialName("popular_brands_header") val popularBrandsHeader: String? = null,
    @SerialName("all_brands_header") val allBrandsHeader: String? = null,
    @SerialName("popular_models_header") val popularModelsHeader: String? = null,
    @SerialName("all_models_header") val allModelsHeader: String? = null,
    @SerialName("select_all_in") val selectAllIn: String? = null,
    @SerialName("limit_error") val limitError: String? = null,
    @SerialName("empty") val empty: String? = null,
)

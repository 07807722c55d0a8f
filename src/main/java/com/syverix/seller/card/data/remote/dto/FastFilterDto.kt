/*
 * Describes one fast filter decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped to properties and choices read through ChoicesMapSerializer.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name, slug and item_type are required; absent keys leave choices empty and the rest null.
 */
@Serializable
data class FastFilterDto(
    val name: String,
    val slug: String,
    @SerialName("item_type")
    val itemType: String,
    @Serializable(with = ChoicesMapSerializer::class)
    val choices: Map<String, String> = emptyMap(),
    val values: List<String?>? = null,
    @SerialName("verbose_values")
    val verboseValues: List<String?>? = null,
    @SerialName("add_name_to_selected_value")
    val addNameToSelectedValue: Boolean? = null,
    @SerialName("measure_unit")
    val measureUnit: String? = null,
    @SerialName("currency_first")
    val currencyFirst: Boolean? = null
)

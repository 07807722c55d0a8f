/*
 * Holds settings decoded by kotlinx.serialization; missing keys fall back to 30 for the option
 * amount and true for showing the popular block.
 */
package com.syverix.carsmultiselect.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultiselectSettingsDto(
    @SerialName("amount_options") val amountOptions: Int = 30,
    @SerialName("show_popular_block") val showPopularBlock: Boolean = true
)

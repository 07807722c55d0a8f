/*
 * Holds three text values decoded from JSON, with snake_case keys mapped by SerialName.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * selectedCount arrives as a String rather than a number, and each absent key leaves null.
 */
@Serializable
data class ScreenBulkActionsTextsDto(
    @SerialName("selected_count") val selectedCount: String? = null,
    @SerialName("button_hide") val buttonHide: String? = null,
    @SerialName("button_delete") val buttonDelete: String? = null,
)

/*
 * Holds optional snackbar texts for hide, delete and promotion results plus an undo label, decoded
 * by kotlinx.serialization from snake_case keys.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a key missing from the payload decodes as null instead of
 * failing.
 */
@Serializable
data class SnackbarSuccessTextsDto(
    @SerialName("hide_single") val hideSingle: String? = null,
    @SerialName("hide_plural") val hidePlural: String? = null,
    @SerialName("delete_single") val deleteSingle: String? = null,
    @SerialName("delete_plural") val deletePlural: String? = null,
    @SerialName("promotion_applied") val promotionApplied: String? = null,
    @SerialName("button_undo") val buttonUndo: String? = null,
)

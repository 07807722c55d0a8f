/*
 * Maps a JSON object of per-screen UI texts, keyed by snake_case names, to one nullable field per
 * screen; the success and duplicate screens share one text shape.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks a screen's key still decodes, and callers must
 * handle that screen's texts being absent.
 */
@Serializable
data class UiTextsDto(
    @SerialName("screen_calculator") val screenCalculator: CalculatorTextsDto? = null,
    @SerialName("screen_contacts") val screenContacts: ContactsTextsDto? = null,
    @SerialName("screen_success") val screenSuccess: ResultScreenTextsDto? = null,
    @SerialName("screen_error") val screenError: ErrorScreenTextsDto? = null,
    @SerialName("screen_duplicate") val screenDuplicate: ResultScreenTextsDto? = null,
    @SerialName("number_format") val numberFormat: NumberFormatDto? = null
)

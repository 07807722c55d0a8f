/*
 * Gson wrapper for the "errors" array of validation entries, defaulting to an empty list.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

import com.google.gson.annotations.SerializedName

data class EmailSendingValidationErrorData(
    @SerializedName("errors")
    val errors: List<EmailSendingValidationError> = emptyList()
)

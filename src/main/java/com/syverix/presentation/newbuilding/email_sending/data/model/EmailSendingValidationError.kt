/*
 * Gson-mapped validation error entry that pairs an id with its error_text. Both fields default to
 * empty strings.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

import com.google.gson.annotations.SerializedName

data class EmailSendingValidationError(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("error_text")
    val errorText: String = ""
)

/*
 * Gson model of one field error; both the field name and the message are nullable.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class FieldValidationErrorData(
    @SerializedName("field")
    val field: String?,
    @SerializedName("message")
    val message: String?
)

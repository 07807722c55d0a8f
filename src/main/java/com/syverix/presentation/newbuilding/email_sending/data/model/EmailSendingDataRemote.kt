/*
 * Gson-mapped form payload whose five fields are private, so only reflection-based serialization
 * reads them. contactType is written under the "contact_type" key.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

import com.google.gson.annotations.SerializedName

data class EmailSendingDataRemote(
    @SerializedName("name")
    private val name: String,
    @SerializedName("email")
    private val email: String,
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("message")
    private val message: String,
    @SerializedName("contact_type")
    private val contactType: String
)

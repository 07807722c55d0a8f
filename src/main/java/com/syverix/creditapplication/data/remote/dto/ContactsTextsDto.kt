package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Texts of the contacts step; every field is required, like ContactsTexts.
 */
@Serializable
data class ContactsTextsDto(
    val title: String,
    @SerialName("button_back")
    val backButton: String,
    @SerialName("client_type_label")
    val clientTypeLabel: String,
    @SerialName("name_label")
    val nameLabel: String,
    @SerialName("name_placeholder")
    val namePlaceholder: String,
    @SerialName("phone_label")
    val phoneLabel: String,
    @SerialName("phone_placeholder")
    val phonePlaceholder: String,
    @SerialName("phone_mask")
    val phoneMask: String,
    val disclaimer: String,
    @SerialName("button_submit")
    val buttonSubmit: String,
    @SerialName("button_loading")
    val buttonLoading: String
)

/*
 * Groups the strings for a contacts form with name and phone inputs; every field is non-null,
 * including the phone mask.
 */
package com.syverix.creditapplication.domain.model

data class ContactsTexts(
    val title: String,
    val backButton: String,
    val clientTypeLabel: String,
    val nameLabel: String,
    val namePlaceholder: String,
    val phoneLabel: String,
    val phonePlaceholder: String,
    val phoneMask: String,
    val disclaimer: String,
    val buttonSubmit: String,
    val buttonLoading: String
)

/*
 * Immutable contacts screen state: client type plus name and phone inputs, each with a nullable
 * error.
 */
package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.ClientType

data class ContactsState(
    val selectedClientType: ClientType? = null,
    val clientName: String = "",
    val clientNameError: String? = null,
    val clientPhone: String = "",
    val clientPhoneError: String? = null,
)

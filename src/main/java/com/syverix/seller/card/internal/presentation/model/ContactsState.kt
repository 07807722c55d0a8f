/*
 * Contacts tab state; by default nothing is loading and the contact list is empty.
 */
package com.syverix.seller.card.internal.presentation.model

data class ContactsState(
    val isLoading: Boolean = false,
    val contacts: List<ContactItem> = emptyList(),
    val emptyContactsText: String? = null
)

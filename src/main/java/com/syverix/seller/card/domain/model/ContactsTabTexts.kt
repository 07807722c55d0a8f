/*
 * Holds one optional title text for an empty contacts tab.
 */
package com.syverix.seller.card.domain.model

data class ContactsTabTexts(
    val emptyTitle: String?,
)

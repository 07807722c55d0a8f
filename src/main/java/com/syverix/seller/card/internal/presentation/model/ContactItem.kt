/*
 * Pairs a ContactType with a label and value for display.
 */
package com.syverix.seller.card.internal.presentation.model

data class ContactItem(
    val type: ContactType,
    val label: String,
    val value: String
)

/*
 * Pairs a ContactChannelType value with a title, and equality covers both.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ContactChannelState(
    val type: ContactChannelType,
    val title: String
)

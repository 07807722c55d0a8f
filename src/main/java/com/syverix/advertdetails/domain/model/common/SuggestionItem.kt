/*
 * Immutable value pairing a string id with a text string.
 */
package com.syverix.advertdetails.domain.model.common

data class SuggestionItem(
    val id: String,
    val text: String,
)

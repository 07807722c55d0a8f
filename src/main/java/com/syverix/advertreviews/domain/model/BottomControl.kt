/*
 * Immutable value pairing two strings, type and title, compared by value.
 */
package com.syverix.advertreviews.domain.model

data class BottomControl(
    val type: String,
    val title: String
)

/*
 * Immutable value pairing a ReactionType with a label and an integer textLimit.
 */
package com.syverix.advertreviews.domain.model

data class ReactionMenuItem(
    val type: ReactionType,
    val label: String,
    val textLimit: Int
)

/*
 * Serializable arguments for a single-choice screen: key and label lists, an optional selected key
 * and a title.
 */
package com.syverix.seller.card.internal.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SingleChoiceParams(
    val slug: String,
    val keys: List<String> = emptyList(),
    val labels: List<String> = emptyList(),
    val selected: String? = null,
    val title: String,
)

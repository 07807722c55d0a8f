/*
 * Declares a kotlinx-serializable value holding a slug, keys, labels, preselected keys, and title,
 * apply and reset texts.
 */
package com.syverix.seller.card.internal.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * The three lists default to empty and resetText to null, so decoding accepts input that omits
 * those fields.
 */
@Serializable
data class MultiChoiceParams(
    val slug: String,
    val keys: List<String> = emptyList(),
    val labels: List<String> = emptyList(),
    val selectedKeys: List<String> = emptyList(),
    val title: String,
    val applyText: String,
    val resetText: String? = null,
)

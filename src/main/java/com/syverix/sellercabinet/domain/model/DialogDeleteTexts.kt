/*
 * Carries the delete dialog texts, with singular and plural title and subtitle, as a
 * kotlinx-serializable class.
 */
package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DialogDeleteTexts(
    val icon: String,
    val title: String,
    val titlePlural: String,
    val subtitle: String,
    val subtitlePlural: String,
    val buttonCancel: String,
    val buttonDelete: String
)

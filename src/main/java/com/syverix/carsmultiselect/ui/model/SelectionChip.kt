/*
 * One selection chip, tied to a brand and optionally to a model.
 */
package com.syverix.carsmultiselect.ui.model

data class SelectionChip(
    val id: String,
    val label: String,
    val kind: ChipKind,
    val brandId: Int,
    val modelId: Int?,
)

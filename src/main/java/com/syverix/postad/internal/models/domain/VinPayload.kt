/*
 * Parcelable bundle of a value key, front/back documents, optional UI texts and side labels.
 */
package com.syverix.postad.internal.models.domain

import com.aldenex.DomainModel

@kotlinx.parcelize.Parcelize
data class VinPayload(
    val valueKey: String,
    val documents: VinDocuments,
    val uiTexts: VinUiTexts?,
    val frontLabel: String?,
    val backLabel: String?
) : DomainModel

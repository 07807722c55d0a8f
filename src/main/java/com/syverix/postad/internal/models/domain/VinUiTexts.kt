/*
 * Parcelable pair of optional loading and error titles, both defaulting to null.
 */
package com.syverix.postad.internal.models.domain

import com.aldenex.DomainModel

@kotlinx.parcelize.Parcelize
data class VinUiTexts(
    val loadingTitle: String? = null,
    val errorTitle: String? = null
) : DomainModel

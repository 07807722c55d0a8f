/*
 * Parcelable holder for optional front and back documents, each defaulting to null.
 */
package com.syverix.postad.internal.models.domain

import com.aldenex.DomainModel

@kotlinx.parcelize.Parcelize
data class VinDocuments(
    val front: VinDocument? = null,
    val back: VinDocument? = null
) : DomainModel

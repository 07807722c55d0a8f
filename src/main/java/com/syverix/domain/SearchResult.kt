/*
 * Parcelable search outcome with an optional query, suggestion and friendly URL, all null by
 * default.
 */
package com.syverix.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.model.Suggested

@Parcelize
data class SearchResult(
    val query: String? = null,
    val suggested: Suggested? = null,
    val friendlyUrl: String? = null
): DomainModel

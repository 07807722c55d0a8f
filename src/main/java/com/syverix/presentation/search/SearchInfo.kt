/*
 * A parcelable screen argument that holds an optional hint and a prefilled input.
 */
package com.syverix.presentation.search

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchInfo(
    val hint: String? = null,
    val input: String? = null,
) : DomainModel

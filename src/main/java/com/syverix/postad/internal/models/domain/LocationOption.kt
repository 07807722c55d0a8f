/*
 * Describes one selectable location by numeric id, display name and its parent's name.
 */
package com.syverix.postad.internal.models.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationOption(
    val id: Long,
    val name: String,
    val parentName: String
) : DomainModel

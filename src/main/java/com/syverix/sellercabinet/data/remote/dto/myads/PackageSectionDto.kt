/*
 * Serializable group of VasPackageDto entries under a required title; an omitted subtitle decodes
 * as null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.VasPackageDto
import kotlinx.serialization.Serializable

@Serializable
data class PackageSectionDto(
    val title: String,
    val subtitle: String? = null,
    val packages: List<VasPackageDto>,
)

/*
 * Groups a titled list of VasPackage items; the subtitle may be null.
 */
package com.syverix.sellercabinet.domain.model

data class PackageSection(
    val title: String,
    val subtitle: String?,
    val packages: List<VasPackage>,
)

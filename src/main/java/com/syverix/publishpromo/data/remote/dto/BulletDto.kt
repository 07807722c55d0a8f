/*
 * Serializable record of three optional strings; any field absent from the input decodes as null
 * instead of failing.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BulletDto(
    val label: String? = null,
    val state: String? = null,
    val badge: String? = null,
)

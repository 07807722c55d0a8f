/*
 * A stateless singleton AdvertBlockDto subtype with no fields, so all references share one
 * instance.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
object UnknownBlockDto : AdvertBlockDto()

package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

/**
 * A block whose `view_type` is unknown or absent; the mapper drops it.
 */
@Serializable
data object UnknownPromotionBlockDto : PromotionBlockDto()

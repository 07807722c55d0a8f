package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A promotion block, polymorphic on the `view_type` field.
 */
@Serializable
@JsonClassDiscriminator("view_type")
sealed class PromotionBlockDto

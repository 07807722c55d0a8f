/*
 * Configures the shared JSON parser for seller cabinet responses, including how promotion blocks
 * are decoded polymorphically.
 */
package com.syverix.sellercabinet.data.network

import com.syverix.sellercabinet.data.remote.dto.promotion.PackagesBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.RecommendedActionsBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.UnknownPromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServicesBlockDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

val sellerCabinetJson: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    // Nulls in non-nullable fields that have defaults, and unknown enum values, fall back to the
    // property's default.
    coerceInputValues = true
    // Each PromotionBlockDto's concrete type is chosen by matching its "view_type" field against
    // the serial names of the registered subclasses.
    classDiscriminator = "view_type"
    serializersModule = SerializersModule {
        polymorphic(PromotionBlockDto::class) {
            subclass(PackagesBlockDto::class, PackagesBlockDto.serializer())
            subclass(WalletBlockDto::class, WalletBlockDto.serializer())
            subclass(WalletServicesBlockDto::class, WalletServicesBlockDto.serializer())
            subclass(RecommendedActionsBlockDto::class, RecommendedActionsBlockDto.serializer())
            // An unregistered view_type decodes as UnknownPromotionBlockDto rather than failing
            // the whole response.
            defaultDeserializer { UnknownPromotionBlockDto.serializer() }
        }
    }
}

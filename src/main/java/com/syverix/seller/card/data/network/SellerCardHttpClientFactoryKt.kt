/*
 * Shared JSON settings that accept unknown fields, loose syntax and coercible values.
 */
package com.syverix.seller.card.data.network

import kotlinx.serialization.json.Json

val sellerCardJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

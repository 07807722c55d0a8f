/*
 * Declares drawable resource handles as extension properties on Res.drawable, each built lazily.
 * Every handle pairs a resource id with a single ResourceItem that has no qualifiers and points at
 * one webp path, so that file serves every configuration.
 */
package com.syverix.reviewpromo.resources

/**
 * lazy builds the DrawableResource on first read and returns that same instance afterward,
 * synchronized by default.
 */
private val giveawayPromoGiftDelegate = lazy {
        org.jetbrains.compose.resources.DrawableResource("drawable:giveaway_promo_gift", setOf(
                org.jetbrains.compose.resources.ResourceItem(setOf(),
            "composeResources/com.syverix.reviewpromo.resources/drawable/giveaway_promo_gift.webp", -1, -1),
        ))
    }

internal val Res.drawable.giveaway_promo_gift: org.jetbrains.compose.resources.DrawableResource by giveawayPromoGiftDelegate

private val giveawayPromoGiftSuccessDelegate = lazy {
        org.jetbrains.compose.resources.DrawableResource("drawable:giveaway_promo_gift_success", setOf(
                org.jetbrains.compose.resources.ResourceItem(setOf(),
            "composeResources/com.syverix.reviewpromo.resources/drawable/giveaway_promo_gift_success.webp", -1, -1),
        ))
    }

internal val Res.drawable.giveaway_promo_gift_success: org.jetbrains.compose.resources.DrawableResource by giveawayPromoGiftSuccessDelegate

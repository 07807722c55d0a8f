/*
 * Registers one PNG image as a drawable on Res.drawable, built lazily the first time it is read.
 */
package com.syverix.sellercabinet.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The empty qualifier set means this single item applies to every device configuration.
 */
internal val Res.drawable.img_score_vip_promo: DrawableResource by lazy {
      DrawableResource(
            "drawable:img_score_vip_promo",
        setOf(
           ResourceItem(setOf(),
            "composeResources/com.syverix.sellercabinet.ui.resources/drawable/img_score_vip_promo.png",
            -1, -1),
    )
      )
    }

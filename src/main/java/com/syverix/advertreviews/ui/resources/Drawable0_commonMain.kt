/*
 * Registers the img_no_rating PNG as a drawable resource, added as an extension on Res.drawable.
 */
package com.syverix.advertreviews.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The lazy delegate builds it once, on first access; its one item has an empty qualifier set.
 */
public val Res.drawable.img_no_rating: DrawableResource by lazy { DrawableResource("drawable:img_no_rating", setOf(
    ResourceItem(setOf(), "composeResources/com.syverix.advertreviews.ui.resources/drawable/img_no_rating.png", -1, -1),
)) }

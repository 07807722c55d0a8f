/*
 * Declares drawable resource handles as extension properties on Res.drawable, each built lazily on
 * first access and then reused. Each handle pairs an id of the form "drawable:name" with one
 * ResourceItem that has no qualifiers and points to an XML file under composeResources. Unlike the
 * string entries, these items carry -1 for offset and size instead of a byte range.
 */
package com.syverix.advertitem.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * With an empty qualifier set, this single item is the only candidate, so the same XML file is
 * used in every configuration.
 */
public val Res.drawable.ic_advert_premium: DrawableResource by lazy {
      DrawableResource("drawable:ic_advert_premium", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_advert_premium.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_advert_top: DrawableResource by lazy {
      DrawableResource("drawable:ic_advert_top", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_advert_top.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_eye: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_eye.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_favorite_active: DrawableResource by lazy {
      DrawableResource("drawable:ic_favorite_active", setOf(
        ResourceItem(setOf(), "composeResources/com.syverix.advertitem.ui.resources/drawable/ic_favorite_active.xml", -1, -1),
      ))
    }

/*
 * Declares two lazily built drawable resources as extension properties on Res.drawable, each
 * pointing at a single PNG under this package's composeResources drawable folder.
 */
package com.syverix.designsystem.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The empty qualifier set makes this path the only, unqualified variant of the resource.
 */
val Res.drawable.syverix_illustration_mailbox: DrawableResource by lazy { 
  DrawableResource("drawable:syverix_illustration_mailbox", setOf(
    ResourceItem(setOf(), "composeResources/com.syverix.designsystem.resources/drawable/syverix_illustration_mailbox.png", -1, -1),
  ))
}

val Res.drawable.syverix_illustration_wtf: DrawableResource by lazy { 
  DrawableResource("drawable:syverix_illustration_wtf", setOf(
    ResourceItem(setOf(), "composeResources/com.syverix.designsystem.resources/drawable/syverix_illustration_wtf.png", -1, -1),
  ))
}

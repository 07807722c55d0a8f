/*
 * Declares the empty-state illustration as a drawable on Res.drawable, building its resource
 * descriptor only when first read.
 */
package com.syverix.profilereviews.ui.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * The lazy delegate creates the resource once and returns that same instance on later reads.
 */
internal val Res.drawable.reviews_empty_illustration: DrawableResource by 
      lazy { init_reviews_empty_illustration() }

private fun init_reviews_empty_illustration(): DrawableResource = 
  org.jetbrains.compose.resources.DrawableResource(  "drawable:reviews_empty_illustration",  setOf(    org.jetbrains.compose.resources.ResourceItem(setOf(), 
    "composeResources/com.syverix.profilereviews.ui.resources/drawable/reviews_empty_illustration.png", -1, -1),
  )
)

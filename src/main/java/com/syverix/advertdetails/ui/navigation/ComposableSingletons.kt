/*
 * Two composable lambdas typed as AnimatedContentScope extensions that take a NavBackStackEntry,
 * which is the shape Navigation Compose expects for destination content. Because they are vals of
 * an object, each lambda is created once and then reused.
 */
package com.syverix.advertdetails.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

// Destination contents that only decode their route arguments and draw nothing.
internal object ComposableSingletons {
    internal val imageGalleryRouteContent: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        val route = it.toRoute<AdvertDetailsRoute.ImageGallery>()
    }

    internal val videoPlayerRouteContent: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        {
            val route = it.toRoute<AdvertDetailsRoute.VideoPlayer>()
        }
}

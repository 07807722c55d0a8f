/*
 * Holds two composable lambdas for Coil's subcompose image slots: one draws a placeholder while
 * loading and one draws an error view after a failed load. Each is created once and shared by all
 * users.
 */
package com.syverix.advertitem.ui

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsGridAdvertComposeKt {
    @JvmField
    val loadingLambda: @Composable() (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = { state: AsyncImagePainter.State.Loading ->
        ImagePlaceholder()
    }

    /**
     * Draws ImageError whenever Coil reports a failure, without reading the error details.
     */
    @JvmField
    val errorLambda: @Composable() (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = { state: AsyncImagePainter.State.Error ->
        ImageError()
    }
}

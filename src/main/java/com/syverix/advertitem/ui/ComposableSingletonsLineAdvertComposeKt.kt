/*
 * Holds two composable lambdas, each created once and reused, that Coil's subcompose image calls
 * while an image loads and after a load fails.
 */
package com.syverix.advertitem.ui

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsLineAdvertComposeKt {
    /**
     * Draws ImagePlaceholder for every Loading state and takes no input from it.
     */
    @JvmField
    val loadingLambda: @Composable() (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = { state: AsyncImagePainter.State.Loading ->
        ImagePlaceholder()
    }

    @JvmField
    val errorLambda: @Composable() (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = { state: AsyncImagePainter.State.Error ->
        ImageError()
    }
}

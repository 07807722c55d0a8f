/*
 * Holds two shared composable lambdas for Coil's subcompose image slots. They match the grid
 * advert set except that a failed load draws ImageJobError.
 */
package com.syverix.advertitem.ui

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsGridVacancyComposeKt {
    @JvmField
    val loadingLambda: @Composable() (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = { state: AsyncImagePainter.State.Loading ->
        ImagePlaceholder()
    }

    /**
     * Draws ImageJobError rather than ImageError when loading fails.
     */
    @JvmField
    val errorLambda: @Composable() (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = { state: AsyncImagePainter.State.Error ->
        ImageJobError()
    }
}

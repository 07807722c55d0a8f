/*
 * Shows an image loaded from an optional URL with Coil's SubcomposeAsyncImage, and draws a vector
 * icon in place of the image while it loads and when it fails. AppAsyncImage clips the loader to a
 * shape inside a transparent Surface and passes each loading, success and error state to an
 * optional callback. The loading slot draws Placeholder. The error slot draws ErrorPlaceholder,
 * which puts a secondary background behind either Placeholder or a text variant.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.icons._24.card.IcImageFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.storybook.Dimens

/**
 * The contentScale argument applies only to the loaded image; the loader itself uses
 * ContentScale.None. Passing null for tintColour leaves both icons in their own colours instead of
 * the theme's primary icon colour.
 */
@Composable
fun AppAsyncImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    placeholder: ImageVector = Card24.IcImageFill,
    errorPlaceholder: ImageVector = Card24.IcBrokenImageFill,
    placeholderSize: Dp = Dimens.iconSize,
    contentScale: ContentScale = ContentScale.Crop,
    errorText: String? = null,
    shape: Shape = RectangleShape,
    tintColour: Color? = MaterialTheme.colorScheme.iconPrimary,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    // The transparent colour means the Surface adds only the shape clip, with its size set by the
    // caller's modifier.
    Surface(modifier = modifier, shape = shape, color = Color.Transparent) {
        SubcomposeAsyncImage(
            model = url,
            loading = { Placeholder(placeholder, placeholderSize, tintColour) },
            success = {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = contentScale,
                )
            },
            error = {
                ErrorPlaceholder(
                    modifier = Modifier,
                    errorText = errorText,
                    placeholder = errorPlaceholder,
                    placeholderSize = placeholderSize,
                    tintColour = tintColour,
                )
            },
            onLoading = { onState?.invoke(it) },
            onSuccess = { onState?.invoke(it) },
            onError = { onState?.invoke(it) },
            contentDescription = null,
            contentScale = ContentScale.None,
        )
    }
}

/**
 * The background colour is drawn on a Box whose size comes from the given modifier. AppAsyncImage
 * passes a plain Modifier here.
 */
@Composable
fun ErrorPlaceholder(
    modifier: Modifier = Modifier,
    errorText: String? = null,
    placeholder: ImageVector,
    placeholderSize: Dp,
    tintColour: Color? = null,
) {
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        // If errorText is given, the text variant is drawn; otherwise only the icon is drawn.
        if (errorText != null) {
            PlaceholderWithText(
                vector = placeholder,
                size = placeholderSize,
                text = errorText,
                color = tintColour,
            )
        } else {
            Placeholder(
                placeholder = placeholder,
                placeholderSize = placeholderSize,
                tintColour = tintColour,
            )
        }
    }
}

/**
 * ContentScale.None keeps the vector at its own size inside a box of placeholderSize, and the tint
 * is applied only when tintColour is not null.
 */
@Composable
fun Placeholder(
    placeholder: ImageVector,
    placeholderSize: Dp,
    tintColour: Color?,
) {
    val painter = rememberVectorPainter(placeholder)
    val colorFilter = tintColour?.let { ColorFilter.tint(it) }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(placeholderSize),
        contentScale = ContentScale.None,
        colorFilter = colorFilter,
    )
}

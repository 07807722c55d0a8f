/*
 * Holds composable lambdas as single shared instances, so each composition passes the same objects
 * instead of new ones. They are a snackbar styled with inverted theme colors and two identical
 * vertical spacers for lazy list items.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.getBackgroundInverted
import com.syverix.palette.getTextInverted
import com.syverix.storybook.Dimens

internal object ComposableSingletonsMyAdsScreen {
    /**
     * Text, content and action all use the inverted text color over the inverted background, so
     * the snackbar contrasts with regular surfaces; corners are rounded by Dimens.size1x.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        val background = MaterialTheme.colorScheme.getBackgroundInverted()
        val text = MaterialTheme.colorScheme.getTextInverted()
        Snackbar(
            snackbarData = data,
            shape = RoundedCornerShape(Dimens.size1x),
            containerColor = background,
            contentColor = text,
            actionColor = text
        )
    }
    val itemSpacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(Dimens.size2x))
    }
    /**
     * Same Dimens.size2x gap as itemSpacerLambda, kept as a separate instance.
     */
    val itemSpacerLambda2: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(Dimens.size2x))
    }
}

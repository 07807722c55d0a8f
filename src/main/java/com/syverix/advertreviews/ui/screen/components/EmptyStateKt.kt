/*
 * Shows one centered message from the string resources telling the user there are no reviews,
 * filling whatever space the caller gives it.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_empty
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun EmptyState(
    modifier: Modifier = Modifier,
    ) {
    // The caller's modifier comes first, so its settings apply before fillMaxSize and this
    // padding, and the column centers its content on both axes.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.size8x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center keeps a message that wraps over several lines centered line by line.
        Text(
            text = stringResource(Res.string.reviews_empty),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1,
        )
    }
}

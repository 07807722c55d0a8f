/*
 * Provides a reusable composable lambda that draws the filled close icon.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.advert.review.R

/**
 * Close icon content used by the deal dialog.
 */
internal val `closeIconLambda` = @Composable {
    // The content description comes from string resources during composition, so accessibility
    // services read localized text.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.cd_close)
    )
}

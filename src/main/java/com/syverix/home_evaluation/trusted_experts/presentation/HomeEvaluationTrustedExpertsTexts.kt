/*
 * Two text composables frame the trusted experts list: a header above it and a disclaimer below
 * it. Each reads its text from string resources and takes its colour and type style from the app
 * theme. The header uses the primary text colour and a medium-weight heading. The disclaimer uses
 * the secondary colour and body text.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/** Title above the trusted experts list. */
@Composable
internal fun HomeEvaluationTrustedExpertsHeader() {
    // Padding of four steps above and three below separates the title from the content above it
    // and from the list.
    Text(
        text = stringResource(R.string.widget_home_evaluation_trusted_experts_title),
        modifier = Modifier.padding(top = Dimens.size4x, bottom = Dimens.size3x),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.h3.medium,
    )
}

/** Disclaimer below the list, in the secondary colour with top padding only. */
@Composable
internal fun HomeEvaluationTrustedExpertsDisclaimer() {
    Text(
        text = stringResource(R.string.widget_home_evaluation_trusted_experts_disclaimer),
        modifier = Modifier.padding(top = Dimens.size2x),
        color = MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.body2,
    )
}

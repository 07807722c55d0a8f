/*
 * Provides a reusable close-button label and a design-time preview of the reached-max-reports
 * screen.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.syverix.bazaraki.R
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography

/**
 * The RowScope receiver matches row-based slot parameters such as a Material3 Button's content.
 */
internal val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.close),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.body1
    )
}

@Preview
@Composable
private fun HomeEvaluationReachedMaxReportsCountPreview() {
    // Builds UiState from null and passes an empty trailing lambda, so interactions in the preview
    // do nothing.
    HomeEvaluationReachedMaxReportsCount(HomeEvaluationReachedMaxReportsCountState.UiState(null)) {}
}

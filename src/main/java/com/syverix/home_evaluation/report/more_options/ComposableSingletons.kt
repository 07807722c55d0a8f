/*
 * Holds two composable lambdas: one draws a centered delete label in the app's primary text colour
 * and body1 style, the other draws the more-options sheet screen with consent GIVEN and a handler
 * that ignores events.
 */
package com.syverix.home_evaluation.report.more_options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType
import com.syverix.palette.getTextPrimary
import com.syverix.typography.getAppTypography

internal object ComposableSingletons {
    /**
     * Resolves the label with stringResource, so it runs only during composition, and its RowScope
     * receiver limits it to Row-scoped content slots.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.widget_home_evaluation_delete)
        Text(
            text = text,
            color = MaterialTheme.colorScheme.getTextPrimary(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.getAppTypography().body1
        )
    }

    /**
     * Passes no updating flag, so the screen's own default applies, and any event it emits has no
     * effect.
     */
    internal val lambda2: @Composable () -> Unit = {
        HomeEvaluationReportMoreOptionsBottomSheetScreen(
            type = HomeEvaluationConsentType.GIVEN,
            onEvent = {}
        )
    }
}

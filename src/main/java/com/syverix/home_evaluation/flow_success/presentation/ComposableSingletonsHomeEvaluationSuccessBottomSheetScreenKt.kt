/*
 * Holds two composable lambdas as fields of one object, so each is built once and reused wherever
 * it is referenced: the success button's label in the app's bold body style, and the success
 * bottom sheet screen wired to a handler that drops every event.
 */
package com.syverix.home_evaluation.flow_success.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.typography.appTypography
import com.syverix.typography.bold

internal object ComposableSingletonsHomeEvaluationSuccessBottomSheetScreenKt {

    // Title of the success screen button
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_success_screen_button_title),
            style = MaterialTheme.appTypography.body1.bold
        )
    }

    // Screen with an event handler that ignores all events
    val screenContent: @Composable () -> Unit = {
        HomeEvaluationSuccessBottomSheetScreen(onEvent = {})
    }
}

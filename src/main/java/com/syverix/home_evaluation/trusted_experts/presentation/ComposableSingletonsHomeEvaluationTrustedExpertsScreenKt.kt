/*
 * Holds composable lambdas for the trusted-experts screen, each created once and read from a
 * static field. The title and disclaimer lambdas are typed as LazyItemScope extensions so a lazy
 * list can emit them as items. The preview lambda renders HomeEvaluationTrustedExpertsScreen with
 * three sample experts and a no-op event handler. The sample dates carry the "Posting since" text
 * inline, whereas the mapper produces only the "MMM, yyyy" part.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.syverix.bazaraki.R
import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsHomeEvaluationTrustedExpertsScreenKt {

    /**
     * Title item in primary colour and medium h3 style. It is padded by Dimens.size4x above and
     * Dimens.size3x below to set it apart from the items that follow.
     */
    @JvmField
    var lambda2003334354: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_trusted_experts_title),
            modifier = Modifier.padding(top = Dimens.size4x, bottom = Dimens.size3x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium,
        )
    }

    /**
     * Disclaimer item in secondary colour and body2 style. It is padded only at the top, so
     * nothing is added beneath it.
     */
    @JvmField
    var lambda979725961: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_home_evaluation_trusted_experts_disclaimer),
            modifier = Modifier.padding(top = Dimens.size2x),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )
    }

    // Preview content with sample experts
    @JvmField
    var lambda595206896: @Composable () -> Unit = {
        val experts =
            listOf(
                HomeEvaluationTrustedExpert(
                    id = "1",
                    name = "ALPHA PROPERTIES",
                    icon = "",
                    date = "Posting since apr, 2017",
                ),
                HomeEvaluationTrustedExpert(
                    id = "2",
                    name = "BETA HOMES",
                    icon = "",
                    date = "Posting since mar, 2025",
                ),
                HomeEvaluationTrustedExpert(
                    id = "3",
                    name = "GAMMA REALTORS",
                    icon = "",
                    date = "Posting since apr, 2017",
                ),
            )
        HomeEvaluationTrustedExpertsScreen(
            state = HomeEvaluationTrustedExpertsState.UiState(experts = experts),
            onEvent = {},
        )
    }
}

/*
 * Renders a rounded card of key/value rows that can be cut down to the first collapsedLimit
 * entries or shown in full. FeatureBlock keeps no expansion state of its own. It reads isExpanded
 * from FeatureBlockState and reports the requested new value through onToggle, so nothing changes
 * on screen until the caller passes back an updated state. FeatureItem draws each row as two
 * equal-width columns.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.FeatureBlockState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.show_less
import com.syverix.advertdetails.ui.resources.show_more
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun FeatureBlock(
    state: FeatureBlockState,
    onToggle: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(Dimens.size4x)
            .testTag("advert_detail_params"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's take returns the whole list when the limit is larger than its size, and it
        // throws if the limit is negative, so collapsedLimit must be zero or more. For example,
        // with 7 features and a limit of 5, the collapsed view shows 5 rows and the expanded view
        // shows all 7.
        val visibleFeatures = if (state.isExpanded) {
            state.features
        } else {
            state.features.take(state.collapsedLimit)
        }
        // hasMore is measured against the full list, not the visible one, so the toggle stays on
        // screen after expanding. With exactly 5 features and a limit of 5 it is false, and no
        // toggle appears.
        val hasMore = state.features.size > state.collapsedLimit

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start
        ) {
            visibleFeatures.forEach { feature ->
                FeatureItem(key = feature.key, value = feature.value)
            }
        }

        if (hasMore) {
            // This Spacer has no size of its own, only vertical padding, so the gap it leaves is
            // size2x above plus size2x below.
            Spacer(modifier = Modifier.padding(vertical = Dimens.size2x))
            Text(
                modifier = Modifier
                    .clickable(
                        onClick = { onToggle(!state.isExpanded) }
                    )
                    .testTag("advert_detail_params_toggle"),
                text = if (state.isExpanded) {
                    stringResource(Res.string.show_less)
                } else {
                    stringResource(Res.string.show_more)
                },
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimaryLink,
            )
        }
    }
}

/**
 * Both texts have weight 1f, so they split the width left after the 12dp spacer evenly. A long key
 * or value wraps inside its own half instead of pushing the other text aside. The modifier
 * argument is applied to the Row.
 */
@Composable
fun FeatureItem(
    key: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = key,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textPrimary,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            style = MaterialTheme.appTypography.body1.bold,
            color = MaterialTheme.colorScheme.textPrimary,
        )
    }
}

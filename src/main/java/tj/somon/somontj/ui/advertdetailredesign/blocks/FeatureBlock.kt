/*
 * Renders a rounded card of key/value feature rows from a FeatureBlockState, showing either every
 * feature or only the first collapsedLimit of them, with a link text that switches between the two
 * views. The composable keeps no expansion state of its own: tapping the link reports the wanted
 * new state through onToggle, and the caller must supply an updated state for the list to change.
 * FeatureItem lays out each row as a label and a bold value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState

@Composable
internal fun FeatureBlock(
    state: FeatureBlockState,
    onToggle: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(Dimens.size4x),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // take keeps the first collapsedLimit entries, so 7 features with a limit of 5 show 5; a
        // limit at or above the list size shows them all, and a negative limit makes take throw.
        val features = if (state.isExpanded) {
            state.features
        } else {
            state.features.take(state.collapsedLimit)
        }

        // Compared against the full list rather than the visible slice, so the link stays while
        // expanded; with exactly 5 features and a limit of 5 it is hidden.
        val isExpandedVisible = state.features.size > state.collapsedLimit

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            features.forEach { feature ->
                FeatureItem(
                    key = feature.key,
                    value = feature.value,
                )
            }
        }

        if (isExpandedVisible) {
            // A Spacer with only vertical padding gets height from both sides, giving a gap of
            // twice size2x above the link.
            Spacer(modifier = Modifier.padding(vertical = Dimens.size2x))

            Text(
                text = if (state.isExpanded) {
                    stringResource(R.string.show_less)
                } else {
                    stringResource(R.string.show_more)
                },
                modifier = Modifier.clickable(onClick = {
                    onToggle.invoke(!state.isExpanded)
                }),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}

@Composable
fun FeatureItem(
    key: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Both texts take weight 1f, so they split the width left after the 12dp spacer evenly,
        // and long text wraps inside its half.
        Text(
            modifier = Modifier.weight(1f),
            text = key,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            modifier = Modifier.weight(1f),
            text = value,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.bold,
        )
    }
}

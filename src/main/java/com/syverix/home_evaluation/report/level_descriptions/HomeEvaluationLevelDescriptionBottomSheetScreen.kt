/*
 * Compose UI that lists every ReliabilityLevel under a heading, with one block per level. Each
 * block joins the level's range and description strings into one styled text, then shows a
 * rounded, colored badge with the level's label. The screen function runs the loop and tells each
 * block whether to draw a divider under it. Blocks share no state and depend only on their level's
 * resources and colors.
 */
package com.syverix.home_evaluation.report.level_descriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.report.presentation.ReliabilityLevel
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography

@Composable
internal fun HomeEvaluationLevelDescriptionBottomSheetScreen(modifier: Modifier = Modifier) {

    // entries keeps declaration order, so reordering the ReliabilityLevel constants reorders the
    // rows shown here.
    val levels = ReliabilityLevel.entries

    Column(
        modifier = modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ModalTopArrow()

        Spacer(modifier = Modifier.height(Dimens.size4x))

        Text(
            text = stringResource(R.string.widget_home_evaluation_reliability_level),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With three entries, indexes 0 and 1 get a divider, while index 2 equals lastIndex
            // and gets none; with a single entry no divider is drawn at all.
            levels.forEachIndexed { index, level ->
                // The last block is drawn without a trailing divider
                val showDivider = index != levels.lastIndex

                LevelDescriptionBlock(level = level, showDivider = showDivider)
            }
        }

        // Trailing space after the last block, which has no divider padding of its own below it.
        Spacer(modifier = Modifier.height(Dimens.size8x))
    }
}

@Composable
fun LevelDescriptionBlock(level: ReliabilityLevel, showDivider: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Range and description are appended with no separator, so any space between them must
        // come from the string resources themselves.
        val annotated = buildAnnotatedString {
            // buildAnnotatedString and withStyle are inline, so the stringResource calls in these
            // lambdas still run during composition.
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontWeight = FontWeight.Bold
                ),
                block = {
                    append(stringResource(level.levelRange))
                }
            )
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.textSecondary
                ),
                block = {
                    append(stringResource(level.levelDescription))
                }
            )
        }

        Text(
            text = annotated,
            style = MaterialTheme.appTypography.body2
        )

        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Modifier order matters here: clip comes before background so the fill stays inside the
        // rounded corners, and padding then insets the label horizontally. Height fixes the
        // badge's height, and with no width modifier the badge wraps its label.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(34.dp))
                .background(level.backgroundColor)
                .padding(horizontal = Dimens.size2x)
                .height(Dimens.size8x),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = stringResource(level.levelText),
                    color = level.textColor,
                    style = MaterialTheme.appTypography.body2
                )
            }
        )

        if (showDivider) {
            // The vertical padding spaces the divider from the badge above and from the next block
            // below, so it is the only gap between blocks.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.size4x),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.backgroundTertiary,
            )
        }
    }
}

/*
 * Renders the verified-IMEI card of an advert detail screen from an ImeiAdvertBlockState.
 * ImeiAdvertBlock is the entry point and draws ImeiMainCard only when the state marks the IMEI as
 * verified. ImeiMainCard puts StatusInnerCard with the title at the top, then a list of label and
 * value feature rows. Expansion is not held here: the card reads isExpanded from its caller and
 * reports taps through onToggle, so the caller must store the new value and pass it back for the
 * list to grow or shrink.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundDecorGreen600
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiFeature

@Composable
fun ImeiAdvertBlock(
    state: ImeiAdvertBlockState,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
) {
    // When the status is false the block emits nothing, so no space or placeholder is kept for it
    // in the screen.
    if (state.imeiVerifiedStatus) {
        ImeiMainCard(
            title = state.title,
            features = state.features,
            isExpanded = state.isExpanded,
            onClick = onClick,
            onToggle = onToggle,
        )
    }
}

@Composable
fun ImeiMainCard(
    title: String,
    features: List<ImeiFeature>,
    isExpanded: Boolean,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
) {
    // Collapsed card shows only the first two features
    val displayedFeatures = if (isExpanded) features else features.take(2)
    // Expansion is offered only for more than two features. For example, three features show two
    // rows when collapsed and all three when expanded, while two or fewer always show every row
    // and no toggle text.
    val canExpand = features.size > 2

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(backgroundDecorGreen700, RoundedCornerShape(16.dp)),
    ) {
        StatusInnerCard(title = title)
        Spacer(Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One row is drawn per displayed feature, and an empty list draws no rows at all.
            displayedFeatures.forEachIndexed { index, feature ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                ) {
                    Text(
                        text = feature.label,
                        style = MaterialTheme.appTypography.body2,
                        color = greyscale0,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = feature.value,
                        style = MaterialTheme.appTypography.body2.bold,
                        color = greyscale0,
                    )
                }

                // A divider goes only between rows, so n rows get n-1 dividers. The last row is
                // followed by either the bottom spacer or the divider above the toggle text.
                if (index != displayedFeatures.lastIndex) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = greyscale0.copy(alpha = 0.3f),
                        modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                    )
                }
            }
        }
        // Without a toggle footer, this 16dp spacer gives the last row room inside the green
        // background. It also applies when the feature list is empty.
        if (features.size <= 2) {
            Spacer(Modifier.height(16.dp))
        }
        if (features.size > 2) {
            if (canExpand) {
                // This divider separates the last shown row from the toggle text and matches the
                // dividers between rows.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = greyscale0.copy(alpha = 0.3f),
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                )

                // The label follows the current state: show_less while expanded and
                // view_full_technical_report while collapsed.
                val buttonText = if (isExpanded)
                    stringResource(R.string.show_less)
                else
                    stringResource(R.string.view_full_technical_report)
                // The whole full-width text is the tap target. It sends the opposite of isExpanded
                // through onToggle, for example false when expanded, and the view changes only
                // once the caller passes the new state back.
                Text(
                    text = buttonText,
                    style = MaterialTheme.appTypography.body1.medium,
                    color = greyscale0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                if (isExpanded) onToggle(false) else onToggle(true)
                            },
                        )
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 0.dp,
                            bottom = 12.dp,
                        ),
                )
            } else {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = greyscale0.copy(alpha = 0.3f),
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                )

                val buttonText = stringResource(R.string.view_full_technical_report)
                Text(
                    text = buttonText,
                    style = MaterialTheme.appTypography.body1.medium,
                    color = greyscale0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = { onClick() },
                        )
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 0.dp,
                            bottom = 12.dp,
                        ),
                )
            }
        }
    }
}

@Composable
fun StatusInnerCard(title: String) {
    // The 4dp padding before the background leaves a thin ring of the outer card's colour around
    // this inner strip. The 12dp padding after it spaces the title and icon from the strip's
    // edges.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .background(backgroundDecorGreen600, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
    ) {
        // Weight 1f gives the title all width not taken by the icon, so a long title wraps instead
        // of pushing the icon off the row.
        Text(
            text = title,
            style = MaterialTheme.appTypography.body2.bold,
            color = greyscale0,
            modifier = Modifier.weight(1f)
        )

        // The tint draws the check icon in greyscale0 whatever the drawable's own colour, and
        // screen readers announce it with the fixed description "Status".
        Icon(
            painter = painterResource(id = R.drawable.ic_check_fill_32),
            contentDescription = "Status",
            modifier = Modifier.size(35.dp),
            tint = greyscale0
        )
    }
}

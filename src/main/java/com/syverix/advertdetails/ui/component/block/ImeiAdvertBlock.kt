/*
 * Renders a green badge card for an advert whose IMEI check has passed: a header with the title
 * and a check icon, then label/value feature rows separated by faint dividers. Nothing is drawn
 * unless the state's verified flag is set. The card keeps no expansion state of its own. It reads
 * isExpanded from the caller and reports the requested new value through onToggle, so the caller
 * must pass that value back in for the list to grow or shrink.
 */
package com.syverix.advertdetails.ui.component.block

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiAdvertBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ImeiFeature
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.show_less
import com.syverix.advertdetails.ui.resources.view_full_technical_report
import com.syverix.icons.resources.Res as IconRes
import com.syverix.icons.resources.ic_check_fill_32
import com.syverix.palette.backgroundDecorGreen600
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * When imeiVerifiedStatus is false this emits nothing, so the block takes no space in the layout.
 */
@Composable
fun ImeiAdvertBlock(
    state: ImeiAdvertBlockState,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit
) {
    if (state.imeiVerifiedStatus) {
        ImeiMainCard(
            title = state.title,
            features = state.features,
            isExpanded = state.isExpanded,
            onClick = onClick,
            onToggle = onToggle
        )
    }
}

/**
 * Collapsed, only the first two features show. For example, five features collapsed give two rows
 * with one divider between them, then a divider and the "view full technical report" link.
 * Expanded, all five rows show and the link reads "show less".
 */
@Composable
internal fun ImeiMainCard(
    title: String,
    features: List<ImeiFeature>,
    isExpanded: Boolean,
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit
) {
    // Логика: показываем либо все, либо первые два
    val displayedFeatures = if (isExpanded) features else features.take(2)
    val hasMoreFeatures = features.size > 2

    // Padding comes before background, so the 16dp horizontal inset stays outside the green
    // rounded shape. The test tag lets UI tests find the badge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_imei_badge")
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(backgroundDecorGreen700, RoundedCornerShape(16.dp))
    ) {
        StatusInnerCard(title = title)

        Spacer(modifier = Modifier.height(16.dp))

        Column {
            // Dividers are checked against displayedFeatures, not features, so the last visible
            // row never gets a trailing divider in either state.
            displayedFeatures.forEachIndexed { index, feature ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The label uses regular weight and the value is bold, with a 4dp gap between
                    // them on one top-aligned row.
                    Text(
                        text = feature.label,
                        style = MaterialTheme.appTypography.body2,
                        color = greyscale0
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = feature.value,
                        style = MaterialTheme.appTypography.body2.bold,
                        color = greyscale0
                    )
                }
                // Рисуем Divider только если это не последний элемент списка, который мы сейчас показываем
                if (index != displayedFeatures.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        thickness = 1.dp,
                        color = greyscale0.copy(alpha = 0.3f)
                    )
                }
            }
        }

        // With two or fewer features there is no footer link, so this spacer supplies the bottom
        // space that the link's 12dp bottom padding gives otherwise.
        if (features.size <= 2) Spacer(modifier = Modifier.height(16.dp))

        // ЕДИНЫЙ БЛОК НИЖНЕЙ ЧАСТИ (ЛИНИЯ + ТЕКСТ)
        if (features.size > 2) {
            // Divider перед текстом, если фич больше двух
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                thickness = 1.dp,
                color = greyscale0.copy(alpha = 0.3f)
            )

            if (hasMoreFeatures) {
                val text = if (isExpanded) stringResource(Res.string.show_less) else stringResource(
                    Res.string.view_full_technical_report
                )

                // Because clickable comes before padding, the whole padded width of the text takes
                // taps.
                Text(
                    text = text,
                    style = MaterialTheme.appTypography.body1.medium,
                    color = greyscale0,

                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The tap asks for the opposite of the current state. A collapsed card
                            // sends true and an expanded card sends false, and the caller's state
                            // then decides what is drawn next.
                            if (isExpanded) {
                                onToggle(false)
                            } else {
                                onToggle(true)
                            }
                        }
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                )
            } else {
                Text(
                    text = stringResource(Res.string.view_full_technical_report),
                    style = MaterialTheme.appTypography.body1.medium,
                    color = greyscale0,

                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                )
            }
        }
    }
}

/**
 * Padding of 4dp, then the background, then 12dp padding gives a darker-green inset panel. Its
 * 12dp corners sit inside the outer card's 16dp corners.
 */
@Composable
fun StatusInnerCard(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .background(backgroundDecorGreen600, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all the width the icon leaves, so a long title wraps instead
        // of pushing the icon out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.appTypography.body2.bold,
            color = greyscale0
        )
        // The icon has a fixed 35dp size and the same greyscale0 tint as the text.
        Icon(
            painter = painterResource(IconRes.drawable.ic_check_fill_32),
            contentDescription = "Status",
            tint = greyscale0,
            modifier = Modifier.size(35.dp)
        )
    }
}

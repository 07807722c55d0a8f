/*
 * Renders a header row with the selection count and an optional reset button, followed by a
 * wrapping, height-capped, scrollable set of chips. SelectedChipsBlock decides from the chip kinds
 * whether the reset button appears and builds the title from server text or a resource fallback.
 * It hands each chip to SelectionChipItem, which draws placeholder chips as plain, non-interactive
 * labels. Real chips get a border, a close icon and a click that passes the chip back through
 * onChipClick. Reset and chip clicks are only forwarded, so the caller owns the selection state
 * and must supply updated chips.
 */
package com.syverix.carsmultiselect.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.carsmultiselect.domain.model.MultiselectUiTexts
import com.syverix.carsmultiselect.ui.model.ChipKind
import com.syverix.carsmultiselect.ui.model.SelectionChip
import com.syverix.carsmultiselect.ui.resources.Res
import com.syverix.carsmultiselect.ui.resources.cars_ms_all_brands
import com.syverix.carsmultiselect.ui.resources.cars_ms_reset
import com.syverix.carsmultiselect.ui.resources.cars_ms_selected
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.GhostButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun SelectedChipsBlock(
    selectedCount: Int,
    chips: ImmutableList<SelectionChip>,
    onReset: () -> Unit,
    onChipClick: (SelectionChip) -> Unit,
    modifier: Modifier = Modifier,
    texts: MultiselectUiTexts = MultiselectUiTexts(),
) {
    // True when at least one chip is not a placeholder. A list holding only a placeholder, or an
    // empty list, gives false, which hides the reset button.
    val hasAnyBrand = chips.any { it.kind != ChipKind.PLACEHOLDER }

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.size8x)
                .padding(horizontal = Dimens.size4x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A non-blank selectedLabel is joined with the count, so "Chosen" with 3 gives
            // "Chosen: 3". A blank label falls back to the resource string, which is formatted
            // with the same count.
            val selectedTitle = texts.selectedLabel.takeIf {
                it.isNotBlank()
            }?.let {
                "$it: $selectedCount"
            } ?: stringResource(Res.string.cars_ms_selected, selectedCount)

            Text(
                text = selectedTitle,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textPrimary,
            )

            if (hasAnyBrand) {
                // The server reset text is used unless it is blank, in which case the resource
                // string is shown.
                GhostButton(
                    text = texts.reset.serverText(Res.string.cars_ms_reset),
                    height = Dimens.size8x,
                    onClick = onReset,
                    contentPadding = PaddingValues(horizontal = Dimens.size2x),
                )
            }
        }

        // heightIn comes before verticalScroll, so the visible area stops at three times size10x
        // and any extra rows scroll. Because padding is applied after the scroll, it belongs to
        // the scrolled content rather than the viewport.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = Dimens.size10x * 3)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size2x,
                ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // Chips render in list order. Every chip receives the same allBrandsText, but only a
            // placeholder chip displays it.
            chips.forEach { chip ->
                SelectionChipItem(
                    chip = chip,
                    allBrandsText = texts.allBrandsDefault,
                    onChipClick = onChipClick,
                )
            }
        }
    }
}

/**
 * Draws one pill-shaped chip whose width is capped at five times size10x. Non-placeholder chips
 * show their label and a close icon and report clicks. A placeholder shows allBrandsText, or the
 * all-brands resource when that text is blank.
 */
@Composable
internal fun SelectionChipItem(
    chip: SelectionChip,
    allBrandsText: String,
    onChipClick: (SelectionChip) -> Unit,
) {
    val isPlaceholder = chip.kind == ChipKind.PLACEHOLDER

    // clip comes before background and clickable, so both the fill and the click ripple stay
    // inside the circular shape.
    Row(
        modifier = Modifier
            .height(Dimens.size8x)
            .widthIn(max = Dimens.size10x * 5)
            .clip(CircleShape)
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = CircleShape,
            )
            .then(
                // Placeholder chips are neither outlined nor clickable
                if (isPlaceholder) {
                    Modifier
                } else {
                    Modifier
                        .border(
                            width = Dimens.size1dp,
                            color = MaterialTheme.colorScheme.textPrimary,
                            shape = CircleShape,
                        )
                        .clickable {
                            // The whole chip object is passed back, so the caller identifies it by
                            // its own fields.
                            onChipClick(chip)
                        }
                }
            )
            .padding(horizontal = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With fill set to false, the label takes only the width it needs but can shrink under the
        // width cap. Long labels then end in an ellipsis while the close icon stays visible.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = if (isPlaceholder) {
                allBrandsText.serverText(Res.string.cars_ms_all_brands)
            } else {
                chip.label
            },
            style = MaterialTheme.appTypography.body2.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )

        // The icon is decorative and has a null contentDescription. The whole row, not the icon,
        // handles the click.
        if (!isPlaceholder) {
            Icon(
                modifier = Modifier.size(Dimens.iconSizeS),
                imageVector = ArrowsAndActions16.icClose16,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconPrimary,
            )
        }
    }
}

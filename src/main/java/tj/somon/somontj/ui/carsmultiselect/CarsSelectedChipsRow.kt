/*
 * Shows the user's selected car brands and models as removable chips, optionally followed by an
 * add chip. CarsSelectedChipsRow picks either a horizontally scrolling lazy row or a layout that
 * wraps across lines. Both paths build the same chips through CarsSelectionChip and CarsAddChip,
 * which share the pill-shaped ChipSurface. Tapping a selection chip passes that item to onRemove,
 * while the add chip only calls onAddClick.
 */
package tj.somon.somontj.ui.carsmultiselect

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icAdd16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderActive
import com.syverix.palette.borderDefault
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Width cap for selection chips only, equal to five times Dimens.size10x; a longer label is cut
 * with an ellipsis instead of widening the chip.
 */
val SELECTION_CHIP_MAX_WIDTH = Dimens.size10x * 5f

/**
 * Строка выбранных марок/моделей: горизонтальная прокрутка или перенос на несколько строк.
 * [values] задаёт внутренние отступы горизонтальной ленты (только при [scrollable]).
 */
@Composable
fun CarsSelectedChipsRow(
    list: List<SelectedCarCategory>,
    onRemove: (SelectedCarCategory) -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    values: PaddingValues = PaddingValues(horizontal = Dimens.size4x),
    addText: String? = null,
    onAddClick: (() -> Unit)? = null,
) {
    // In the lazy row only the visible chips are composed and values becomes the list's content
    // padding. FlowRow composes every chip, wraps them onto new lines and never reads values.
    if (scrollable) {
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = values,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // The b or m prefix keeps a brand and a model with the same id apart: brand 7 gives
            // "b_7" and model 7 gives "m_7". The list must not hold two entries of the same kind
            // and id, because LazyRow does not accept repeated keys.
            items(list, key = { "${if (it.isBrand) "b" else "m"}_${it.id}" }) { item ->
                CarsSelectionChip(
                    label = item.name,
                    onClick = { onRemove(item) },
                )
            }
            // The add chip is shown only when both the label and the callback are given; either
            // one alone shows nothing. It always comes after every selection chip.
            if (addText != null && onAddClick != null) {
                // This fixed key cannot clash with the item keys, since those all start with b_ or
                // m_.
                item(key = "add_chip") {
                    CarsAddChip(label = addText, onClick = onAddClick)
                }
            }
        }
    } else {
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // FlowRow is not lazy, so no keys are needed here.
            list.forEach { item ->
                CarsSelectionChip(
                    label = item.name,
                    onClick = { onRemove(item) },
                )
            }
            if (addText != null && onAddClick != null) {
                CarsAddChip(label = addText, onClick = onAddClick)
            }
        }
    }
}

/**
 * Stadium-shaped clickable container used by both chip kinds. With the default Dp.Unspecified,
 * widthIn sets no upper bound.
 */
@Composable
fun ChipSurface(
    onClick: () -> Unit,
    background: Color,
    border: Color,
    maxWidth: Dp = Dp.Unspecified,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = CircleShape
    // Clipping comes before clickable so the press ripple stays inside the rounded shape. Padding
    // comes after clickable, so the padded edges still respond to taps.
    Row(
        modifier = Modifier
            .height(Dimens.size8x)
            .widthIn(max = maxWidth)
            .clip(shape)
            .background(background, shape)
            .border(Dimens.size1dp, border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun CarsSelectionChip(
    label: String,
    onClick: () -> Unit,
) {
    ChipSurface(
        onClick = onClick,
        background = MaterialTheme.colorScheme.backgroundSecondary,
        border = MaterialTheme.colorScheme.borderActive,
        maxWidth = SELECTION_CHIP_MAX_WIDTH,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f, false),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2.medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The close icon has no click handler of its own; a tap anywhere on the chip removes the
        // item.
        Icon(
            imageVector = ArrowsAndActions16.icClose16,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
    }
}

@Composable
fun CarsAddChip(
    label: String,
    onClick: () -> Unit,
) {
    // No maxWidth is passed, so the add chip grows with its label.
    ChipSurface(
        onClick = onClick,
        background = MaterialTheme.colorScheme.backgroundPrimary,
        border = MaterialTheme.colorScheme.borderDefault,
    ) {
        Icon(
            imageVector = ArrowsAndActions16.icAdd16,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
        // There is no weight here and no width cap on this chip. The ellipsis only takes effect
        // when the parent layout limits the width.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2.medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

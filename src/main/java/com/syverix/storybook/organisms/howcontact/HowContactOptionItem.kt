/*
 * Renders one selectable contact option as a checkbox row and, when the option needs input and is
 * selected, a rounded field below it showing the entered value or a placeholder. Selection is held
 * in local state seeded from option.isSelected, and each toggle flips that state and reports the
 * new value to onOptionSelected. Tapping the field forwards option.contactType to
 * onContactTypeClick when the picker is interactive. A non-blank description is shown indented
 * under everything else.
 */
package com.syverix.storybook.organisms.howcontact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import com.syverix.storybook.atoms.AppCheckbox
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun HowContactOptionItem(
    modifier: Modifier = Modifier,
    option: ContactOption,
    placeholder: String? = null,
    onContactTypeClick: ((String) -> Unit)? = null,
    onOptionSelected: (ContactOption, Boolean) -> Unit,
) {
    // Keyed on option.isSelected, so the local state is recreated whenever the caller passes a
    // different value, and the parent's value replaces any local toggle; between such changes a
    // tap updates the checkbox at once without waiting for the parent.
    var isSelected by remember(option.isSelected) { mutableStateOf(option.isSelected) }
    // The whole column and the checkbox share this handler, so a tap on either toggles the option.
    // The state flips before the callback runs, so the callback receives the new value: false
    // becomes true and onOptionSelected(option, true) is called.
    val onClick = {
        isSelected = !isSelected
        onOptionSelected(option, isSelected)
    }

    // With this remembered source and a null indication, the column reacts to taps without drawing
    // any press indication.
    val interactionSource = remember { MutableInteractionSource() }

    // The column's click is disabled whenever option.isEnabled is false, which matches the
    // checkbox's enabled flag.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = option.isEnabled,
                onClick = { onClick() },
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox's change callback also goes through onClick and uses no value the
            // checkbox supplies, because onClick flips the local state itself.
            AppCheckbox(
                checked = isSelected,
                onCheckedChange = { onClick() },
                enabled = option.isEnabled,
                size = 24.dp,
            )

            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Dimens.size2x),
                text = option.title,
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )
        }

        // The input field exists only while an input-requiring option is selected, so deselecting
        // the option removes the field from the layout.
        if (option.isRequiresInput && isSelected) {
            // A null or blank value falls back to the placeholder, and a null placeholder falls
            // back to an empty string; for example, value "  " with placeholder "Choose" shows
            // "Choose".
            val shownText = option.value?.takeIf { it.isNotBlank() } ?: placeholder.orEmpty()
            // This uses the same blank test as the line above, so placeholder text is drawn in
            // textSecondary and a real value in textPrimary.
            val isEmptySelection = option.value.isNullOrBlank()
            val colors = MaterialTheme.colorScheme
            val textColor = if (isEmptySelection) {
                colors.textSecondary
            } else {
                colors.textPrimary
            }

            // Padding comes before clip and background, so the outer inset stays outside the
            // rounded background. The clickable comes last, so only the clipped area responds to
            // taps. heightIn keeps the field at least size11x tall even when the text is empty.
            Box(
                modifier = Modifier
                    .padding(
                        start = Dimens.size8x,
                        top = Dimens.size2x,
                        bottom = Dimens.size2x,
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.size3x))
                    .background(colors.backgroundSecondary)
                    .heightIn(min = Dimens.size11x)
                    .clickable(
                        enabled = option.isPickerInteractive,
                        onClick = {
                            onContactTypeClick?.invoke(option.contactType)
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = Dimens.size4x,
                            top = Dimens.size2x,
                            end = Dimens.size3x,
                            bottom = Dimens.size2x,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = shownText,
                        color = textColor,
                        style = MaterialTheme.appTypography.body1,
                    )

                    // The chevron is rotated 90 degrees to point downward. It appears only when
                    // the picker is interactive, the same flag that enables the field's click.
                    if (option.isPickerInteractive) {
                        Icon(
                            painter = rememberVectorPainter(ArrowsAndActions24.IcChevronRight),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.iconSize)
                                .rotate(90f),
                            tint = colors.iconSecondary,
                        )
                    }
                }
            }
        }

        // The description is shown whenever it is non-blank, whether or not the option is
        // selected. Its size8x start padding matches the input field's inset.
        option.description
            ?.takeIf { it.isNotBlank() }
            ?.let {
                Text(
                    modifier = Modifier
                        .padding(start = Dimens.size8x),
                    text = it,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
    }
}

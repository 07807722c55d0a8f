/*
 * Renders a select field that only displays the current selection and reports clicks; the caller
 * owns the menu and its open/closed state. Both public overloads reduce their input to a hasValue
 * flag plus a composable slot that draws the value, then hand everything to one shared renderer.
 * That renderer combines enablement, read-only, error, expansion, focus and hasValue into a field
 * state, which drives the text colours. It also attaches the click and accessibility semantics to
 * the container and rotates the chevron with expansion. When there is no value, the slot is
 * skipped and the placeholder is drawn instead.
 */
package com.syverix.designsystem.components.select

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.designsystem.components.field.Field
import com.syverix.designsystem.components.field.FieldDefaults
import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.input.AppInputDefaults
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icExpandMore

import kotlinx.collections.immutable.ImmutableList

/**
 * Single-value dropdown anchor.
 *
 * - [value] is the text shown in the field; `null` or blank renders the
 *   [placeholder] instead.
 * - [onClick] opens whatever menu / sheet the consumer wires up — this component
 *   does not own open/close state. Pass state down and flip it in the lambda.
 * - [expanded] drives the chevron rotation, the field state and [valueText];
 *   the menu itself is rendered by the consumer.
 */
@Composable
fun AppSelect(
    value: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: FieldType = FieldType.Outline,
    size: FieldSize = FieldSize.Md,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    expanded: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    icon: ImageVector? = null,
    valueText: ((expanded: Boolean) -> String)? = null,
    source: MutableInteractionSource? = null,
) = AppSelectImpl(
    value.isNullOrBlank().not(),
    onClick,
    modifier,
    type,
    size,
    label,
    placeholder,
    supportingText,
    errorText,
    expanded,
    enabled,
    readOnly,
    icon,
    valueText,
    source,
    { color, style ->
        Text(
            text = value.orEmpty(),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f),
            style = style,
        )
    },
)

/**
 * Multi-value dropdown anchor. Same focus/chevron/state behaviour as the single
 * variant; with one entry the value slot shows that entry, with more it shows the
 * first entry followed by [moreSuffix] and announces [selectDisplayValue].
 */
@Composable
fun AppSelect(
    selectedValues: ImmutableList<String>,
    moreLabel: (Int) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: FieldType = FieldType.Outline,
    size: FieldSize = FieldSize.Md,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    expanded: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    icon: ImageVector? = null,
    valueText: ((expanded: Boolean) -> String)? = null,
    source: MutableInteractionSource? = null,
) = AppSelectImpl(
    selectedValues.isNotEmpty(),
    onClick,
    modifier,
    type,
    size,
    label,
    placeholder,
    supportingText,
    errorText,
    expanded,
    enabled,
    readOnly,
    icon,
    valueText,
    source,
    { color, style ->
        when (selectedValues.size) {
            // A single entry is shown on its own with no suffix or custom content description.
            1 -> Text(
                text = selectedValues.first(),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f),
                style = style,
            )

            else -> {
                // The else branch runs for two or more entries; an empty list also matches it, but
                // then hasValue is false and the shared renderer never invokes this slot.
                val displayValue = selectDisplayValue(selectedValues, moreLabel).orEmpty()
                // The row announces the combined value; its children hide their own semantics.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = false) {
                            // This description is what the merged container node announces for the
                            // value, because both texts below clear their own semantics.
                            contentDescription = displayValue
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight with fill = false lets this text shrink and ellipsize when space
                    // is short, while keeping its natural width when it fits. The suffix therefore
                    // sits right after it instead of at the far end.
                    Text(
                        text = selectedValues.first(),
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .clearAndSetSemantics {},
                        style = style,
                    )
                    // Without a weight, the Row measures this suffix before the weighted first
                    // entry, so the suffix keeps its full width and the first entry absorbs any
                    // truncation.
                    Text(
                        text = moreSuffix(selectedValues, moreLabel),
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.clearAndSetSemantics {},
                        style = style,
                    )
                }
            }
        }
    },
)

/**
 * Shared renderer for both overloads. It invokes the value slot only when hasValue is true and
 * otherwise renders the placeholder in placeholder colour.
 */
@Composable
private fun AppSelectImpl(
    hasValue: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    type: FieldType,
    size: FieldSize,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    errorText: String?,
    expanded: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    icon: ImageVector?,
    valueText: ((expanded: Boolean) -> String)?,
    source: MutableInteractionSource?,
    value: @Composable RowScope.(color: Color, style: TextStyle) -> Unit,
) {
    // A caller-supplied source lets outside code observe or share focus and press interactions;
    // otherwise a remembered instance keeps focus state stable across recompositions.
    val interactionSource = source ?: remember { MutableInteractionSource() }
    // This is the same source that the clickable modifier below writes into, so keyboard focus on
    // the container changes the computed field state.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Any non-null errorText marks the field as in error, independent of what supportingText
    // holds.
    val isError = errorText != null

    val fieldState = resolveAppSelectState(
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        isOpen = expanded,
        isFocused = isFocused,
        hasValue = hasValue,
    ).toFieldState()

    // Disabled and read-only fields are both treated as non-interactive for clicks and semantics.
    val isInteractable = enabled && !readOnly

    // Animates the chevron between 0° and 180°, so it flips upside down while expanded and returns
    // when collapsed.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "select_chevron_rotation",
    )

    // Text and placeholder colours follow the resolved field state, so error, focus and disabled
    // changes recolour the content.
    val inputTextColor = AppInputDefaults.inputTextColor(fieldState)
    val placeholderColor = AppInputDefaults.placeholderColor(fieldState)
    val textStyle = AppInputDefaults.inputTextStyle(size)

    // When the field is not interactable, no clickable is attached. The container then cannot fire
    // onClick or take focus through this modifier.
    val clickModifier = if (isInteractable) {
        // With indication set to null there is no ripple, so visual feedback comes only from the
        // focus-driven field state.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.DropdownList,
            onClick = onClick,
        )
    } else {
        Modifier
    }

    // Merging descendants folds the label, the value text and the supporting text into one
    // accessibility node alongside the click action.
    val semanticsModifier = Modifier
        .then(clickModifier)
        .semantics(mergeDescendants = true) {
            // The role is set here as well, so a disabled or read-only select is still announced
            // as a dropdown even without the clickable.
            role = Role.DropdownList
            if (!isInteractable) disabled()
            // For example, a valueText of { if (it) "open" else "closed" } announces "open"
            // whenever expanded is true.
            if (valueText != null) {
                stateDescription = valueText(expanded)
            }
        }

    // A non-null errorText replaces supportingText in the supporting slot. Both icons pass a null
    // content description, so only the merged text is read out.
    Field(
        state = fieldState,
        type = type,
        size = size,
        modifier = modifier,
        containerModifier = semanticsModifier,
        label = label,
        supportingText = errorText ?: supportingText,
        leadingIcon = icon?.let {
            { color ->
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(FieldDefaults.IconSize),
                    tint = color,
                )
            }
        },
        trailingIcon = {
            Icon(
                imageVector = ArrowsAndActions24.icExpandMore,
                contentDescription = null,
                modifier = Modifier
                    .size(FieldDefaults.IconSize)
                    .rotate(chevronRotation),
                tint = if (readOnly) DsTheme.colors.textAndIcon.tertiary else it,
            )
        },
        false,
    ) {
        // hasValue is true for a non-blank string in the single variant, so a value of "  " shows
        // the placeholder. In the multi variant it is true for any non-empty list.
        if (hasValue) {
            value(inputTextColor, textStyle)
        } else {
            Text(
                text = placeholder.orEmpty(),
                color = placeholderColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f),
                style = textStyle,
            )
        }
    }
}

package com.syverix.designsystem.components.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.medium

/**
 * Universal field container (Compose).
 *
 *  - [label] text above the field
 *  - Field area styled by [type] and [state]
 *  - [leadingIcon]/[trailingIcon] composables with per-state color (`FieldDefaults.iconColor`)
 *  - [supportingText] under the field
 *
 * Hierarchy:
 * ```
 * Column
 *   label (if present)
 *   Row(field container, min height from size)
 *     leadingIcon (if present, color according to state)
 *     content { ... }
 *     trailingIcon (if present)
 *   supportingText (if present, state-color)
 * ```
 *
 * @param size controls the field's minimum height, horizontal padding and gap between items
 * @param containerModifier modifier applied to the field container row
 * @param hasSemantics whether the field container exposes [state] as its state description
 * @param content content placed inside the field container row, between the icons.
 */
@Composable
fun Field(
  state: FieldState,
  type: FieldType,
  size: FieldSize,
  modifier: Modifier = Modifier,
  containerModifier: Modifier = Modifier,
  label: String? = null,
  supportingText: String? = null,
  leadingIcon: (@Composable (Color) -> Unit)? = null,
  trailingIcon: (@Composable (Color) -> Unit)? = null,
  hasSemantics: Boolean = true,
  content: @Composable RowScope.() -> Unit,
) {
  // Computed once, so both icons always get the same state color.
  val iconColor = FieldDefaults.iconColor(state)

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(FieldDefaults.RootGap),
    horizontalAlignment = Alignment.Start,
  ) {
    if (label != null) {
      Text(
        text = label,
        color = FieldDefaults.labelColor(state),
        style = DsTheme.typography.body2.medium,
      )
    }

    // mergeDescendants is false, so children inside the row keep their own semantics nodes.
    val semantic = if (hasSemantics) {
      Modifier.semantics(mergeDescendants = false) { stateDescription = state.semanticName }
    } else { Modifier }

    // Modifier order matters: caller modifiers go outermost, the minimum height is applied before
    // the container styling so the styled area covers it, and the padding comes after so it sits
    // inside that styling.
    Row(
      modifier = containerModifier.
      heightIn(min = FieldDefaults.height(size))
        .fieldContainer(type, state)
        .padding(horizontal = FieldDefaults.paddingHorizontal(size))
        .then(semantic),
      horizontalArrangement = Arrangement.spacedBy(FieldDefaults.fieldGap(size)),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Icons get the color as an argument and must apply it themselves.
      if (leadingIcon != null) leadingIcon(iconColor)
      content()
      if (trailingIcon != null) trailingIcon(iconColor)
    }

    // An empty supporting text renders nothing, while an empty label still renders a Text and
    // takes a rootGap.
    if (!supportingText.isNullOrEmpty()) {
      // Text below sets no color or style, so it reads these locals.
      CompositionLocalProvider(
        LocalContentColor provides FieldDefaults.supportingTextColor(state),
        LocalTextStyle provides DsTheme.typography.captionMd,
      ) {
        Text(supportingText)
      }
    }
  }
}

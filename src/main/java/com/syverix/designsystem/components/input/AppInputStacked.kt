/*
 * Renders a single-line text input with its label stacked above the typed text, inside the shared
 * Field container at the large size. Focus is read from an interaction source that is also handed
 * to the text field, and that focus feeds resolveAppInputState along with enabled, readOnly, the
 * error flag and whether the value is empty. The resulting state drives every color used here:
 * input text, placeholder, label, suffix and the Field's own styling. Optional leading content, a
 * trailing icon and a suffix are added only when their parameters are given.
 */
package com.syverix.designsystem.components.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import com.syverix.designsystem.components.field.Field
import com.syverix.designsystem.components.field.FieldDefaults
import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.medium

@Composable
public fun AppInputStacked(
  value: String,
  onValueChange: (String) -> Unit,
  label: String,
  modifier: Modifier = Modifier,
  type: FieldType = FieldType.Outline,
  placeholder: String? = null,
  helper: String? = null,
  error: String? = null,
  leading: AppInputLeading? = null,
  icon: ImageVector? = null,
  onTrailingIconClick: (() -> Unit)? = null,
  suffix: String? = null,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  interactionSource: MutableInteractionSource? = null,
) {
  // A caller-supplied source lets the caller observe focus too. Otherwise a remembered one keeps
  // the same instance across recompositions, so collected focus is not reset.
  val source = interactionSource ?: remember { MutableInteractionSource() }
  val focused by source.collectIsFocusedAsState()

  // Recomputed on every recomposition, so typing the first character or clearing the last one
  // switches hasValue and can change the state and its colors.
  val state =
    resolveAppInputState(
      enabled = enabled,
      readOnly = readOnly,
      isError = error != null,
      isFocused = focused,
      hasValue = value.isNotEmpty(),
    )

  val dsType = DsTheme
  val textStyle = dsType.typography.body1.copy(color = AppInputDefaults.inputTextColor(state))
  val hintStyle = dsType.typography.body1.copy(color = AppInputDefaults.placeholderColor(state))
  val suffixColor = AppInputDefaults.suffixColor(state)

  // When both error and helper are set, the error text is shown and the helper is hidden.
  Field(
    state = state,
    type = type,
    size = FieldSize.Lg,
    modifier = modifier,
    supportingText = error ?: helper,
    leadingIcon =
      if (leading == null) null
      else
        ({
          AppInputLeadingSlot(leading = leading, tint = it)
        }),
    trailingIcon =
      if (icon == null) null
      else
        ({
          // The click handler is passed only when the field is enabled and not read-only.
          // Otherwise the icon gets null, even if onTrailingIconClick was given.
          FieldIcon(
            vector = icon,
            tint = it,
            onClick = if (enabled && !readOnly) onTrailingIconClick else null,
          )
        }),
  ) {
    // weight(1f) lets this label and text column take the space left over after the leading icon,
    // trailing icon and suffix.
    Column(
      modifier = Modifier.weight(1f).fillMaxHeight().padding(start = AppSpacing.Core.s1),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = label,
        style = dsType.typography.captionMd.medium,
        color = FieldDefaults.labelColor(state),
      )

      MdslTextSelectionColors {
        // It shares source with the focus collector above, so focusing this text field is what
        // sets focused.
        BasicTextField(
          value = value,
          onValueChange = onValueChange,
          enabled = enabled,
          readOnly = readOnly,
          textStyle = textStyle,
          keyboardOptions = keyboardOptions,
          keyboardActions = keyboardActions,
          singleLine = true,
          visualTransformation = visualTransformation,
          interactionSource = source,
          cursorBrush = SolidColor(dsType.colors.textAndIcon.primary),
          decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
              // The placeholder is drawn before inner() in the Box, so the cursor and text render
              // on top of it. It disappears as soon as value is non-empty.
              if (value.isEmpty() && !placeholder.isNullOrEmpty()) {
                Text(text = placeholder, style = hintStyle)
              }
              inner()
            }
          },
        )
      }
    }

    // A null or empty suffix adds no Text at all.
    if (!suffix.isNullOrEmpty()) {
      Text(text = suffix, style = dsType.typography.body1, color = suffixColor)
    }
  }
}

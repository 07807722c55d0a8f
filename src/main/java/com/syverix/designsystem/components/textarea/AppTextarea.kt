/*
 * A multi-line text input that keeps the caller's String as the source of truth while holding its
 * own TextFieldValue for cursor and selection. On every recomposition the local value is resynced
 * if the caller's text changed. A visual state is then resolved from the enabled, read-only,
 * error, focus and non-empty flags, and it drives colours, border width and the semantics state
 * description. Edits pass through clampToMaxLength before being stored locally and reported
 * upward. Tapping the container requests focus for the field, and an optional counter and helper
 * or error line render beneath the input.
 */
package com.syverix.designsystem.components.textarea

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.field.clampToMaxLength
import com.syverix.designsystem.components.field.fieldContainer
import com.syverix.designsystem.components.input.AppInputDefaults
import com.syverix.designsystem.components.input.MdslTextSelectionColors
import com.syverix.designsystem.theme.DsTheme

@Composable
fun AppTextarea(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  type: FieldType = FieldType.Filled,
  placeholder: String? = null,
  helper: String? = null,
  error: String? = null,
  counter: String? = null,
  maxLength: Int? = null,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  minHeight: Dp = TextareaDefaults.minHeight,
  maxHeight: Dp = Dp.Unspecified,
  maxLines: Int = Int.MAX_VALUE,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  interactionSource: MutableInteractionSource? = null,
  testTag: String? = null,
) {
  // Falls back to a remembered source when the caller passes none, so focus can still be observed;
  // it is handed to BasicTextField below, which is what lets isFocused follow the field.
  val internalInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
  val isFocused by internalInteractionSource.collectIsFocusedAsState()
  val focusRequester = remember { FocusRequester() }
  // Kept apart from the field's source so container taps record their press interactions here
  // rather than on the text field's source.
  val clickInteractionSource = remember { MutableInteractionSource() }
  // A plain String cannot carry cursor and selection, so they live in this local value; it starts
  // with the cursor at the end of the text.
  var selection by remember {
    mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
  }
  // When the caller's text differs, for example after an external reset to "", the local value is
  // replaced and the cursor jumps to the end, dropping any selection. When the text matches, the
  // user's selection survives recomposition.
  if (value != selection.text) {
    selection = TextFieldValue(text = value, selection = TextRange(value.length))
  }

  // hasValue reads the local text, which equals value after the sync above.
  val state = resolveTextareaState(
    enabled = enabled,
    readOnly = readOnly,
    isError = error != null,
    isFocused = isFocused,
    hasValue = selection.text.isNotEmpty(),
  )
  val inputTypography = DsTheme.typography.body1
  val textStyle = inputTypography.copy(color = AppInputDefaults.inputTextColor(state))
  val placeholderTextStyle = inputTypography.copy(color = AppInputDefaults.placeholderColor(state))

  // With maxHeight left as Dp.Unspecified the height has no upper bound. Padding comes after
  // clickable, so taps on the padding still focus the field; the click is off when the field is
  // disabled or read-only.
  val containerModifier = Modifier
    .fillMaxWidth()
    .heightIn(min = minHeight, max = maxHeight)
    .fieldContainer(
      type = type,
      state = state,
      borderWidth = TextareaDefaults.borderWidth(type, state),
    )
    .clickable(
      interactionSource = clickInteractionSource,
      indication = null,
      enabled = enabled && !readOnly,
      onClick = { focusRequester.requestFocus() },
    )
    .padding(
      horizontal = TextareaDefaults.paddingHorizontal,
      vertical = TextareaDefaults.paddingVertical,
    )
    .semantics { stateDescription = state.semanticName }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(TextareaDefaults.contentGap),
  ) {
    Column(
      modifier = containerModifier,
      verticalArrangement = Arrangement.spacedBy(TextareaDefaults.contentGap),
    ) {
      Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
      ) {
        // Drawn in the same Box beneath the field, only while the text is empty.
        if (selection.text.isEmpty() && !placeholder.isNullOrEmpty()) {
          Text(
            text = placeholder,
            style = placeholderTextStyle,
          )
        }
        MdslTextSelectionColors {
          // The clamped value is always stored locally so cursor moves and selection-only changes
          // persist, but the caller hears only about text changes; if clamping leaves the text
          // equal to value, no callback fires.
          BasicTextField(
            value = selection,
            onValueChange = {
              val next = clampToMaxLength(it, maxLength)
              selection = next
              if (next.text != value) onValueChange(next.text)
            },
            modifier = Modifier
              .fillMaxWidth()
              .focusRequester(focusRequester),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = internalInteractionSource,
            cursorBrush = SolidColor(DsTheme.colors.textAndIcon.primary),
          )
        }
      }

      // testTag, when given, is attached to this counter Text only.
      if (!counter.isNullOrEmpty()) {
        Text(
          text = counter,
          modifier = Modifier
            .align(Alignment.End)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
          color = TextareaDefaults.counterColor(state),
          style = DsTheme.typography.captionMd,
        )
      }
    }

    // error wins over helper when both are set. An error of "" still switches the state to error
    // yet shows no line at all, hiding the helper too.
    val helperOrError = error ?: helper
    if (!helperOrError.isNullOrEmpty()) {
      Text(
        text = helperOrError,
        color = TextareaDefaults.helperColor(state),
        style = DsTheme.typography.captionMd,
      )
    }
  }
}

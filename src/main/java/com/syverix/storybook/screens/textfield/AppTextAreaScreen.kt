/*
 * Shows one text field on a full-screen Scaffold painted with the theme's primary background, with
 * each AppTextField parameter taken from a TextAreaData. The screen keeps no text state of its
 * own: edits go out through onValueChange, and the field only shows a new value once the caller
 * passes back updated data.
 */
package com.syverix.storybook.screens.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icSearch
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.components.textfields.DefaultPrefix
import com.syverix.storybook.components.textfields.DefaultSuffix
import com.syverix.storybook.components.textfields.IconPrefix

/**
 * The caller's modifier applies to the Scaffold, while the text field gets its own Modifier with a
 * margin of Dimens.size4x on every side.
 */
@Composable
fun AppTextAreaScreen(
    modifier: Modifier = Modifier,
    data: TextAreaData,
    onValueChange: (String) -> Unit,
) {
    // The paddingValue from the Scaffold is applied to the inner Box, so the field sits inside
    // those insets as well as its own margin.
    Scaffold(
        modifier =
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        content = { paddingValue ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValue)) {
                // minLines is forced to at least 1: null, 0 or a negative value all become 1, so
                // the field always reserves one line (AppTextField's maxLines is that minimum
                // height; its maxLength caps the lines and counterMax the characters). Both maxima
                // pass through unchecked.
                AppTextField(
                    value = data.value,
                    hint = data.placeholder,
                    isEnabled = data.enabled,
                    maxLines = data.minLines?.takeIf { it >= 1 } ?: 1,
                    maxLength = data.maxLines,
                    isError = data.isError,
                    errorText = data.errorText,
                    keyboardType = data.inputType.toKeyboardType(),
                    counterMax = data.maxLength,
                    showCounter = data.isShowMaxLength,
                    leadingContent = when {
                        // The search icon takes priority over the prefix: with
                        // showSearchIconPrefix true and a non-null prefix, only the icon is shown
                        // and the prefix is ignored.
                        data.showSearchIconPrefix -> {
                            {
                                IconPrefix(
                                    vector = ArrowsAndActions24.icSearch,
                                )
                            }
                        }

                        // This branch is reached only when the search icon flag is false, so a
                        // prefix never shares the leading slot with the icon.
                        data.prefix != null -> {
                            {
                                DefaultPrefix(
                                    data.prefix,
                                )
                            }
                        }

                        else -> null
                    },
                    trailingContent = if (data.suffix != null) {
                        {
                            // The suffix is chosen on its own, so it can appear alongside either
                            // the search icon or the prefix.
                            DefaultSuffix(data.suffix)
                        }
                    } else {
                        null
                    },
                    showClear = data.showClearButton,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                )
            }
        }
    )
}

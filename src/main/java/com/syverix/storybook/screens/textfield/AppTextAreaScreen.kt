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
 * Renders one AppTextField from TextAreaData. Every edit goes to onValueChange, and the shown text
 * comes only from data.value.
 */
@Composable
fun AppTextAreaScreen(
    modifier: Modifier = Modifier,
    data: TextAreaData,
    onValueChange: (String) -> Unit,
) {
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
                // the field always reserves one line. maxLines and maxLength pass through
                // unchecked.
                AppTextField(
                    value = data.value,
                    label = data.placeholder,
                    enabled = data.enabled,
                    minLines = data.minLines?.takeIf { it >= 1 } ?: 1,
                    maxLines = data.maxLines,
                    isError = data.isError,
                    errorText = data.errorText,
                    keyboardType = data.inputType.toKeyboardType(),
                    maxLength = data.maxLength,
                    showMaxLength = data.isShowMaxLength,
                    prefix = when {
                        // The search icon takes precedence. When showSearchIconPrefix is true,
                        // data.prefix is ignored even if it is set.
                        data.showSearchIconPrefix -> {
                            {
                                IconPrefix(
                                    icon = ArrowsAndActions24.icSearch,
                                )
                            }
                        }

                        // A text prefix is shown only when the search icon is off.
                        data.prefix != null -> {
                            {
                                DefaultPrefix(
                                    data.prefix,
                                )
                            }
                        }

                        else -> null
                    },
                    suffix = if (data.suffix != null) {
                        {
                            DefaultSuffix(data.suffix)
                        }
                    } else {
                        // A null slot leaves out the suffix entirely instead of rendering an empty
                        // one.
                        null
                    },
                    showClearButton = data.showClearButton,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .padding(horizontal = Dimens.Size4x, vertical = Dimens.Size4x),
                )
            }
        }
    )
}

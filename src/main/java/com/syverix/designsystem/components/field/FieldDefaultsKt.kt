@file:JvmName("FieldDefaultsKt")

package com.syverix.designsystem.components.field

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * Paints a field's rounded container: the clip, background and border.
 */
@Composable
internal fun Modifier.fieldContainer(
    type: FieldType,
    state: FieldState,
    borderWidth: Dp = FieldDefaults.borderWidth(type, state),
): Modifier = this
    .clip(FieldDefaults.FieldShape)
    .background(FieldDefaults.containerColor(type, state))
    .border(borderWidth, FieldDefaults.borderColor(state), FieldDefaults.FieldShape)

/*
 * Renders one tinted icon at the shared field icon size, and adds a click handler only when one is
 * given.
 */
package com.syverix.designsystem.components.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.designsystem.components.field.FieldDefaults

/** Иконка размера [FieldDefaults.IconSize]; с [onClick] становится кликабельной. */
@Composable
internal fun FieldIcon(
    vector: ImageVector,
    tint: Color,
    onClick: (() -> Unit)? = null,
) {
    val base = Modifier.size(FieldDefaults.IconSize)
    // When onClick is null, no clickable modifier is attached, so the icon gets no click handling
    // or click semantics.
    val modifier = if (onClick != null) base.clickable(onClick = onClick) else base
    Icon(
        imageVector = vector,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

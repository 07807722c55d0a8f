/*
 * Holds one shared composable lambda that draws the sheet header's close icon, sized by the small
 * spacing token and tinted secondary; as an object property it is built once and reused.
 */
package com.syverix.designsystem.components.sheet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose

/**
 * The icon's contentDescription is null, so accessibility services skip it and any spoken label
 * must come from the surrounding header.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSheetHeaderKt {
    // Close icon for the sheet header.
    internal val `lambda$-199615049`: @Composable (() -> Unit) =
        {
            Icon(imageVector = ArrowsAndActions24.IcClose, contentDescription = null, modifier = Modifier.size(AppSpacing.Size.sm), tint = DsTheme.colors.textAndIcon.secondary)
        }
}

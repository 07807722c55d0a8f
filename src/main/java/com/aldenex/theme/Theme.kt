/*
 * Wraps content in the design system's DsTheme, following the system dark mode unless darkTheme is
 * passed.
 */
package com.aldenex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.syverix.designsystem.theme.DsTheme

@Composable
fun SyverixAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
){
    DsTheme(
        darkTheme = darkTheme,
        content = content,
    )
}

/*
 * Builds the design system root. It picks light or dark colors and elevation, publishes them
 * through composition locals, applies a Material3 theme with the matching scheme and typography,
 * and wraps the content in one Box that exposes test tags as resource ids.
 */
@file:JvmName("DsThemeKt")

package com.syverix.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import com.syverix.designsystem.semantics.exposeTestTags
import com.syverix.designsystem.tokens.darkAppColors
import com.syverix.designsystem.tokens.darkAppElevation
import com.syverix.designsystem.tokens.lightAppColors
import com.syverix.designsystem.tokens.lightAppElevation
import com.syverix.palette.getScheme
import com.syverix.typography.appMaterial3Typography

/**
 * These are static locals, so a new value recomposes the whole provider subtree. The default
 * lambdas run only when no DsTheme sits above the reader.
 */
val LocalAppColors = staticCompositionLocalOf { lightAppColors() }
val LocalAppElevation = staticCompositionLocalOf { lightAppElevation() }

/**
 * Design system root entry-point. Оборачивает content:
 * - [LocalAppColors], [LocalAppElevation]
 * - [MaterialTheme] с [com.syverix.palette.getScheme] + [com.syverix.typography.appMaterial3Typography] →
 *   Material3 components авто-налипают цвета и typography
 *
 * Spacing/Radius — namespace `AppSpacingTokens`/`AppRadius`.
 */
@Composable
fun DsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // With darkTheme=true, both tokens take their dark variants, matching the getScheme(true)
    // scheme below.
    val colors = if (darkTheme) darkAppColors() else lightAppColors()
    val tokens = if (darkTheme) darkAppElevation() else lightAppElevation()

    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppElevation provides tokens,
    ) {
        MaterialTheme(
            colorScheme = getScheme(darkTheme),
            typography = appMaterial3Typography(),
        ) {
            // Корневая нода с exposeTestTags, чтобы testTag был виден как resource-id.
            Box(
                modifier = Modifier.exposeTestTags(),
                propagateMinConstraints = true,
            ) {
                // With propagateMinConstraints, content receives the incoming minimum size, so the
                // wrapper Box does not loosen size constraints.
                content()
            }
        }
    }
}

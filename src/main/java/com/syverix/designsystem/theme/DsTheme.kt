/*
 * Gives composables one object to read design tokens from. Colors and elevation come from the
 * composition locals that the DsTheme function supplies. Typography comes from the surrounding
 * MaterialTheme, and spacing and radius come straight from their token objects.
 */
package com.syverix.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.designsystem.tokens.AppElevationTokens
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppColors
import com.syverix.designsystem.tokens.AppSpacingTokens
import com.syverix.typography.SyverixTypography
import com.syverix.typography.appTypography

/**
 * Namespace-доступ к дизайн-токенам:
 * ```kotlin
 * val colors = DsTheme.colors
 * val typography = DsTheme.typography
 * ```
 *
 * Color/Elevation через [CompositionLocal]s [LocalAppColors]/[LocalAppElevation].
 * Typography через Material3 [androidx.compose.material3.MaterialTheme]
 * (регистрируется через [com.syverix.typography.appMaterial3Typography]).
 */
object DsTheme {
    /**
     * Outside a DsTheme provider, this returns the light defaults declared with LocalAppColors.
     */
    val colors: AppColors
        @Composable get() = LocalAppColors.current
    val elevation: AppElevationTokens
        @Composable get() = LocalAppElevation.current
    val spacing: AppSpacingTokens get() = AppSpacingTokens
    val radius: AppRadius get() = AppRadius
    val typography: SyverixTypography
        @Composable get() = MaterialTheme.appTypography
}

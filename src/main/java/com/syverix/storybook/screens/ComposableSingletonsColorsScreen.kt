/*
 * Holds one composable lambda per color token group, each taking an AppColors and emitting a
 * labeled ColorRow for every token in that group, in the order written. Because they are top-level
 * values, each lambda is created once and can be handed to any screen that supplies the current
 * AppColors. No lambda reads theme state of its own, so the caller decides which palette is shown.
 * The label strings are typed separately from the property accessors, so renaming a token means
 * editing both.
 */
package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import com.syverix.designsystem.tokens.AppColors

/**
 * Emits seven rows from the flat background tokens; the tinted background tokens are shown
 * separately by tintedBackgroundColors.
 */
internal val backgroundColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("primary", appColors.background.primary)

        ColorRow("secondary", appColors.background.secondary)

        ColorRow("tertiary", appColors.background.tertiary)

        ColorRow("invertedPrimary", appColors.background.invertedPrimary)

        ColorRow("overlay", appColors.background.overlay)

        ColorRow("onPhoto", appColors.background.onPhoto)

        ColorRow("disabled", appColors.background.disabled)
    }

/**
 * Only the two surface tokens, primary and secondary, are listed here.
 */
internal val surfaceColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("primary", appColors.surface.primary)

        ColorRow("secondary", appColors.surface.secondary)
    }

/**
 * Seven border rows, including the state tokens negative, positive, warning and focus.
 */
internal val borderColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("default", appColors.border.default)

        ColorRow("disabled", appColors.border.disabled)

        ColorRow("active", appColors.border.active)

        ColorRow("negative", appColors.border.negative)

        ColorRow("positive", appColors.border.positive)

        ColorRow("warning", appColors.border.warning)

        ColorRow("focus", appColors.border.focus)
    }

/**
 * Six accent rows; link also exists under textAndIcon, so the same label appears in two groups
 * with different values.
 */
internal val accentColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("primary", appColors.accent.primary)

        ColorRow("secondary", appColors.accent.secondary)

        ColorRow("link", appColors.accent.link)

        ColorRow("negative", appColors.accent.negative)

        ColorRow("positive", appColors.accent.positive)

        ColorRow("warning", appColors.accent.warning)
    }

/**
 * Twelve rows, the largest group here; the labels invertedWB and invertedBW are copied exactly
 * from the property names.
 */
internal val textAndIconColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("primary", appColors.textAndIcon.primary)

        ColorRow("secondary", appColors.textAndIcon.secondary)

        ColorRow("tertiary", appColors.textAndIcon.tertiary)

        ColorRow("disabled", appColors.textAndIcon.disabled)

        ColorRow("invertedWB", appColors.textAndIcon.invertedWB)

        ColorRow("invertedBW", appColors.textAndIcon.invertedBW)

        ColorRow("whiteApplied", appColors.textAndIcon.whiteApplied)

        ColorRow("blackApplied", appColors.textAndIcon.blackApplied)

        ColorRow("positive", appColors.textAndIcon.positive)

        ColorRow("negative", appColors.textAndIcon.negative)

        ColorRow("warning", appColors.textAndIcon.warning)

        ColorRow("link", appColors.textAndIcon.link)
    }

/**
 * Reads the nested background.tinted group, giving five rows from good to neutral.
 */
internal val tintedBackgroundColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("good", appColors.background.tinted.good)

        ColorRow("info", appColors.background.tinted.info)

        ColorRow("warning", appColors.background.tinted.warning)

        ColorRow("negative", appColors.background.tinted.negative)

        ColorRow("neutral", appColors.background.tinted.neutral)
    }

/**
 * Mirrors tintedBackgroundColors with the same five labels in the same order, but reads
 * textAndIcon.onTinted, so the two lists line up row by row.
 */
internal val tintedTextAndIconColors: @Composable (AppColors) -> Unit =
    { appColors ->
        ColorRow("good", appColors.textAndIcon.onTinted.good)

        ColorRow("info", appColors.textAndIcon.onTinted.info)

        ColorRow("warning", appColors.textAndIcon.onTinted.warning)

        ColorRow("negative", appColors.textAndIcon.onTinted.negative)

        ColorRow("neutral", appColors.textAndIcon.onTinted.neutral)
    }

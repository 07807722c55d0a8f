/*
 * Holds a theme's colour palette as plain Compose Color values, grouped by role into nested data
 * classes with no logic of their own. Because every property is a required constructor parameter
 * with no default, building an AppColors means supplying every colour. Being data classes, any
 * palette can be compared by value or varied with copy().
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color

/**
 * Each property is a required constructor parameter, so adding a colour breaks every existing
 * constructor call until a value is given for it.
 */
data class AppColors(
    val background: Background,
    val surface: Surface,
    val border: Border,
    val accent: Accent,
    val button: Button,
    val textAndIcon: TextAndIcon,
    val brand: Brand,
    val outline: Outline,
) {
    data class Background(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val invertedPrimary: Color,
        val overlay: Color,
        val onPhoto: Color,
        val disabled: Color,
        val tinted: Tinted,
    ) {
        /**
         * Uses the same five status keys as TextAndIcon.OnTinted and Outline, so each status has a
         * background, a text or icon colour and an outline under one name.
         */
        data class Tinted(
            val good: Color,
            val info: Color,
            val warning: Color,
            val negative: Color,
            val neutral: Color,
        )
    }

    data class Surface(
        val primary: Color,
        val secondary: Color,
    )

    data class Border(
        val default: Color,
        val disabled: Color,
        val active: Color,
        val negative: Color,
        val positive: Color,
        val warning: Color,
        val focus: Color,
    )

    data class Accent(
        val primary: Color,
        val secondary: Color,
        val link: Color,
        val negative: Color,
        val positive: Color,
        val warning: Color,
    )

    data class Button(
        val primary: Color,
        val secondary: Color,
        val negative: Color,
        val softNegative: Color,
    )

    data class TextAndIcon(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val disabled: Color,
        val invertedWB: Color,
        val invertedBW: Color,
        val whiteApplied: Color,
        val blackApplied: Color,
        val positive: Color,
        val negative: Color,
        val warning: Color,
        val link: Color,
        val onTinted: OnTinted,
    ) {
        data class OnTinted(
            val good: Color,
            val info: Color,
            val warning: Color,
            val negative: Color,
            val neutral: Color,
        )
    }

    /**
     * Each of the five properties is a BrandPair, so every brand carries both a primary and an
     * inverted colour.
     */
    data class Brand(
        val bazaraki: BrandPair,
        val somon: BrandPair,
        val pintt: BrandPair,
        val unegui: BrandPair,
        val jacars: BrandPair,
    ) {
        data class BrandPair(
            val primary: Color,
            val inverted: Color,
        )
    }

    /**
     * Has no link to Border, which keeps its own negative, positive and warning colours.
     */
    data class Outline(
        val good: Color,
        val info: Color,
        val warning: Color,
        val negative: Color,
        val neutral: Color,
    )
}

/*
 * Builds the complete light and dark AppColors sets from named palette colors, with one function
 * per theme and the same steps in each. Each function first defines the accent and tinted groups,
 * then builds the other groups, several of which read fields from those two. Border, text and
 * icon, and button colors copy accent values, and button.softNegative copies tinted.negative. Each
 * call constructs new objects and reads no shared state.
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color
import com.syverix.palette.*

internal fun lightAppColors(): AppColors {
    // Accent is built first because border, textIcon and button read its fields: border.active
    // here resolves to accent.primary, which is Zinc900.
    val accent = AppColors.Accent(
        primary = Zinc900,
        secondary = Zinc200,
        link = Blue500,
        negative = Red600,
        positive = Green600,
        warning = Amber400,
    )

    // Shared with button.softNegative, which reuses tinted.negative.
    val tinted = AppColors.Background.Tinted(
        good = Green50,
        info = Blue50,
        warning = Orange50,
        negative = Red50,
        neutral = Zinc100,
    )

    // Both overlay and onPhoto use AlphaBlack40 here, while the dark set gives them different
    // values.
    val background = AppColors.Background(
        primary = WhiteMain,
        secondary = Zinc100,
        tertiary = Zinc200,
        invertedPrimary = Zinc900,
        overlay = AlphaBlack40,
        onPhoto = AlphaBlack40,
        disabled = Zinc100,
        tinted = tinted,
    )

    // Both surface levels are WhiteMain in light mode, so only the dark set tells them apart.
    val surface = AppColors.Surface(
        primary = WhiteMain,
        secondary = WhiteMain,
    )

    // Every status color here is a reference to accent, so changing accent.negative also changes
    // border.negative.
    val border = AppColors.Border(
        default = Zinc200,
        disabled = Zinc100,
        active = accent.primary,
        negative = accent.negative,
        positive = accent.positive,
        warning = accent.warning,
        focus = accent.link,
    )

    // The status colors follow accent, and onTinted pairs 800 shades with the 50 shades in tinted
    // for text drawn on those backgrounds.
    val textIcon = AppColors.TextAndIcon(
        primary = Zinc950,
        secondary = Zinc500,
        tertiary = Zinc300,
        disabled = Zinc300,
        invertedWB = WhiteMain,
        blackApplied = Zinc950,
        whiteApplied = WhiteMain,
        invertedBW = Zinc950,
        positive = accent.positive,
        negative = accent.negative,
        warning = accent.warning,
        link = accent.link,
        onTinted = AppColors.TextAndIcon.OnTinted(
            good = Green800,
            info = Blue800,
            warning = Orange800,
            negative = Red800,
            neutral = Zinc800,
        ),
    )

    // Every button color is copied from accent or tinted, so a button color changes only through
    // those groups.
    val button = AppColors.Button(
        primary = accent.primary,
        secondary = accent.secondary,
        negative = accent.negative,
        softNegative = tinted.negative,
    )

    val outline = AppColors.Outline(
        good = Green700,
        info = Blue700,
        warning = Amber700,
        negative = Red700,
        neutral = Zinc700,
    )

    // Here the palette brand color is primary and the literal is inverted. darkAppColors swaps
    // the two, so a literal changed here must also change there.
    val brand = AppColors.Brand(
        bazaraki = AppColors.Brand.BrandPair(primary = Bazaraki, inverted = Color(0xFF77C98D)),
        somon = AppColors.Brand.BrandPair(primary = Somon, inverted = Color(0xFF8BCEFF)),
        pintt = AppColors.Brand.BrandPair(primary = PinTT, inverted = Color(0xFFFFAAF3)),
        unegui = AppColors.Brand.BrandPair(primary = Unegui, inverted = Color(0xFFF22418)),
        jacars = AppColors.Brand.BrandPair(primary = Bazaraki, inverted = Color(0xFF77C98D)),
    )

    // brand.jacars repeats the bazaraki pair: the Bazaraki palette color with the same literal.
    return AppColors(
        background = background,
        surface = surface,
        border = border,
        accent = accent,
        button = button,
        textAndIcon = textIcon,
        brand = brand,
        outline = outline,
    )
}

/**
 * Follows the same steps as lightAppColors, mostly with 400 accents on 900 and 950 backgrounds.
 */
internal fun darkAppColors(): AppColors {
    // warning stays Amber400 as in light mode, and the other accents move to lighter shades.
    val accent = AppColors.Accent(
        primary = Zinc200,
        secondary = Zinc800,
        link = Blue400,
        negative = Red400,
        positive = Green400,
        warning = Amber400,
    )

    // Tinted backgrounds use 900 shades, and onTinted switches to 50 shades to keep text readable
    // on them.
    val tinted = AppColors.Background.Tinted(
        good = Green900,
        info = Blue900,
        warning = Orange900,
        negative = Red900,
        neutral = Zinc800,
    )

    val background = AppColors.Background(
        primary = Zinc950,
        secondary = Zinc900,
        tertiary = Zinc600,
        invertedPrimary = Zinc50,
        overlay = AlphaBlack30,
        onPhoto = AlphaWhite50,
        disabled = Zinc800,
        tinted = tinted,
    )

    // Unlike light mode, the two surface levels differ here, Zinc800 against Zinc600.
    val surface = AppColors.Surface(
        primary = Zinc800,
        secondary = Zinc600,
    )

    // active, negative and positive are set directly to palette colors that match accent's current
    // values, so they will not follow a change to accent.
    val border = AppColors.Border(
        default = Zinc500,
        disabled = Zinc700,
        active = Zinc200,
        negative = Red400,
        positive = Green400,
        warning = accent.warning,
        focus = accent.link,
    )

    // blackApplied and whiteApplied match the light set, while invertedWB and invertedBW swap
    // values.
    val textIcon = AppColors.TextAndIcon(
        primary = Zinc50,
        secondary = Zinc400,
        tertiary = Zinc500,
        disabled = Zinc600,
        invertedWB = Zinc950,
        blackApplied = Zinc950,
        whiteApplied = WhiteMain,
        invertedBW = WhiteMain,
        positive = accent.positive,
        negative = accent.negative,
        warning = accent.warning,
        link = accent.link,
        onTinted = AppColors.TextAndIcon.OnTinted(
            good = Green50,
            info = Blue50,
            warning = Orange50,
            negative = Red50,
            neutral = Zinc50,
        ),
    )

    // The button group is built exactly as in lightAppColors and takes its values from the dark
    // accent and tinted.
    val button = AppColors.Button(
        primary = accent.primary,
        secondary = accent.secondary,
        negative = accent.negative,
        softNegative = tinted.negative,
    )

    // The outline uses the same 400 shades as the accents, not the 700 shades used in light mode.
    val outline = AppColors.Outline(
        good = Green400,
        info = Blue400,
        warning = Amber400,
        negative = Red400,
        neutral = Zinc400,
    )

    // Roles are swapped against lightAppColors: the fixed literal is primary and the palette
    // brand color is inverted.
    val brand = AppColors.Brand(
        bazaraki = AppColors.Brand.BrandPair(primary = Color(0xFF77C98D), inverted = Bazaraki),
        somon = AppColors.Brand.BrandPair(primary = Color(0xFF8BCEFF), inverted = Somon),
        pintt = AppColors.Brand.BrandPair(primary = Color(0xFFFFAAF3), inverted = PinTT),
        unegui = AppColors.Brand.BrandPair(primary = Color(0xFFF22418), inverted = Unegui),
        jacars = AppColors.Brand.BrandPair(primary = Color(0xFF77C98D), inverted = Bazaraki),
    )

    // brand.jacars again reuses the bazaraki values, here the literal as primary and Bazaraki as
    // inverted.
    return AppColors(
        background = background,
        surface = surface,
        border = border,
        accent = accent,
        button = button,
        textAndIcon = textIcon,
        brand = brand,
        outline = outline,
    )
}

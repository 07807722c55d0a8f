package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color
import com.syverix.palette.*

internal fun lightAppColors(): AppColors {
    // Border, text, icon and button tokens below read these entries, so changing one here moves
    // them too.
    val accent = AppColors.Accent(
        primary = Zinc900,
        secondary = Zinc200,
        link = Blue500,
        negative = Red600,
        positive = Green600,
        warning = Amber400,
    )

    // Shared with button.destructiveBackgroundHovered, which reuses tinted.negative.
    val tinted = AppColors.Background.Tinted(
        green = Green50,
        blue = Blue50,
        orange = Orange50,
        negative = Red50,
        disabled = Zinc100,
    )

    val background = AppColors.Background(
        primary = WhiteMain,
        secondary = Zinc100,
        tertiary = Zinc200,
        inverse = Zinc900,
        overlay = AlphaBlack40,
        elevated = AlphaBlack40,
        disabled = Zinc100,
        tinted = tinted,
    )

    val surface = AppColors.Surface(
        background = WhiteMain,
        inverse = WhiteMain,
    )

    // State colors come from accent, so each border state always matches its accent entry in this
    // theme.
    val border = AppColors.Border(
        default = Zinc200,
        disabled = Zinc100,
        focused = accent.primary,
        negative = accent.negative,
        positive = accent.positive,
        warning = accent.warning,
        link = accent.link,
    )

    val textIcon = AppColors.TextAndIcon(
        primary = Zinc950,
        secondary = Zinc500,
        tertiary = Zinc300,
        quaternary = Zinc300,
        white = WhiteMain,
        staticBlack = Zinc950,
        staticWhite = WhiteMain,
        inverse = Zinc950,
        link = accent.positive,
        linkNegative = accent.negative,
        linkWarning = accent.warning,
        onColor = accent.link,
        onTinted = AppColors.TextAndIcon.OnTinted(
            green = Green800,
            blue = Blue800,
            orange = Orange800,
            red = Red800,
            neutral = Zinc800,
        ),
    )

    val button = AppColors.Button(
        primaryBackground = accent.primary,
        secondaryBackground = accent.secondary,
        destructiveBackground = accent.negative,
        destructiveBackgroundHovered = tinted.negative,
    )

    val outline = AppColors.Outline(
        green = Green700,
        blue = Blue700,
        amber = Amber700,
        red = Red700,
        neutral = Zinc700,
    )

    // Here the palette brand color is the accent and the literal is onColor. darkAppColors swaps
    // the two, so a literal changed here must also change there.
    val brand = AppColors.Brand(
        bazaraki = AppColors.Brand.BrandPair(accent = Bazaraki, onColor = Color(0xFF77C98D)),
        somon = AppColors.Brand.BrandPair(accent = Somon, onColor = Color(0xFF8BCEFF)),
        pinTT = AppColors.Brand.BrandPair(accent = PinTT, onColor = Color(0xFFFFAAF3)),
        unegui = AppColors.Brand.BrandPair(accent = Unegui, onColor = Color(0xFFF22418)),
        warning = AppColors.Brand.BrandPair(accent = Bazaraki, onColor = Color(0xFF77C98D)),
    )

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
 * Fills the same fields as lightAppColors. Some entries (border focused, negative, positive)
 * repeat accent values as literals instead of referencing accent, so they won't follow an accent
 * change.
 */
internal fun darkAppColors(): AppColors {
    val accent = AppColors.Accent(
        primary = Zinc200,
        secondary = Zinc800,
        link = Blue400,
        negative = Red400,
        positive = Green400,
        warning = Amber400,
    )

    val tinted = AppColors.Background.Tinted(
        green = Green900,
        blue = Blue900,
        orange = Orange900,
        negative = Red900,
        disabled = Zinc800,
    )

    val background = AppColors.Background(
        primary = Zinc950,
        secondary = Zinc900,
        tertiary = Zinc600,
        inverse = Zinc50,
        overlay = AlphaBlack30,
        elevated = AlphaWhite50,
        disabled = Zinc800,
        tinted = tinted,
    )

    val surface = AppColors.Surface(
        background = Zinc800,
        inverse = Zinc600,
    )

    // negative, positive and focused equal accent.negative, accent.positive and accent.primary
    // today, but they are set separately.
    val border = AppColors.Border(
        default = Zinc500,
        disabled = Zinc700,
        focused = Zinc200,
        negative = Red400,
        positive = Green400,
        warning = accent.warning,
        link = accent.link,
    )

    val textIcon = AppColors.TextAndIcon(
        primary = Zinc50,
        secondary = Zinc400,
        tertiary = Zinc500,
        quaternary = Zinc600,
        white = Zinc950,
        staticBlack = WhiteMain,
        staticWhite = WhiteMain,
        inverse = Zinc950,
        link = accent.positive,
        linkNegative = accent.negative,
        linkWarning = accent.warning,
        onColor = accent.link,
        onTinted = AppColors.TextAndIcon.OnTinted(
            green = Green50,
            blue = Blue50,
            orange = Orange50,
            red = Red50,
            neutral = Zinc50,
        ),
    )

    val button = AppColors.Button(
        primaryBackground = accent.primary,
        secondaryBackground = accent.secondary,
        destructiveBackground = accent.negative,
        destructiveBackgroundHovered = tinted.negative,
    )

    val outline = AppColors.Outline(
        green = Green400,
        blue = Blue400,
        amber = Amber400,
        red = Red400,
        neutral = Zinc400,
    )

    // Roles are swapped against lightAppColors: the fixed literal is the accent and the palette
    // brand color is onColor.
    val brand = AppColors.Brand(
        bazaraki = AppColors.Brand.BrandPair(accent = Color(0xFF77C98D), onColor = Bazaraki),
        somon = AppColors.Brand.BrandPair(accent = Color(0xFF8BCEFF), onColor = Somon),
        pinTT = AppColors.Brand.BrandPair(accent = Color(0xFFFFAAF3), onColor = PinTT),
        unegui = AppColors.Brand.BrandPair(accent = Color(0xFFF22418), onColor = Unegui),
        warning = AppColors.Brand.BrandPair(accent = Color(0xFF77C98D), onColor = Bazaraki),
    )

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

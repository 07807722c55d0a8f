/*
 * Defines the app's fixed colors as public top-level Compose Color values: tonal scales that run
 * from light at low numbers to dark at high ones, translucent black and white overlays, and a few
 * single colors. Nothing here holds state or runs logic, so any value can be read from anywhere
 * that imports it by name. Compose reads each hex literal as 0xAARRGGBB, so the first two digits
 * set the alpha and the last six set red, green and blue.
 */
package com.syverix.palette

import androidx.compose.ui.graphics.Color

/**
 * White80, White60 and White40 carry the same bytes as AlphaWhite80, AlphaWhite60 and
 * AlphaWhite40, so each pair gives identical colors. Greyscale0 also equals WhiteMain.
 */
val WhiteMain = Color(0xFFFFFFFF)
/**
 * Worked alpha: 0xCC is 204, and 204 / 255 is 0.8, which matches the 80 in the name. Likewise 0x99
 * is 153, or 0.6, and 0x66 is 102, or 0.4.
 */
val White80 = Color(0xCCFFFFFF)
val White60 = Color(0x99FFFFFF)
val White40 = Color(0x66FFFFFF)

/**
 * Zinc has eleven steps, from 50 to 950. Kotlin hex digits are case-insensitive, so the lower-case
 * letters in some literals here do not change the value.
 */
val Zinc50 = Color(0xFFFAFAFA)
val Zinc100 = Color(0xFFf4f4f5)
val Zinc200 = Color(0xFFe4e4e7)
val Zinc300 = Color(0xFFd4d4d8)
val Zinc400 = Color(0xFFa1a1aa)
val Zinc500 = Color(0xFF71717a)
val Zinc600 = Color(0xFF52525b)
val Zinc700 = Color(0xFF3F3F46)
val Zinc800 = Color(0xFF27272a)
val Zinc900 = Color(0xFF18181b)
val Zinc950 = Color(0xFF09090b)

/**
 * Greyscale uses its own steps: 0, then 100 through 800 with an extra 750 between 700 and 800,
 * then 900.
 */
val Greyscale0 = Color(0xFFFFFFFF)
val Greyscale100 = Color(0xFFF2F3F7)
val Greyscale200 = Color(0xFFE2E5EB)
val Greyscale300 = Color(0xFFBBC1C7)
val Greyscale400 = Color(0xFF969FA8)
val Greyscale500 = Color(0xFF626C77)
val Greyscale600 = Color(0xFF434A51)
val Greyscale700 = Color(0xFF2C3135)
val Greyscale750 = Color(0xFF24282C)
val Greyscale800 = Color(0xFF1D2023)
/**
 * Greyscale900 is pure opaque black. It differs from the 0x0A0A0A base that the AlphaBlack
 * overlays use.
 */
val Greyscale900 = Color(0xFF000000)

/**
 * Red, Blue, Green, Amber and Orange follow the same steps as Zinc (50, 100 to 900, then 950), so
 * a step number taken from one of these families exists in all of them.
 */
val Red50 = Color(0xFFFEF2F2)
val Red100 = Color(0xFFFEE2E2)
val Red200 = Color(0xFFFECACA)
val Red300 = Color(0xFFFCA5A5)
val Red400 = Color(0xFFF87171)
val Red500 = Color(0xFFEF4444)
val Red600 = Color(0xFFDC2626)
val Red700 = Color(0xFFB91C1C)
val Red800 = Color(0xFF991B1B)
val Red900 = Color(0xFF7F1D1D)
val Red950 = Color(0xFF450A0A)

val Blue50 = Color(0xFFEFF6FF)
val Blue100 = Color(0xFFDBEAFE)
val Blue200 = Color(0xFFBFDBFE)
val Blue300 = Color(0xFF93C5FD)
val Blue400 = Color(0xFF60A5FA)
val Blue500 = Color(0xFF3B82F6)
val Blue600 = Color(0xFF2563EB)
val Blue700 = Color(0xFF1D4ED8)
val Blue800 = Color(0xFF1E40AF)
val Blue900 = Color(0xFF1E3A8A)
val Blue950 = Color(0xFF172554)

val Green50 = Color(0xFFF0FDF4)
val Green100 = Color(0xFFDCFCE7)
val Green200 = Color(0xFFBBF7D0)
val Green300 = Color(0xFF86EFAC)
val Green400 = Color(0xFF4ADE80)
val Green500 = Color(0xFF22C55E)
val Green600 = Color(0xFF16A34A)
val Green700 = Color(0xFF15803D)
val Green800 = Color(0xFF166534)
val Green900 = Color(0xFF14532D)
val Green950 = Color(0xFF052E16)

val Amber50 = Color(0xFFFFFBEB)
val Amber100 = Color(0xFFFEF3C7)
val Amber200 = Color(0xFFFDE68A)
val Amber300 = Color(0xFFFCD34D)
val Amber400 = Color(0xFFFBBF24)
val Amber500 = Color(0xFFF59E0B)
val Amber600 = Color(0xFFD97706)
val Amber700 = Color(0xFFB45309)
val Amber800 = Color(0xFF92400E)
val Amber900 = Color(0xFF78350F)
val Amber950 = Color(0xFF451A03)

val Orange50 = Color(0xFFFFF7ED)
val Orange100 = Color(0xFFffedd5)
val Orange200 = Color(0xFFfed7aa)
val Orange300 = Color(0xFFfdbA74)
val Orange400 = Color(0xFFFB923C)
val Orange500 = Color(0xFFf97316)
val Orange600 = Color(0xFFea580c)
val Orange700 = Color(0xFFc2410c)
val Orange800 = Color(0xFF9a3412)
val Orange900 = Color(0xFF7c2d12)
val Orange950 = Color(0xFF431407)

/**
 * The steps are 5, then 10 through 90 in tens. Each alpha byte is that percentage of 255, rounded;
 * for example, 0x0D is 13, and 13 / 255 is about 0.05.
 */
val AlphaBlack5 = Color(0x0D0A0A0A)
val AlphaBlack10 = Color(0x1A0A0A0A)
val AlphaBlack20 = Color(0x330A0A0A)
val AlphaBlack30 = Color(0x4D0A0A0A)
val AlphaBlack40 = Color(0x660A0A0A)
/**
 * Literals whose first hex digit is below 8 fit in an Int and call Compose's Color(Int) overload.
 * This literal and those after it are too large for an Int, so they are Long literals that call
 * Color(Long). Both overloads read the same ARGB layout, so the colors are consistent.
 */
val AlphaBlack50 = Color(0x800A0A0A)
val AlphaBlack60 = Color(0x990A0A0A)
val AlphaBlack70 = Color(0xB30A0A0A)
val AlphaBlack80 = Color(0xCC0A0A0A)
val AlphaBlack90 = Color(0xE60A0A0A)

/**
 * These use the AlphaBlack alpha bytes on pure white; for example, AlphaWhite50 at 0x80, or 128 /
 * 255, is about 0.50 opacity.
 */
val AlphaWhite5 = Color(0x0DFFFFFF)
val AlphaWhite10 = Color(0x1AFFFFFF)
val AlphaWhite20 = Color(0x33FFFFFF)
val AlphaWhite30 = Color(0x4DFFFFFF)
val AlphaWhite40 = Color(0x66FFFFFF)
val AlphaWhite50 = Color(0x80FFFFFF)
val AlphaWhite60 = Color(0x99FFFFFF)
val AlphaWhite70 = Color(0xB3FFFFFF)
val AlphaWhite80 = Color(0xCCFFFFFF)
val AlphaWhite90 = Color(0xE6FFFFFF)

/**
 * Bazaraki, Somon, PinTT and Unegui are single opaque colors with no scale around them.
 */
val Bazaraki = Color(0xFF136938)

val Somon = Color(0xFF0093D3)

val PinTT = Color(0xFF990099)

val Unegui = Color(0xFFE60803)

// More Color
val MoreColorApple100 = Color(0xFFF9FEF8)
/**
 * The MoreColor families have nine steps, 100 to 900, with no 50 or 950, so those two steps from
 * the scales above have no counterpart here.
 */
val MoreColorApple200 = Color(0xFFE9FCE7)
val MoreColorApple300 = Color(0xFFCBF4C8)
val MoreColorApple400 = Color(0xFF94E492)
val MoreColorApple500 = Color(0xFF54DB5A)
val MoreColorApple600 = Color(0xFF1AC836)
val MoreColorApple700 = Color(0xFF0B8F23)
val MoreColorApple800 = Color(0xFF086D1E)
val MoreColorApple900 = Color(0xFF064119)

val MoreColorBanana100 = Color(0xFFFFFFF5)
val MoreColorBanana200 = Color(0xFFFFFEEB)
val MoreColorBanana300 = Color(0xFFFFFAC6)
val MoreColorBanana400 = Color(0xFFFDF177)
val MoreColorBanana500 = Color(0xFFFBE739)
val MoreColorBanana600 = Color(0xFFFAC031)
val MoreColorBanana700 = Color(0xFFF09321)
val MoreColorBanana800 = Color(0xFFC07407)
val MoreColorBanana900 = Color(0xFF824901)

val MoreColorBlackberry100 = Color(0xFFF7F9FE)
val MoreColorBlackberry200 = Color(0xFFDBE6FF)
val MoreColorBlackberry300 = Color(0xFFB4C6F4)
val MoreColorBlackberry400 = Color(0xFF6384E0)
val MoreColorBlackberry500 = Color(0xFF014FCE)
val MoreColorBlackberry600 = Color(0xFF003DB7)
val MoreColorBlackberry700 = Color(0xFF002094)
val MoreColorBlackberry800 = Color(0xFF001A80)
val MoreColorBlackberry900 = Color(0xFF00115D)

val MoreColorBlueberry100 = Color(0xFFF1F9FE)
val MoreColorBlueberry200 = Color(0xFFD6EDFD)
val MoreColorBlueberry300 = Color(0xFFB2DDFC)
val MoreColorBlueberry400 = Color(0xFF45B6FC)
val MoreColorBlueberry500 = Color(0xFF0097FD)
val MoreColorBlueberry600 = Color(0xFF007CFF)
val MoreColorBlueberry700 = Color(0xFF0048AA)
val MoreColorBlueberry800 = Color(0xFF003585)
val MoreColorBlueberry900 = Color(0xFF002F6C)

val MoreColorChili100 = Color(0xFFFFEFEF)
val MoreColorChili200 = Color(0xFFFFD7D7)
val MoreColorChili300 = Color(0xFFFBA9A9)
val MoreColorChili400 = Color(0xFFF27D7D)
val MoreColorChili500 = Color(0xFFEA5C5C)
val MoreColorChili600 = Color(0xFFD94343)
val MoreColorChili700 = Color(0xFFB42525)
val MoreColorChili800 = Color(0xFF932020)
val MoreColorChili900 = Color(0xFF7B1C1C)

val MoreColorCranberry100 = Color(0xFFFFF7FB)
val MoreColorCranberry200 = Color(0xFFFDDDEA)
val MoreColorCranberry300 = Color(0xFFFBB9D7)
val MoreColorCranberry400 = Color(0xFFEC78B1)
val MoreColorCranberry500 = Color(0xFFE35E95)
val MoreColorCranberry600 = Color(0xFFBA4E83)
val MoreColorCranberry700 = Color(0xFF903A63)
val MoreColorCranberry800 = Color(0xFF74294E)
val MoreColorCranberry900 = Color(0xFF5A123E)

/**
 * MoreColorGreen, MoreColorOrange and MoreColorBlue are separate scales from Green, Orange and
 * Blue above and hold different values at the same step. For example, MoreColorGreen500 is
 * 0x34DA7F, while Green500 is 0x22C55E.
 */
val MoreColorGreen100 = Color(0xFFE9FBF1)
val MoreColorGreen200 = Color(0xFFBAF2D3)
val MoreColorGreen300 = Color(0xFF8FEBB8)
val MoreColorGreen400 = Color(0xFF5FE29A)
val MoreColorGreen500 = Color(0xFF34DA7F)
val MoreColorGreen600 = Color(0xFF21B564)
val MoreColorGreen700 = Color(0xFF198A4C)
val MoreColorGreen800 = Color(0xFF105B32)
val MoreColorGreen900 = Color(0xFF092F1A)

val MoreColorMint100 = Color(0xFFF4FEFC)
val MoreColorMint200 = Color(0xFFCFFAF2)
val MoreColorMint300 = Color(0xFF84F1DF)
val MoreColorMint400 = Color(0xFF00D9BC)
val MoreColorMint500 = Color(0xFF00C19B)
val MoreColorMint600 = Color(0xFF03A17B)
val MoreColorMint700 = Color(0xFF00724D)
val MoreColorMint800 = Color(0xFF005D4F)
val MoreColorMint900 = Color(0xFF003933)

val MoreColorLime100 = Color(0xFFFEFFF7)
val MoreColorLime200 = Color(0xFFF7FEE8)
val MoreColorLime300 = Color(0xFFEEFDC7)
val MoreColorLime400 = Color(0xFFD3F36B)
val MoreColorLime500 = Color(0xFFC1EB1D)
val MoreColorLime600 = Color(0xFFA6C100)
val MoreColorLime700 = Color(0xFF808201)
val MoreColorLime800 = Color(0xFF5D6C00)
val MoreColorLime900 = Color(0xFF3F5200)

val MoreColorOrange100 = Color(0xFFFFF3EB)
val MoreColorOrange200 = Color(0xFFFFE7DB)
val MoreColorOrange300 = Color(0xFFFFD4C2)
val MoreColorOrange400 = Color(0xFFFFA080)
val MoreColorOrange500 = Color(0xFFF95721)
val MoreColorOrange600 = Color(0xFFE04A17)
val MoreColorOrange700 = Color(0xFFBA360A)
val MoreColorOrange800 = Color(0xFF7C2F00)
val MoreColorOrange900 = Color(0xFF5C1E00)

val MoreColorPlum100 = Color(0xFFFBF8FC)
val MoreColorPlum200 = Color(0xFFF1E8F8)
val MoreColorPlum300 = Color(0xFFD0B2E3)
val MoreColorPlum400 = Color(0xFFB06DBE)
val MoreColorPlum500 = Color(0xFF883888)
val MoreColorPlum600 = Color(0xFF6D2D79)
val MoreColorPlum700 = Color(0xFF471C61)
val MoreColorPlum800 = Color(0xFF35124F)
val MoreColorPlum900 = Color(0xFF220B38)

val MoreColorRaspberry100 = Color(0xFFFFF5F7)
val MoreColorRaspberry200 = Color(0xFFFFE0E7)
val MoreColorRaspberry300 = Color(0xFFFFC4D0)
val MoreColorRaspberry400 = Color(0xFFF55F7E)
val MoreColorRaspberry500 = Color(0xFFEA1F49)
val MoreColorRaspberry600 = Color(0xFFC51345)
val MoreColorRaspberry700 = Color(0xFF8E003F)
val MoreColorRaspberry800 = Color(0xFF730035)
val MoreColorRaspberry900 = Color(0xFF5C002C)

/**
 * At every step of this scale, the last two hex digits (the blue channel) are larger than red or
 * green; this holds even at 900, where 0x31 exceeds 0x1F.
 */
val MoreColorBlue100 = Color(0xFFE1F3FE)
val MoreColorBlue200 = Color(0xFFABDDFC)
val MoreColorBlue300 = Color(0xFF7AC9FB)
val MoreColorBlue400 = Color(0xFF48B5F9)
val MoreColorBlue500 = Color(0xFF129FF7)
val MoreColorBlue600 = Color(0xFF0782CF)
val MoreColorBlue700 = Color(0xFF056099)
val MoreColorBlue800 = Color(0xFF034168)
val MoreColorBlue900 = Color(0xFF021F31)

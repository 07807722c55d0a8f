/*
 * Groups three bundled Inter font resources into one family, so Compose can pick the regular,
 * medium or bold file by the weight a style asks for.
 */
package com.syverix.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val InterFontFamily = FontFamily(
    Font(resId = R.font.inter_regular, weight = FontWeight.Normal),
    Font(resId = R.font.inter_medium, weight = FontWeight.Medium),
    Font(resId = R.font.inter_bold, weight = FontWeight.Bold)
)

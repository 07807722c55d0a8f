/*
 * Shows a short hint in the caption-lg medium style, coloured with the theme's positive
 * text-and-icon colour. Only the caller's modifier is passed through.
 */
package com.syverix.reviewpromo

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.appTypography
import com.syverix.typography.getMedium

/**
 * Короткая подсказка о подарке за отзыв: caption-lg medium,
 * цвет positive из темы.
 */
@Composable
fun GiveawayPromoHint(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.appTypography.captionLg.getMedium(),
        color = DsTheme.colors.textAndIcon.positive,
    )
}

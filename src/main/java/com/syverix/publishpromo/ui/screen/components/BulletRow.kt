/*
 * Draws one tier bullet as a horizontal row: a check icon whose tint depends on the bullet's
 * state, the label, and an optional trailing badge. The badge parameter defaults to the raw
 * `bullet.badge` key. `resolveBadgeLabel` turns that key into display text by looking up
 * `badge_<key>` in `uiTexts` and falling back to the key itself, and a caller can pass its result
 * as the badge instead.
 */
package com.syverix.publishpromo.ui.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import com.syverix.designsystem.components.badge.AppBadge
import com.syverix.designsystem.components.badge.AppBadgeFill
import com.syverix.designsystem.components.badge.AppBadgeSize
import com.syverix.designsystem.components.badge.AppBadgeType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcCheck16
import com.syverix.palette.isLight
import com.syverix.publishpromo.domain.model.BulletState
import com.syverix.publishpromo.domain.model.TierBullet
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Строка маркера: галочка, окрашенная по состоянию пункта, текст и необязательный бейдж в конце.
 */
@Composable
fun BulletRow(
    bullet: TierBullet,
    modifier: Modifier = Modifier,
    badge: String? = bullet.badge,
    /** Цвет галочки для включённого пункта. */
    color: Color = DsTheme.colors.accent.positive,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = AppSpacing.Core.s1),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Цвет галочки исключённого пункта зависит от светлой/тёмной темы.
        val excludedColor =
            if (MaterialTheme.colorScheme.isLight()) {
                DsTheme.colors.textAndIcon.primary
            } else {
                DsTheme.colors.textAndIcon.negative
            }
        // All three states draw the same check icon, so only the tint tells them apart. The
        // `color` parameter affects only INCLUDED bullets; for example, passing a custom colour
        // leaves UNAVAILABLE and EXCLUDED rows unchanged.
        val (icon, tint) =
            when (bullet.state) {
                BulletState.INCLUDED -> ArrowsAndActions16.IcCheck16 to color
                BulletState.UNAVAILABLE -> ArrowsAndActions16.IcCheck16 to DsTheme.colors.textAndIcon.tertiary
                BulletState.EXCLUDED -> ArrowsAndActions16.IcCheck16 to excludedColor
            }
        // Высота контейнера иконки равна высоте строки текста, чтобы галочка стояла по первой строке.
        val iconBoxHeight = with(LocalDensity.current) { MaterialTheme.appTypography.body2.lineHeight.toDp() }
        // Aligning to the top overrides the row's centred alignment for this box. With a
        // three-line label, the check stays level with the first line instead of the middle one.
        Box(
            modifier = Modifier.align(Alignment.Top).height(iconBoxHeight),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(AppSpacing.Size.xxs),
                tint = tint,
            )
        }
        // The same non-blank test guards the badge below, so the label switches to medium weight
        // exactly when a badge is drawn.
        val style =
            if (!badge.isNullOrBlank()) {
                MaterialTheme.appTypography.body2.medium
            } else {
                MaterialTheme.appTypography.body2
            }
        // `weight(1f)` gives the label all the width left over after the icon and the badge, so
        // long text wraps and the badge stays at the end of the row.
        Text(
            text = bullet.label,
            modifier = Modifier.weight(1f),
            color =
                if (bullet.state == BulletState.UNAVAILABLE) {
                    // UNAVAILABLE bullets dim both the label and the icon to tertiary. EXCLUDED
                    // bullets keep a primary label and change only the check tint.
                    DsTheme.colors.textAndIcon.tertiary
                } else {
                    DsTheme.colors.textAndIcon.primary
                },
            style = style,
        )
        // A null badge or one made only of whitespace draws nothing, so no empty badge appears.
        badge?.takeIf { it.isNotBlank() }?.let { text ->
            AppBadge(label = text, type = AppBadgeType.Info, size = AppBadgeSize.Xs, fill = AppBadgeFill.Contrast)
        }
    }
}

/** Текст бейджа строки: перевод из `uiTexts` по ключу `badge_<badge>`, иначе сам бейдж. */
fun resolveBadgeLabel(bullet: TierBullet, uiTexts: Map<String, String>): String? =
    bullet.badge?.let { key -> uiTexts["badge_$key"] ?: key }

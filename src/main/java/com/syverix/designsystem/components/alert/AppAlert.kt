/*
 * Renders a tinted alert box in one of three layouts, picked by AppAlertStyle, with AppAlertType
 * choosing its colours and default icon. AppAlert reads the theme colours, works out the
 * background, text and icon colours and the icon, then passes them to CompactAlert, StandardAlert
 * or CardAlert. Those three only lay out what they are given and never look at the type. The
 * extension functions at the end map each type to theme colours and to a 16 or 24 icon set.
 */
package com.syverix.designsystem.components.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppColors
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.icCheckCircle16
import com.syverix.icons._16.basic.icDeclinedFill16
import com.syverix.icons._16.basic.icInfo16
import com.syverix.icons._16.basic.icWarningAmber16
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icCheckCircle
import com.syverix.icons._24.basic.icDeclined
import com.syverix.icons._24.basic.icInfo
import com.syverix.icons._24.basic.icWarning
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

/**
 * Each icon size belongs to one layout: compact, standard and card, in that order.
 */
private val ICON_SIZE_COMPACT = AppSpacing.Size.xxs
private val ICON_SIZE_STANDARD = AppSpacing.Size.sm
private val ICON_SIZE_CARD = AppSpacing.Size.md
/**
 * Top offsets that move the compact icon, or the standard text column, down by 1dp against its
 * neighbour in a top-aligned row.
 */
private val OPTICAL_PADDING_COMPACT_ICON = 1.dp
private val OPTICAL_PADDING_STANDARD_TEXT = 1.dp

/**
 * Which parameters are shown depends on style. Compact shows only title; Standard adds text; Card
 * adds text, caption and content. For example, Warning with Compact and no icon gives the tinted
 * warning background, primary text, a warning-coloured icon and Basic16.icWarningAmber16.
 */
@Composable
fun AppAlert(
    type: AppAlertType,
    title: String,
    modifier: Modifier = Modifier,
    text: String? = null,
    caption: String? = null,
    content: (@Composable () -> Unit)? = null,
    style: AppAlertStyle = AppAlertStyle.Standard,
    icon: ImageVector? = null,
) {
    val colors = DsTheme.colors
    val background = type.background(colors)
    val textColor = type.textColor(DsTheme.colors)
    val iconColor = type.iconColor(DsTheme.colors)
    // A caller-supplied icon wins. Otherwise the default comes from the set that matches the
    // style's icon size.
    val resolvedIcon = icon ?: type.defaultIcon(style)

    when (style) {
        // text, caption and content are silently dropped in this layout.
        AppAlertStyle.Compact ->
            CompactAlert(
                modifier = modifier,
                backgroundColor = background,
                textColor = textColor,
                iconColor = iconColor,
                icon = resolvedIcon,
                title = title,
            )
        // caption and content are dropped here; only Card renders them.
        AppAlertStyle.Standard ->
            StandardAlert(
                modifier = modifier,
                backgroundColor = background,
                textColor = textColor,
                iconColor = iconColor,
                icon = resolvedIcon,
                title = title,
                text = text,
            )
        AppAlertStyle.Card ->
            CardAlert(
                modifier = modifier,
                backgroundColor = background,
                textColor = textColor,
                iconColor = iconColor,
                icon = resolvedIcon,
                title = title,
                text = text,
                caption = caption,
                content = content,
            )
    }
}

/**
 * A single row: icon, then the title in body2, with no secondary lines.
 */
@Composable
private fun CompactAlert(
    modifier: Modifier,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    icon: ImageVector,
    title: String,
) {
    // clip comes before background so the fill keeps the rounded shape. padding comes after
    // background so the inset area is tinted too.
    Row(
        modifier = modifier
            .clip(AppRadius.controlLgShape)
            .background(backgroundColor)
            .padding(AppSpacing.Core.s3),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services read only
        // the text.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(top = OPTICAL_PADDING_COMPACT_ICON)
                .size(ICON_SIZE_COMPACT),
            tint = iconColor,
        )
        // weight(1f) gives the title all the width left after the icon and spacing, so long titles
        // wrap instead of pushing the icon out.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

@Composable
private fun StandardAlert(
    modifier: Modifier,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    icon: ImageVector,
    title: String,
    text: String?,
) {
    Row(
        modifier = modifier
            .clip(AppRadius.controlLgShape)
            .background(backgroundColor)
            .padding(AppSpacing.Core.s3),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE_STANDARD),
            tint = iconColor,
        )
        // Here the text column, not the icon, gets the 1dp top offset, the reverse of the compact
        // layout.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = OPTICAL_PADDING_STANDARD_TEXT),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s1),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = textColor,
                style = MaterialTheme.appTypography.body1.medium,
            )
            // Without text the column holds only the title, and spacedBy adds no trailing gap.
            if (text != null) {
                Text(
                    text = text,
                    color = textColor,
                    style = MaterialTheme.appTypography.body2,
                )
            }
        }
    }
}

/**
 * Lays out a header row (icon beside title, optional text and optional caption) above optional
 * caller content, with s4 between the header and that content. Unlike the other layouts, it uses
 * the overlay radius rather than controlLgShape.
 */
@Composable
private fun CardAlert(
    modifier: Modifier,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    icon: ImageVector,
    title: String,
    text: String?,
    caption: String?,
    content: (@Composable () -> Unit)?,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(AppRadius.overlay))
            .background(backgroundColor)
            .padding(AppSpacing.Core.s3),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s4),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s3),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE_CARD),
                tint = iconColor,
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = AppSpacing.Core.s1),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = textColor,
                    style = MaterialTheme.appTypography.h4.bold,
                )
                if (text != null) {
                    Text(
                        text = text,
                        color = textColor,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
                if (caption != null) {
                    // The caption colour comes straight from the theme's tertiary token, not from
                    // textColor, so it does not turn negative for Negative alerts.
                    Text(
                        text = caption,
                        color = DsTheme.colors.textAndIcon.tertiary,
                        style = MaterialTheme.appTypography.captionMd,
                    )
                }
            }
        }
        // Optional extra content below the icon and texts
        content?.invoke()
    }
}

/**
 * This when has no else branch, so adding a new AppAlertType fails to compile here and in both
 * icon maps until it is mapped. Tech is drawn with the neutral tint.
 */
@Composable
@ReadOnlyComposable
private fun AppAlertType.background(colors: AppColors): Color = when (this) {
    AppAlertType.Info -> colors.background.tinted.info
    AppAlertType.Warning -> colors.background.tinted.warning
    AppAlertType.Good -> colors.background.tinted.good
    AppAlertType.Tech -> colors.background.tinted.neutral
    AppAlertType.Negative -> colors.background.tinted.negative
}

/**
 * Public and not composable, so code outside this file can reuse it with any AppColors. Only
 * Negative changes the text colour; any new type falls to primary.
 */
fun AppAlertType.textColor(colors: AppColors): Color = when (this) {
    AppAlertType.Negative -> colors.textAndIcon.negative
    else -> colors.textAndIcon.primary
}

/**
 * Falls back to textColor, so Negative icons are negative and Info, Good and Tech icons are
 * primary. Only Warning splits text and icon colours: primary text with a warning icon.
 */
fun AppAlertType.iconColor(colors: AppColors): Color = when (this) {
    AppAlertType.Warning -> colors.textAndIcon.warning
    else -> textColor(colors)
}

/**
 * Ties the default icon's set to the layout's icon size: Compact uses the 16 set, Standard and
 * Card share the 24 set.
 */
@Composable
private fun AppAlertType.defaultIcon(style: AppAlertStyle): ImageVector =
    when (style) {
        AppAlertStyle.Compact -> compactIcon()
        AppAlertStyle.Standard, AppAlertStyle.Card -> standardIcon()
    }

@Composable
private fun AppAlertType.compactIcon(): ImageVector = when (this) {
    AppAlertType.Info -> Basic16.icInfo16
    AppAlertType.Warning -> Basic16.icWarningAmber16
    AppAlertType.Good -> Basic16.icCheckCircle16
    // Tech shares the info glyph and differs from Info only by its neutral background. The 24 set
    // below does the same.
    AppAlertType.Tech -> Basic16.icInfo16
    AppAlertType.Negative -> Basic16.icDeclinedFill16
}

@Composable
private fun AppAlertType.standardIcon(): ImageVector = when (this) {
    AppAlertType.Info -> Basic24.icInfo
    AppAlertType.Warning -> Basic24.icWarning
    AppAlertType.Good -> Basic24.icCheckCircle
    AppAlertType.Tech -> Basic24.icInfo
    AppAlertType.Negative -> Basic24.icDeclined
}

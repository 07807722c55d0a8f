/*
 * Draws a full-width row with a heading title on the left and, when an action is given, a tappable
 * link-colored label with an optional icon on the right. AppSectionHeader lays out the row and
 * hands the action to SectionHeaderAction, which calls ActionIcon before or after the label
 * according to iconPosition. Colors and text styles come from DsTheme, and sizes come from spacing
 * tokens.
 */
package com.syverix.designsystem.components.sectionheader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing.Core
import com.syverix.designsystem.tokens.AppSpacing.Size
import com.syverix.typography.medium

@Composable
fun AppSectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    action: AppSectionHeaderAction? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1f gives the title all the width left after the action is measured, so a long
        // title wraps instead of pushing the action out. The heading semantics let accessibility
        // services treat it as a section heading.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .semantics { heading() },
            color = DsTheme.colors.textAndIcon.primary,
            style = DsTheme.typography.h3.medium
        )

        if (action != null) {
            SectionHeaderAction(action)
        }
    }
}

@Composable
private fun SectionHeaderAction(action: AppSectionHeaderAction) {
    // The click handler sits on the whole inner row, so the label, the icon and the gap between
    // them form one touch target.
    Row(
        modifier = Modifier
            .clickable(onClick = action.onClick),
        horizontalArrangement = Arrangement.spacedBy(
            ACTION_GAP
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = action.icon
        // The two position checks exclude each other, so a non-null icon is drawn at most once,
        // either before or after the label.
        if (icon != null && action.iconPosition == AppSectionHeaderIconPosition.Left) {
            ActionIcon(icon)
        }
        Text(
            text = action.label,
            color = DsTheme.colors.accent.link,
            style = DsTheme.typography.body2
        )
        if (icon != null && action.iconPosition == AppSectionHeaderIconPosition.Right) {
            ActionIcon(icon)
        }
    }
}

@Composable
private fun ActionIcon(icon: ImageVector) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(ACTION_ICON_SIZE),
        tint = DsTheme.colors.accent.link
    )
}

private val ACTION_ICON_SIZE: Dp = Size.xxs
private val ACTION_GAP: Dp = Core.s1

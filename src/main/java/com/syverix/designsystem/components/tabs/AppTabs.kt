/*
 * Draws a segmented tab row whose selection is held by the caller. The content lambda runs against
 * a remembered scope that gathers tab entries into its items list. Each entry is then drawn as a
 * pill inside a tinted, rounded container. An entry counts as selected when its value equals
 * `selected`, and tapping it passes that value to onSelect. Private extension properties on
 * AppTabsSize supply heights, paddings, icon sizes, shapes and text styles.
 */
package com.syverix.designsystem.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun AppTabs(
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    size: AppTabsSize = AppTabsSize.Md,
    distribution: AppTabsDistribution = AppTabsDistribution.Hug,
    content: @Composable AppTabsScope.() -> Unit,
) {
    // Tabs are collected anew on every composition.
    val scope = remember { AppTabsScopeImpl() }
    // The scope is remembered across compositions, so without this clear the entries from earlier
    // passes would stay in the list and every tab would show up repeatedly.
    scope.items.clear()
    // This must run before the Row below so that items is filled when the forEach reads it.
    scope.content()

    val containerShape = size.containerShape
    Row(
        modifier = modifier
            .background(
                color = DsTheme.colors.background.tertiary,
                shape = containerShape,
            )
            .padding(TabsContainerPadding),
        horizontalArrangement = Arrangement.spacedBy(TabsItemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tabs are drawn in the order content declared them, and any entries that share the
        // selected value all render as selected.
        scope.items.forEach { config ->
            TabItem(
                config = config,
                selected = config.value == selected,
                size = size,
                rowScope = this,
                distribution = distribution,
                onClick = { onSelect(config.value) },
            )
        }
    }
}

@Composable
private fun TabItem(
    config: TabConfig,
    selected: Boolean,
    size: AppTabsSize,
    rowScope: RowScope,
    distribution: AppTabsDistribution,
    onClick: () -> Unit,
) {
    // The disabled check comes first, so a disabled tab keeps the disabled color even when it is
    // the selected one.
    val textColor = when {
        !config.enabled -> DsTheme.colors.textAndIcon.disabled
        selected -> DsTheme.colors.textAndIcon.primary
        else -> DsTheme.colors.textAndIcon.secondary
    }

    val itemShape = size.itemShape
    val floating = DsTheme.elevation.floating

    // With Fill, every tab gets weight 1f and the row's width is split evenly among them, while
    // Hug leaves each tab at its natural width. Weight is only available inside a RowScope, which
    // is why the outer scope is passed in.
    val flexModifier = if (distribution == AppTabsDistribution.Fill) {
        with(rowScope) { Modifier.weight(1f) }
    } else {
        Modifier
    }

    // Clicks are off for the selected tab, so onSelect is not fired again for the current value,
    // and for disabled tabs. Padding comes after clickable, so the touch area includes it.
    Row(
        modifier = flexModifier
            .height(size.itemHeight)
            .then(
                if (selected) {
                    // Only the selected tab is raised, and the shadow is applied before the
                    // background so that it draws beneath the fill.
                    Modifier
                        .shadow(
                            elevation = floating.elevation,
                            shape = itemShape,
                            ambientColor = floating.color,
                            spotColor = floating.color,
                        )
                        .background(
                            color = DsTheme.colors.background.primary,
                            shape = itemShape,
                        )
                } else {
                    Modifier
                },
            )
            .clickable(
                enabled = config.enabled && !selected,
                onClick = onClick,
            )
            .padding(horizontal = size.itemPaddingX),
        horizontalArrangement = Arrangement.spacedBy(TabsItemContentGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, and takes the same tint as the
        // label.
        config.icon?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(size.iconSize),
                tint = textColor,
            )
        }

        Text(
            text = config.label,
            color = textColor,
            style = textStyle(size),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Any badge is placed after the label.
        config.badge?.invoke()
    }
}

private val AppTabsSize.itemHeight: Dp
    get() = when (this) {
        AppTabsSize.Sm -> AppSpacing.Size.sm
        AppTabsSize.Md -> AppSpacing.Size.md
        AppTabsSize.Lg -> AppSpacing.Size.lg
    }

private val AppTabsSize.itemPaddingX: Dp
    get() = when (this) {
        AppTabsSize.Sm -> AppSpacing.Core.s2
        AppTabsSize.Md -> AppSpacing.Core.s3
        AppTabsSize.Lg -> AppSpacing.Core.s4
    }

/**
 * Md and Lg share the same icon size.
 */
private val AppTabsSize.iconSize: Dp
    get() = when (this) {
        AppTabsSize.Sm -> AppSpacing.Size.xxs
        AppTabsSize.Md -> AppSpacing.Size.sm
        AppTabsSize.Lg -> AppSpacing.Size.sm
    }

/**
 * The container's radius is one step larger than the item's at each size, for example controlMd
 * against controlSm at Sm, so the pills nest inside it.
 */
private val AppTabsSize.containerShape: Shape
    get() = when (this) {
        AppTabsSize.Sm -> AppRadius.controlMdShape
        AppTabsSize.Md -> AppRadius.controlLgShape
        AppTabsSize.Lg -> AppRadius.controlLgShape
    }

private val AppTabsSize.itemShape: Shape
    get() = when (this) {
        AppTabsSize.Sm -> AppRadius.controlSmShape
        AppTabsSize.Md -> AppRadius.controlMdShape
        AppTabsSize.Lg -> AppRadius.controlMdShape
    }

@Composable
private fun textStyle(size: AppTabsSize): TextStyle = when (size) {
    AppTabsSize.Sm -> MaterialTheme.appTypography.captionMd
    AppTabsSize.Md -> MaterialTheme.appTypography.body2.medium
    AppTabsSize.Lg -> MaterialTheme.appTypography.body1.medium
}

/**
 * This insets the pills from the container edge. The spacing between tabs is s0.
 */
private val TabsContainerPadding = AppSpacing.Core.s1

private val TabsItemSpacing = AppSpacing.Core.s0

private val TabsItemContentGap = AppSpacing.Core.s1

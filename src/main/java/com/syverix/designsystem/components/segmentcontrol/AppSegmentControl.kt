package com.syverix.designsystem.components.segmentcontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.medium
import kotlinx.collections.immutable.ImmutableList

@Composable
public fun AppSegmentControl(
    segments: ImmutableList<AppSegmentItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    type: SegmentControlType = SegmentControlType.Fixed,
    style: SegmentControlStyle = SegmentControlStyle.Primary,
    enabled: Boolean = true,
) {
    // Must run before segments.first() below, which would throw on an empty list.
    require(segments.isNotEmpty()) { "AppSegmentControl requires at least one segment" }
    // There is no "nothing selected" state. Exactly one valid index is always highlighted.
    require(selectedIndex in segments.indices) {
        "selectedIndex=$selectedIndex out of segments.indices=${segments.indices}"
    }

    // Validation #1: всі сегменти мають однакову конфігурацію
    val configuration = segments.first().configuration
    // Every slot takes its height and indicator zone from this one configuration. Mixing
    // configurations would draw some items with the wrong content.
    require(segments.all { it.configuration == configuration }) {
        "All segments must share the same Configuration (label/icon presence)"
    }

    // Validation #2: для Secondary не підтримується Icon-only (зі специфікації)
    require(
        !(style == SegmentControlStyle.Secondary &&
                configuration == SegmentConfiguration.IconOnly),
    ) { "SegmentControlStyle.Secondary does not support Icon-only items (per spec)" }

    // alpha is applied before background, so the disabled 0.4 opacity fades the background, the
    // segments and the divider together.
    Column(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.4f) // opacity Disabled
            .background(DsTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Для каждого индекса — обработчик клика; повторный клик по выбранному сегменту игнорируется.
        val onSegmentClick: (Int) -> () -> Unit = remember(selectedIndex, onSelect) {
            { index -> { if (index != selectedIndex) onSelect(index) } }
        }

        when (type) {
            // SegmentControlType.Fixed: рівномірно ділить доступну ширину.
            SegmentControlType.Fixed -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) on every slot splits the row evenly. For example, 4 segments in a
                    // 360dp row get 90dp each. A label longer than that is cut to one line, not
                    // widened.
                    segments.forEachIndexed { index, item ->
                        SegmentSlot(
                            item = item,
                            configuration = configuration,
                            style = style,
                            selected = index == selectedIndex,
                            enabled = enabled,
                            onClick = onSegmentClick(index),
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }

            // SegmentControlType.Scrollable: ширина слота зависит от контента.
            SegmentControlType.Scrollable -> {
                // Inside horizontalScroll the row has unbounded width, so weight cannot be used
                // here. Slots grow with their content from the 88dp minimum.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    segments.forEachIndexed { index, item ->
                        SegmentSlot(
                            item = item,
                            configuration = configuration,
                            style = style,
                            selected = index == selectedIndex,
                            enabled = enabled,
                            onClick = onSegmentClick(index),
                            modifier = Modifier.widthIn(min = SCROLLABLE_SEGMENT_MIN_WIDTH).width(IntrinsicSize.Max),
                        )
                    }
                }
            }
        }

        // Разделитель под control: Border/Default.
        HorizontalDivider(thickness = AppSpacing.Divider.default, color = DsTheme.colors.border.default)
    }
}

// ----------------------------------------------------------------------

@Composable
private fun SegmentSlot(
    item: AppSegmentItem,
    configuration: SegmentConfiguration,
    style: SegmentControlStyle,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Secondary — фон на контейнере выбранного слота (Variable/Tertiary). Primary — без фона.
    val backgroundColor = if (selected && style == SegmentControlStyle.Secondary) {
        // Secondary marks the selection only with this fill. IndicatorSlot draws no line for it.
        DsTheme.colors.background.tertiary
    } else {
        Color.Transparent
    }

    // Цвет контента: Brand/Primary для активного, TextAndIcon/Secondary для неактивного.
    val contentColor = if (selected) DsTheme.colors.accent.primary else DsTheme.colors.textAndIcon.secondary

    // Height comes only from configuration, never from content, so all slots in a row line up.
    // When enabled is false the slot ignores taps but still announces the Tab role.
    Column(
        modifier =
            modifier
                .height(configuration.height)
                .background(backgroundColor)
                .clickable(
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Контент прижат к индикаторной зоне (нижней части ячейки): top — гибкий,
        // bottom — фиксированный slot → контент висит над индикатором, не прилипает к верху.
        Spacer(Modifier.weight(1f))
        // This inner padding counts toward a scrollable slot's width. In Fixed it only narrows the
        // space left for the label.
        Column(
            modifier =
                Modifier.padding(horizontal = AppSpacing.Core.s4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SegmentContent(
                item = item,
                configuration = configuration,
                color = contentColor,
            )
        }

        // Индикаторная зона резервируется всегда. Контейнер индикатора = full-width слота,
        // line — с горизонтальными отступами INDICATOR_INSET. Active → Brand/Primary (только Primary);
        // неактивные — пустая зона той же высоты.
        IndicatorSlot(configuration, style, selected)
    }
}

// ----------------------------------------------------------------------

@Composable
private fun SegmentContent(
    item: AppSegmentItem,
    configuration: SegmentConfiguration,
    color: androidx.compose.ui.graphics.Color,
) {
    // What is drawn follows the shared configuration, not which fields the item has set.
    when (configuration) {
        SegmentConfiguration.LabelAndIcon -> {
            // A null icon is silently skipped, but the gap below is still added, so the label
            // keeps the same position.
            item.icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = item.contentDescription,
                    modifier = Modifier.size(AppSpacing.Size.sm),
                    tint = color,
                )
            }
            Spacer(Modifier.height(LABEL_ICON_GAP))
            // A null label becomes an empty string, so the text line still takes its height.
            Text(
                text = item.label.orEmpty(),
                color = color,
                maxLines = 1,
                style = DsTheme.typography.body2.medium,
            )
        }

        SegmentConfiguration.LabelOnly -> {
            Text(
                text = item.label.orEmpty(),
                color = color,
                maxLines = 1,
                style = DsTheme.typography.body2.medium,
            )
        }

        SegmentConfiguration.IconOnly -> {
            // With a null icon this slot is empty yet still clickable.
            item.icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = item.contentDescription,
                    modifier = Modifier.size(AppSpacing.Size.sm),
                    tint = color,
                )
            }
        }
    }
}

// ======================================================================
// IndicatorSlot — отдельный Composable-«слот» под контент с гарантированной
// высотой configuration.indicatorSlot. Если внутри заполнен — рисуется active line,
// если нет — пустой плейсхолдер той же высоты.
// Container = full-width слота. Line = container с отступами INDICATOR_INSET слева/справа.
// Corners: TL/TR = INDICATOR_TOP_CORNER (pill-style top), BL/BR = 0dp.
// ======================================================================
@Composable
private fun IndicatorSlot(
    configuration: SegmentConfiguration,
    style: SegmentControlStyle,
    selected: Boolean,
) {
    // The zone is always the full configuration.indicatorSlot height, even with no line inside.
    // Selected and unselected slots therefore stay the same height, and content does not jump when
    // selection moves. BottomCenter places the line on the bottom edge.
    Box(
        modifier = Modifier.fillMaxWidth().height(configuration.indicatorSlot),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Только активная индикаторная полоска — на Primary; неактивные остаются пустыми.
        if (style == SegmentControlStyle.Primary && selected) {
            // Padding comes before height, clip and background, so the drawn line is inset. A slot
            // at the 88dp scrollable minimum gets an 84dp line.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = INDICATOR_INSET)
                        .height(INDICATOR_HEIGHT)
                        .clip(
                            RoundedCornerShape(
                                topStart = INDICATOR_TOP_CORNER,
                                topEnd = INDICATOR_TOP_CORNER,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp,
                            ),
                        ).background(DsTheme.colors.accent.primary),
            )
        }
    }
}

// ======================================================================
// Constants — размеры, без magic numbers в коде.
// ======================================================================

private val LABEL_ICON_HEIGHT = 64.dp // Label&Icon final height
private val LABEL_ICON_GAP = 2.dp // gap между иконкой и текстом в Label&Icon

private val LABEL_ICON_BOTTOM_SLOT = 8.dp // bottom-зона для LabelAndIcon
private val LABEL_ONLY_BOTTOM_SLOT = 14.dp // bottom-зона для LabelOnly
private val INDICATOR_HEIGHT = 3.dp // line thickness

/**
 * Slot height and indicator zone per configuration: Label&Icon has its own height, the others
 * take 48 dp.
 */
private val SegmentConfiguration.height: Dp
    get() = if (this == SegmentConfiguration.LabelAndIcon) LABEL_ICON_HEIGHT else AppSpacing.Core.s12
private val SegmentConfiguration.indicatorSlot: Dp
    get() = if (this == SegmentConfiguration.LabelAndIcon) LABEL_ICON_BOTTOM_SLOT else LABEL_ONLY_BOTTOM_SLOT
/**
 * Applied on each side, so the line is 4dp narrower than the slot.
 */
private val INDICATOR_INSET = 2.dp // горизонтальный padding контейнера — line width auto = Container − 4dp
private val INDICATOR_TOP_CORNER = 100.dp // pill-style top corners (clamped к height/2 = full rounding)

// Минимальная ширина сегмента в SegmentControlType.Scrollable. Нужна чтобы ячейки
// имели предсказуемый размер при горизонтальной прокрутке; в Fixed-режиме
// ширину считает weight(1f).
private val SCROLLABLE_SEGMENT_MIN_WIDTH = 88.dp

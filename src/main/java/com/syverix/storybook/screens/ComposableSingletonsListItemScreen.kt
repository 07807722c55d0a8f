/*
 * Provides storybook samples of AppListItem in its configurations: text-only rows, trailing text,
 * icons, avatar and image, badge, disabled state and vertical alignment. Each sample is a
 * `@Composable () -> Unit` value that a screen can invoke to render a group of rows. Some values
 * only wrap separate demo composables so that they can be passed around the same way.
 * `appBadgeDemo` is itself used as slot content by `messagesListItem`. Every `onClick` here is an
 * empty lambda, so rows react visually but trigger nothing.
 */
package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import com.syverix.designsystem.components.badge.AppBadge
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemAlignment
import com.syverix.designsystem.components.listitem.AppListItemLeading
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.IcAdd
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.icons._24.basic.IcBookmark
import com.syverix.icons._24.basic.IcCheckCircle

/**
 * Four rows that each add one text element: title alone, then subtitle, then overline, then a
 * chevron with no other slots, so each element's effect on layout can be seen in isolation.
 */
internal val basicListItems: @Composable () -> Unit = {
    AppListItem(
        title = "Только title",
        onClick = {},
    )
    AppListItem(
        title = "Title + subtitle",
        subtitle = "Вторая строка",
        onClick = {},
    )
    AppListItem(
        title = "Title + subtitle + overline",
        subtitle = "Описание под заголовком",
        overline = "OVERLINE",
        onClick = {},
    )
    AppListItem(
        title = "Со стрелкой ›",
        chevron = true,
        onClick = {},
    )
}

/**
 * The second row combines trailing text with a chevron and a subtitle, showing how the trailing
 * slot and the chevron share the right edge.
 */
internal val trailingTextListItems: @Composable () -> Unit = {
    AppListItem(
        title = "Цена",
        trailing = AppListItemTrailing.Text("12 500 ₽"),
        onClick = {},
    )
    AppListItem(
        title = "Дата",
        subtitle = "Опубликовано вчера",
        trailing = AppListItemTrailing.Text("18:42"),
        chevron = true,
        onClick = {},
    )
}

/**
 * Leading and trailing slots take separate types, `AppListItemLeading.Icon` and
 * `AppListItemTrailing.Icon`, so the same icon value cannot be placed in either slot without
 * choosing its wrapper.
 */
internal val iconListItems: @Composable () -> Unit = {
    // Leading icon + trailing icon одновременно, без chevron
    AppListItem(
        title = "Leading + trailing icon",
        leading = AppListItemLeading.Icon(Basic24.IcCheckCircle),
        trailing = AppListItemTrailing.Icon(ArrowsAndActions24.IcAdd),
        onClick = {},
    )
    AppListItem(
        title = "Leading icon + chevron",
        subtitle = "Тап ведёт на следующий экран",
        leading = AppListItemLeading.Icon(Basic24.IcBookmark),
        chevron = true,
        onClick = {},
    )
}

/**
 * The trailing `IconButton` has its own `onClick` and `contentDescription`, separate from the
 * row's `onClick`. The second row passes `url = null` to the image leading slot.
 */
internal val avatarListItem: @Composable () -> Unit = {
    AppListItem(
        title = "John Doe",
        subtitle = "@johndoe",
        leading = AppListItemLeading.Avatar(text = "JD"),
        trailing = AppListItemTrailing.IconButton(
            image = ArrowsAndActions24.IcClose,
            contentDescription = "Remove",
            onClick = {},
        ),
        onClick = {},
    )
    AppListItem(
        title = "Image leading 56×56",
        subtitle = "ContentScale.Crop · radius/2 = 8dp",
        leading = AppListItemLeading.Image(url = null),
        chevron = true,
        onClick = {},
    )
}

/**
 * These one-line wrappers turn the demo functions into values of the same type as the other
 * samples, so a screen can treat them uniformly.
 */
internal val radioGroupDemo: @Composable () -> Unit = { RadioGroupDemo() }
internal val checkboxGroupDemo: @Composable () -> Unit = { CheckboxGroupDemo() }
internal val switchGroupDemo: @Composable () -> Unit = { SwitchGroupDemo() }
internal val trailingControlsDemo: @Composable () -> Unit = { TrailingControlsDemo() }
internal val accordionDemo: @Composable () -> Unit = { AccordionDemo() }

// AppBadge(Negative, Xs, value=5) для trailing-demo.
internal val appBadgeDemo: @Composable () -> Unit = {
    AppBadge(
        type = com.syverix.designsystem.components.badge.AppBadgeType.Negative,
        size = com.syverix.designsystem.components.badge.AppBadgeSize.Xs,
        counter = 5,
    )
}

/**
 * The counter of 5 in `appBadgeDemo` and the number in this subtitle are set independently, so
 * changing one does not update the other.
 */
internal val messagesListItem: @Composable () -> Unit = {
    AppListItem(
        title = "Сообщения",
        subtitle = "У вас 5 новых",
        leading = AppListItemLeading.Icon(Basic24.IcBookmark),
        trailing = AppListItemTrailing.Badge(content = appBadgeDemo),
        chevron = true,
        onClick = {},
    )
}

/**
 * Both rows still receive an `onClick`; only `enabled = false` changes their state. Both rows use
 * `enabled = false`, so the disabled state can be compared across icon, text, chevron and checkbox
 * leading content.
 */
internal val disabledListItem: @Composable () -> Unit = {
    AppListItem(
        title = "Недоступно",
        subtitle = "Серый текст, серая иконка, ripple подавлен",
        leading = AppListItemLeading.Icon(Basic24.IcCheckCircle),
        trailing = AppListItemTrailing.Text("12 500 ₽"),
        chevron = true,
        onClick = {},
        enabled = false,
    )
    AppListItem(
        title = "Disabled checkbox",
        leading = AppListItemLeading.Checkbox(checked = true),
        enabled = false,
        onClick = {},
    )
}

// Длинный subtitle (~2 строки) сравнивается с Center/Top для визуальной верификации:
// в Center иконка центрируется по всему стеку, в Top — выравнивается с overline (wrap+4dp).
private val alignmentSubtitle = "Длинный подзаголовок, который занимает две строки и показывает, как ведёт себя выравнивание"

/**
 * Apart from the title, the two rows differ only in `alignment`, so any difference in icon
 * position comes from that parameter alone.
 */
internal val alignmentListItems: @Composable () -> Unit = {
    AppListItem(
        title = "Center (default) — иконка по центру стека",
        subtitle = alignmentSubtitle,
        overline = "OVERLINE",
        leading = AppListItemLeading.Icon(Basic24.IcCheckCircle),
        alignment = AppListItemAlignment.Center,
        onClick = {},
    )
    AppListItem(
        title = "Top — иконка по верху overline (spec §3 wrap +4dp)",
        subtitle = alignmentSubtitle,
        overline = "OVERLINE",
        leading = AppListItemLeading.Icon(Basic24.IcCheckCircle),
        alignment = AppListItemAlignment.Top,
        onClick = {},
    )
}

/*
 * Builds a scrolling showcase screen of the design-system buttons. ButtonsScreen stacks a title, a
 * description and four titled sections split by dividers, and each section is drawn by its own
 * composable. The default and icon sections walk SIZES twice, once per ButtonForm, and hand each
 * size to ButtonPairsGrid or IconButtonRow, which loop over every ButtonType or IconButtonType
 * entry. Some of these composables emit their children straight into ButtonsScreen's Column, so
 * its 24dp spacing falls between those children too. Every click handler is empty, so no button
 * changes any state.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.buttons.AppIconButton
import com.syverix.designsystem.components.buttons.ButtonStackLayout
import com.syverix.designsystem.components.buttons.IconButtonType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.typography.bold
import com.syverix.typography.medium

/**
 * Label and size pairs, in display order. The default and icon sections each loop over this list
 * twice, so adding an entry adds a row group in four places.
 */
val SIZES = listOf(
    "XS (32)" to ButtonSize.XS,
    "SM (40)" to ButtonSize.SM,
    "MD (48)" to ButtonSize.MD,
    "LG (56)" to ButtonSize.LG,
)

@Composable
fun ButtonsScreen() {
    // Modifier order matters here. The background fills the whole viewport because it comes before
    // scrolling. The padding comes after verticalScroll, so it sits inside the scrolled content
    // and moves with it. spacedBy(24.dp) puts a gap between every direct child, including the ones
    // that DefaultButtonSection and IconButtonSection emit without a wrapping Column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.primary)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            "Button",
            style = DsTheme.typography.h1.bold,
            color = DsTheme.colors.textAndIcon.primary,
        )
        Text(
            "Формы кнопок выбирайте исходя из контекста задачи",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        SectionTitle("Default Button")
        // This emits labels, rows and spacers straight into this Column, so the 24dp gaps stack
        // with its own spacers. For example, from the last button row of one size to the next size
        // label is 24 + 8 + 24 + 12 + 24 = 92dp.
        DefaultButtonSection()

        HorizontalDivider()

        SectionTitle("2-line CTA (Subtitle, LG only)")
        // This section wraps its content in its own Column, so its children use 12dp spacing and
        // the whole section counts as one child here.
        SubtitleSection()

        HorizontalDivider()

        SectionTitle("Icon Button")
        IconButtonSection()

        HorizontalDivider()

        SectionTitle("Button Group")
        ButtonGroupSection()

        // Together with the 24dp gap before it and the 24dp bottom padding, this leaves 80dp below
        // the last section.
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun ButtonGroupSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        AppButtonStack {
            AppButton(text = "Button", onClick = {})
            AppButton(text = "Button", onClick = {})
        }

        // The toggle gets checked = true and an empty callback, so it always renders checked on
        // this screen.
        AppButtonStack(layout = ButtonStackLayout.Horizontal) {
            // ToggleButton (selected) + обычный Button
            AppToggleButton(label = "Toggle", checked = true, onCheckedChange = {})
            AppButton(text = "Button", onClick = {})
        }

        AppButtonStack(layout = ButtonStackLayout.HorizontalReverse) {
            // ToggleButton (selected) + обычный Button в reverse layout
            AppToggleButton(label = "Toggle", checked = true, onCheckedChange = {})
            AppButton(text = "Button", onClick = {})
        }

        AppButtonStack {
            // Button (primary, subtitle "Button") + SUCCESS action
            AppButton(text = "Button", subtitle = "Button", onClick = {})
            AppButton(text = "Button", onClick = {}, type = ButtonType.Primary)
        }

        AppButtonStack {
            // Button (primary, subtitle "Button") + Action (secondary)
            AppButton(text = "Button", subtitle = "Button", onClick = {})
            AppButton(text = "Button", onClick = {}, type = ButtonType.Secondary)
        }
    }
}

@Composable
fun ButtonPairsGrid(size: ButtonSize, form: ButtonForm) {
    // chunked(2) puts at most two button types in each Row. With an odd number of entries, the
    // last Row holds one type; for example, five types give rows of 2, 2 and 1.
    ButtonType.entries.chunked(2).forEach { rowTypes ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each type in the row adds an enabled button and a disabled button. A full row
            // therefore holds four buttons of equal width (weight 1f each), while a one-type row
            // holds two buttons at half width each.
            rowTypes.forEach { type ->
                AppButton(
                    text = "Action",
                    onClick = {},
                    modifier = Modifier.weight(1f),
                    type = type,
                    size = size,
                    form = form,
                    enabled = true,
                )
                AppButton(
                    text = "Action",
                    onClick = {},
                    modifier = Modifier.weight(1f),
                    type = type,
                    size = size,
                    form = form,
                    enabled = false,
                )
            }
        }
        // This Spacer is emitted into the caller's layout rather than into the Row, so in
        // ButtonsScreen the parent's 24dp gaps also apply on both sides of it.
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun DefaultButtonSection() {
    SubsectionLabel("Square — enabled / disabled pairs")
    // Each Pair is split into its display label and its ButtonSize. Only the size reaches the
    // buttons.
    SIZES.forEach { (label, size) ->
        SizeLabel(label)
        ButtonPairsGrid(size = size, form = ButtonForm.Square)
        Spacer(Modifier.height(12.dp))
    }
    Spacer(Modifier.height(8.dp))
    SubsectionLabel("Rounded — enabled / disabled pairs")
    SIZES.forEach { (label, size) ->
        SizeLabel(label)
        ButtonPairsGrid(size = size, form = ButtonForm.Rounded)
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun IconButtonSection() {
    // The same icon is reused for every size, form and enabled state, so the rows differ only in
    // those parameters.
    val icon = ArrowsAndActions24.IcClose
    SubsectionLabel("Square — enabled / disabled pairs")
    SIZES.forEach { (label, size) ->
        SizeLabel(label)
        IconButtonRow(icon = icon, size = size, form = ButtonForm.Square, enabled = true)
        Spacer(Modifier.height(4.dp))
        // The disabled row sits under the enabled row of the same size and form, 4dp below it, so
        // the two states can be compared.
        IconButtonRow(icon = icon, size = size, form = ButtonForm.Square, enabled = false)
        Spacer(Modifier.height(12.dp))
    }
    Spacer(Modifier.height(8.dp))
    SubsectionLabel("Rounded — enabled / disabled pairs")
    SIZES.forEach { (label, size) ->
        SizeLabel(label)
        IconButtonRow(icon = icon, size = size, form = ButtonForm.Rounded, enabled = true)
        Spacer(Modifier.height(4.dp))
        IconButtonRow(icon = icon, size = size, form = ButtonForm.Rounded, enabled = false)
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun SubtitleSection() {
    val title = "Применить"
    val subtitle = "4 762 объявления"
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The label text describes the expected look; nothing in this composable enforces those
        // measurements.
        SubsectionLabel("Height stays 56dp · label 16 / subtitle 12 · same colour")

        // Default (no icon) — Primary
        AppButton(
            text = title,
            subtitle = subtitle,
            onClick = {},
            type = ButtonType.Primary,
            size = ButtonSize.LG,
            modifier = Modifier.fillMaxWidth(),
        )

        // Default — Secondary
        AppButton(
            text = "Получить",
            subtitle = "бесплатно",
            onClick = {},
            type = ButtonType.Secondary,
            size = ButtonSize.LG,
            modifier = Modifier.fillMaxWidth(),
        )

        // 2-line + leading icon
        AppButton(
            text = "Показать",
            subtitle = "156 вариантов",
            onClick = {},
            type = ButtonType.Outlined,
            size = ButtonSize.LG,
            icon = ArrowsAndActions24.IcClose,
            modifier = Modifier.fillMaxWidth(),
        )

        // Disabled
        AppButton(
            text = "Disabled",
            subtitle = "недоступно",
            onClick = {},
            type = ButtonType.Primary,
            size = ButtonSize.LG,
            enabled = false,
            modifier = Modifier.fillMaxWidth(),
        )

        // The button that follows passes a subtitle together with ButtonSize.MD. Whether the
        // subtitle is drawn is decided inside AppButton, and this entry exists to show that
        // outcome.
        SubsectionLabel("Subtitle ignored on non-LG / non-square / unsupported type:")
        // Same props as above would render 2-line, but size MD disables it
        AppButton(
            text = "MD ignores subtitle",
            subtitle = "не отрисуется",
            onClick = {},
            type = ButtonType.Primary,
            size = ButtonSize.MD,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun IconButtonRow(
    icon: ImageVector,
    size: ButtonSize,
    form: ButtonForm,
    enabled: Boolean,
) {
    // All IconButtonType entries go in one Row with no wrapping. Horizontal scrolling keeps any
    // that don't fit reachable. Each Row remembers its own scroll state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Buttons appear in the declaration order of IconButtonType, so reordering the enum
        // reorders this row.
        IconButtonType.entries.forEach { type ->
            AppIconButton(
                icon = icon,
                onClick = {},
                type = type,
                size = size,
                form = form,
                enabled = enabled,
            )
        }
    }
}

@Composable
fun SizeLabel(label: String) {
    // This is the small caption above each size group. The 4dp bottom padding is added on top of
    // any spacing the parent applies.
    Text(
        label,
        style = DsTheme.typography.caption,
        color = DsTheme.colors.textAndIcon.secondary,
        modifier = Modifier.padding(bottom = 4.dp),
    )
}

@Composable
fun SubsectionLabel(label: String) {
    // This heading opens a form group or a subsection. Its 8dp bottom padding is added to the
    // parent's spacing.
    Text(
        label,
        style = DsTheme.typography.body2.medium,
        color = DsTheme.colors.textAndIcon.secondary,
        modifier = Modifier.padding(bottom = 8.dp),
    )
}

/**
 * A button that stays pressed: checked shows it as Primary, unchecked as Secondary, and a tap
 * reports the flipped value.
 */
@Composable
fun AppToggleButton(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The toggle holds no state of its own; the caller must store checked and pass it back. For
    // example, checked = true renders Primary, and a tap calls onCheckedChange(false). With the
    // empty callbacks used above, the look never changes.
    AppButton(
        text = label,
        onClick = { onCheckedChange(!checked) },
        type = if (checked) ButtonType.Primary else ButtonType.Secondary,
    )
}

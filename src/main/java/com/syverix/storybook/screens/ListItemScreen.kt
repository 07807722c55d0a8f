/*
 * Builds a scrollable storybook screen that shows AppListItem in many layout variants: one-line
 * and two-line rows, leading icons, avatars and images, selection controls, trailing text and
 * controls, disabled rows and title alignment. Each variant sits in a titled group from
 * ListItemGroupSection, and the groups stack in one vertical column under a header block. Static
 * rows pass no-op click handlers. The interactive demos keep their own remembered state and redraw
 * their rows when a click changes that state. The state lasts only while the demo stays in
 * composition, so leaving the screen resets every demo to its starting values.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemAlignment
import com.syverix.designsystem.components.listitem.AppListItemLeading
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icBookmark
import com.syverix.icons._24.basic.icMyRoom
import com.syverix.icons._24.basic.icSound
import com.syverix.icons._24.basic.icUser
import com.syverix.storybook.R
import com.syverix.typography.bold

/**
 * Полный preview-harness для `AppListItem` per `list-item-spec.md`.
 */
@Composable
internal fun ListItemScreen() {
    // The background comes before verticalScroll in the modifier chain, so it covers the
    // screen-sized viewport rather than scrolling with the content; 8dp separates the header block
    // from each group and the groups from each other.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(DsTheme.colors.surface.primary)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the header gets horizontal padding; the groups below are left unpadded so their
        // rows span the full width, as the header text describes.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("AppListItem", style = DsTheme.typography.h2)
            Text(
                "MDSL molecule — 2 types (1 str / 2+ str) × 8 leading × 8 trailing × Disabled. " +
                    "Per `list-item-spec.md`. Full-width rows, ripple на каждой.",
                style = DsTheme.typography.body2,
                color = DsTheme.colors.textAndIcon.secondary,
            )
            HorizontalDivider()
        }

        // Pairs a title-only row with a title-plus-subtitle row so the one-line and two-line
        // heights can be compared directly.
        ListItemGroupSection("Базовые примеры (Figma `6054:10716`)") {
            AppListItem(title = "Основной контент", onClick = {})
            AppListItem(title = "Основной контент", subtitle = "Дополнительный контент", onClick = {})
        }

        ListItemGroupSection("Trailing text (Q9: Body 1 Regular Secondary)") {
            AppListItem(title = "Расшаренный контент", trailing = AppListItemTrailing.Text("23 500"), onClick = {})
        }

        ListItemGroupSection("С иконками (24×24)") {
            AppListItem(
                title = "Главная",
                leading = AppListItemLeading.Icon(Basic24.icUser),
                onClick = {},
            )
            AppListItem(
                title = "Моя комната",
                subtitle = "Август 1992, спальня с окнами на лес",
                leading = AppListItemLeading.Icon(Basic24.icMyRoom),
                onClick = {},
            )
        }

        ListItemGroupSection("С аватарами / изображениями") {
            // The avatar receives the same text as the title; what it draws from that text is
            // decided inside AppListItemLeading.Avatar.
            AppListItem(
                title = "Иван",
                subtitle = "Привет! Как дела?",
                leading =
                    AppListItemLeading.Avatar(
                        text = "Иван",
                        contentDescription = "Аватар",
                    ),
                onClick = {},
            )
            // Passes a null url to show the image slot with no source, and this is the only row on
            // the screen that sets an overline.
            AppListItem(
                title = "ForestWhisper",
                subtitle = "Август 1992, спальня с окнами на лес",
                leading =
                    AppListItemLeading.Image(
                        url = null,
                        contentDescription = "Обложка",
                    ),
                overline = "Настоящий автор",
                onClick = {},
            )
        }

        ListItemGroupSection("С радиокнопками (Q3: тап по строке = toggle leading)") {
            RadioGroupDemo()
        }

        ListItemGroupSection("С чекбоксами") {
            CheckboxGroupDemo()
        }

        ListItemGroupSection("С переключателями (Switch)") {
            SwitchGroupDemo()
        }

        ListItemGroupSection("Trailing controls (Q16: own 48×48 touch)") {
            TrailingControlsDemo()
        }

        ListItemGroupSection("Accordion (Q15: tap row toggles)") {
            AccordionDemo()
        }

        ListItemGroupSection("Badge (decorative)") {
            AppListItem(
                title = "Звуки книги",
                subtitle = "Приглушённые",
                leading =
                    AppListItemLeading.Icon(image = Basic24.icSound),
                onClick = {},
            )
        }

        ListItemGroupSection("Disabled (Q4: вся строка)") {
            // Both disabled rows still pass onClick, so the disabled look comes from enabled =
            // false alone; the second row also fills the leading and trailing slots to show the
            // disabled state across all of them.
            AppListItem(title = "Основной контент", onClick = {}, enabled = false)
            AppListItem(
                title = "Биометрия",
                subtitle = "Недоступно на этом устройстве",
                leading = AppListItemLeading.Icon(Basic24.icUser),
                trailing = AppListItemTrailing.Switch(checked = false, onCheckedChange = {}),
                enabled = false,
                onClick = {},
            )
        }

        ListItemGroupSection("Multi-line + alignment (Q5)") {
            AppListItem(
                title = "Длинное название книги, которое занимает несколько строк",
                trailing = AppListItemTrailing.Text("9 980"),
                onClick = {},
            )
            // This row repeats the previous one except that it forces Top alignment, while the
            // first uses AppListItem's default; with the title wrapping, the pair shows where the
            // trailing "9 980" lands in each case.
            AppListItem(
                title = "Длинное название книги, которое занимает несколько строк",
                trailing = AppListItemTrailing.Text("9 980"),
                alignment = AppListItemAlignment.Top,
                subtitle = null,
                onClick = {},
            )
        }
    }
}

// ─── Helpers ────────────────────────────────────────────────────────────────

@Composable
private fun ListItemGroupSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // Only the group title is padded; content() is drawn edge to edge, and 4dp separates the title
    // from the first row.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = title,
            style = DsTheme.typography.h4.bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        content()
    }
}

@Composable
internal fun RadioGroupDemo() {
    // Holds the index of the chosen option, starting at 0 so "Опция А" begins selected; a single
    // int rather than a flag per row guarantees that exactly one radio is on.
    var selected by remember { mutableIntStateOf(0) }
    Column(verticalArrangement = Arrangement.Top) {
        // A row's radio is on only when its index equals selected, and tapping a row sets selected
        // to that index, so tapping the chosen row changes nothing and the choice can never be
        // cleared. Example: tap "Опция В", selected becomes 2, the third radio turns on and the
        // first turns off.
        listOf("Опция А", "Опция Б", "Опция В").forEachIndexed { i, label ->
            AppListItem(
                title = label,
                leading = AppListItemLeading.Radio(selected = selected == i),
                onClick = { selected = i },
            )
        }
    }
}

@Composable
internal fun CheckboxGroupDemo() {
    // Two independent flags allow any mix of checked boxes; Apple starts checked and Banana
    // unchecked.
    var apple by remember { mutableStateOf(true) }
    var banana by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        // The leading checkbox gets no callback of its own, so the row's onClick is the only thing
        // that inverts the flag.
        AppListItem(
            title = "Apple",
            leading = AppListItemLeading.Checkbox(checked = apple),
            onClick = { apple = !apple },
        )
        AppListItem(
            title = "Banana",
            leading = AppListItemLeading.Checkbox(checked = banana),
            onClick = { banana = !banana },
        )
    }
}

@Composable
internal fun SwitchGroupDemo() {
    // The same pattern as the checkboxes applies: the leading switches have no callback and a row
    // click flips its flag, with notifications starting on and darkTheme off.
    var notifications by remember { mutableStateOf(true) }
    var darkTheme by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        AppListItem(
            title = "Уведомления",
            subtitle = "Push-сообщения и e-mail",
            leading = AppListItemLeading.Switch(checked = notifications),
            onClick = { notifications = !notifications },
        )
        AppListItem(
            title = "Тёмная тема",
            leading = AppListItemLeading.Switch(checked = darkTheme),
            onClick = { darkTheme = !darkTheme },
        )
    }
}

@Composable
internal fun TrailingControlsDemo() {
    // One shared state: the trailing switch shows it, the icon button toggles it.
    var switchOn by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        // The row's onClick does nothing; only the switch's onCheckedChange writes switchOn, and
        // it stores the value it receives rather than inverting the current one.
        AppListItem(
            title = "Trailing switch (своё действие)",
            subtitle = "Тап по строке — main action; тап по switch — toggle",
            onClick = {},
            trailing =
                AppListItemTrailing.Switch(
                    checked = switchOn,
                    onCheckedChange = { switchOn = it },
                ),
        )
        // The icon button flips the same switchOn, so tapping it changes the switch in the row
        // above. Starting from false, one tap sets true and the first row's switch appears
        // checked.
        AppListItem(
            title = "Trailing icon button",
            subtitle = "♥ — своё действие, тап по строке не пробрасывает",
            onClick = {},
            trailing =
                AppListItemTrailing.IconButton(
                    image = Basic24.icBookmark,
                    onClick = { switchOn = !switchOn },
                    contentDescription = "Favourite",
                ),
        )
    }
}

@Composable
internal fun AccordionDemo() {
    // expanded drives both the subtitle text and the Accordion indicator, so the two cannot
    // disagree. A tap on the row flips it, and the subtitle text is the only content that changes.
    var expanded by remember { mutableStateOf(false) }
    AppListItem(
        title = "Подробнее",
        subtitle = if (expanded) "Раскрыто (тап скрывает)" else "Свёрнуто (тап раскрывает)",
        trailing = AppListItemTrailing.Accordion(expanded = expanded),
        onClick = { expanded = !expanded },
    )
}

/*
 * Builds a scrollable Compose demo page showing AppDivider in horizontal, vertical and list
 * layouts. DividersScreen puts every title, label, divider and sample row into one outer Column,
 * so its 24dp spacing falls between all of them. The vertical examples place the divider between
 * two equally weighted boxes in a 48dp Row. The list example stacks ListItem rows and dividers
 * with no gaps. SubLabel and ListItem are small text helpers that read their styles from DsTheme.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.divider.AppDivider
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold
import com.syverix.typography.medium

/**
 * Demo-экран для AppDivider.
 *
 * AppDivider — тонкая разделительная линия. Толщина = borderWidth.default
 * (1dp). Цвет = border.default.
 *
 * Сценарии демонстрации:
 *  1. **Horizontal** — без inset и с inset 16dp / 56dp.
 *  2. **Vertical** — внутри Row фиксированной высоты, без inset и с inset 8dp.
 *  3. **В составе списка** — разделители между пунктами списка.
 */
@Composable
fun DividersScreen() {
    val theme = DsTheme
    // Modifier order matters here. The background comes before verticalScroll, so it fills the
    // whole viewport, while the padding comes after it and scrolls with the content. Because
    // spacedBy applies to every direct child, each SubLabel sits 24dp above its divider.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.background.primary)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Divider",
            style = theme.typography.h1.bold,
            color = theme.colors.textAndIcon.primary,
        )
        Text(
            text = "Тонкая разделительная линия. Цвет — border.default, " +
                "толщина — borderWidth.default (1dp).",
            style = theme.typography.body2,
            color = theme.colors.textAndIcon.secondary,
        )

        // 1. Horizontal
        SectionTitle("Horizontal")
        SubLabel("Без inset")
        // These three calls differ only in leadingSpace: none, then 16dp, then 56dp, as their
        // labels state.
        AppDivider()
        SubLabel("inset = 16dp")
        AppDivider(leadingSpace = 16.dp)
        SubLabel("inset = 56dp (под аватар)")
        AppDivider(leadingSpace = 56.dp)

        // 2. Vertical
        SectionTitle("Vertical")
        SubLabel("Без inset")
        // The fixed 48dp height is required because the height constraint inside verticalScroll is
        // unbounded, so fillMaxHeight on the boxes would have no finite height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both boxes have weight 1f, so they split the width left after the two 8dp gaps and
            // the divider. For a 360dp row and divider width w, each box gets (360 − 16 − w) / 2.
            // fillMaxHeight stretches each box to the row's 48dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(theme.colors.surface.primary),
            )
            AppDivider(orientation = Orientation.Vertical)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(theme.colors.surface.primary),
            )
        }
        SubLabel("inset = 8dp (отступ сверху)")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(theme.colors.surface.primary),
            )
            // The layout is the same as the row above, and only leadingSpace = 8dp differs.
            AppDivider(orientation = Orientation.Vertical, leadingSpace = 8.dp)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(theme.colors.surface.primary),
            )
        }

        // 3. В списке
        SectionTitle("В составе списка")
        // Arrangement.Top adds no gaps, so items and dividers touch and one background spans the
        // whole block.
        Column(
            modifier = Modifier.background(theme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListItem("Первый пункт")
            // The 16dp matches ListItem's horizontal padding, so the divider's leading space lines
            // up with the item text.
            AppDivider(leadingSpace = 16.dp)
            ListItem("Второй пункт")
            AppDivider(leadingSpace = 16.dp)
            ListItem("Третий пункт")
        }
    }
}

/**
 * Its 4dp bottom padding adds to the parent's 24dp spacing, so the next element starts 28dp below
 * the text.
 */
@Composable
fun SubLabel(text: String) {
    val theme = DsTheme
    Text(
        text = text,
        style = theme.typography.caption,
        color = theme.colors.textAndIcon.secondary,
        modifier = Modifier.padding(bottom = 4.dp),
    )
}

/**
 * Padding is applied after fillMaxWidth, so it is taken from inside the full width, and each row
 * is its text height plus 24dp tall.
 */
@Composable
fun ListItem(text: String) {
    val theme = DsTheme
    Text(
        text = text,
        style = theme.typography.body1,
        color = theme.colors.textAndIcon.primary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

/*
 * Shows the AppSectionHeader component as a storybook screen: a title and a description, then five
 * labelled cases that vary the action, icon and title length. Each case goes through
 * SectionHeaderSection, which passes the same sample to ThemedSampleSection twice, once with
 * isDark false and once with isDark true, so every case appears in both themes.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.sectionheader.AppSectionHeader
import com.syverix.designsystem.components.sectionheader.AppSectionHeaderAction
import com.syverix.designsystem.components.sectionheader.AppSectionHeaderIconPosition
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcChevronRight16
import com.syverix.typography.bold

@Composable
fun SectionHeaderScreen() {
    // The background comes before verticalScroll, so it fills the whole viewport. The padding
    // comes after it, so the 16dp inset belongs to the scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("AppSectionHeader", style = DsTheme.typography.h2)
        Text(
            text = "MDSL organism — section title (H3 Medium) + optional right-aligned action link " +
                "(Body 2, Accent/Link) with an optional 16dp icon on the left or right. No inner " +
                "padding — the parent owns spacing.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )
        HorizontalDivider()

        // Every case uses the same "Section Title" text, so only the action and icon settings
        // change between rows.
        SectionHeaderSection("Action=False, Icon=None") {
            AppSectionHeader(text = "Section Title")
        }
        SectionHeaderSection("Action=True, Icon=None") {
            AppSectionHeader(text = "Section Title", action = AppSectionHeaderAction(label = "Action", onClick = {}))
        }
        // No iconPosition is passed here, so this row shows the default from
        // AppSectionHeaderAction, while the next row sets Left with the same icon.
        SectionHeaderSection("Action=True, Icon=Right") {
            AppSectionHeader(
                text = "Section Title",
                action = AppSectionHeaderAction(label = "Action", onClick = {}, icon = ArrowsAndActions16.IcChevronRight16),
            )
        }
        SectionHeaderSection("Action=True, Icon=Left") {
            AppSectionHeader(
                text = "Section Title",
                action = AppSectionHeaderAction(
                    label = "Action",
                    onClick = {},
                    icon = ArrowsAndActions16.IcChevronRight16,
                    iconPosition = AppSectionHeaderIconPosition.Left,
                ),
            )
        }
        // A long title with a short "View All" label shows how the title and the action share one
        // row when the title must wrap.
        SectionHeaderSection("Long title + action (weight/wrap check)") {
            AppSectionHeader(
                text = "Section Title That Is Long Enough To Wrap On A Narrow Card",
                action = AppSectionHeaderAction(label = "View All", onClick = {}),
            )
        }
    }
}

/**
 * The content lambda is composed twice, once for each theme, so any state it remembers is kept
 * separately in each copy.
 */
@Composable
fun SectionHeaderSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.h4.bold)
        val cellModifier = Modifier.fillMaxWidth()
        ThemedSampleSection(label = "Light", isDark = false, modifier = cellModifier, content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

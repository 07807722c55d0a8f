/*
 * Builds a scrollable showcase screen for the AppTabs component: a heading, a section label and
 * one tab sample whose selection lives in local Compose state. AppTabsScreen lays out the page.
 * LocalizedSample holds the selected string, gives it to AppTabs and writes each onSelect result
 * back, so the tabs redraw with the new selection.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.tabs.AppTabs
import com.syverix.designsystem.components.tabs.AppTabsDistribution
import com.syverix.designsystem.components.tabs.AppTabsSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.medium

@Composable
fun AppTabsScreen() {
        // The Scaffold paints the secondary background colour and gives its insets as
        // paddingValues to the content lambda.
        Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = DsTheme.colors.background.secondary),
                content = { paddingValues ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .safeDrawingPadding()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        Text(
                            text = "AppTabs KMP Showcase",
                            style = DsTheme.typography.h4.medium,
                            color = DsTheme.colors.textAndIcon.primary
                        )

                        SectionTitle("Sizes / Distribution")

                        // Starts with "Первый" selected, the first of the three items.
                        LocalizedSample("ru", listOf("Первый", "Второй", "Третий"))

                    }
                }
        )
}

/**
 * items must not be empty, because first() throws NoSuchElementException on an empty list.
 */
@Composable
fun LocalizedSample(locale: String, items: List<String>) {
    // Selection resets to the first item when the locale changes
    val value = remember(locale) { mutableStateOf(items.first()) }
    // AppTabs gets the current string through selected and reports taps through onSelect. The
    // sample stores the reported value, which triggers recomposition with the new selection.
    AppTabs(
        selected = value.value,
        onSelect = { value.value = it },
        modifier = Modifier.fillMaxWidth(),
        size = AppTabsSize.Md,
        distribution = AppTabsDistribution.Fill,
    ) {
        // Each item string is passed as both arguments of Tab. Because the initial selection is
        // items.first(), it always matches one of these strings.
        items.forEach { Tab(it, it) }
    }
}

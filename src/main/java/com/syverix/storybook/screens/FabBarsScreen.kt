/*
 * Builds a scrollable storybook page that shows the fab bar variants. FabBarsScreen lays out a
 * heading, a description and a divider, then hands each variant's composable to FabBarSection.
 * FabBarSection renders that composable twice through FabBarThemedSample, once under a light
 * DsTheme and once under a dark one. PrimaryAction and SamplePadding are shared top-level values
 * for the samples, and the click handler of PrimaryAction does nothing.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.fab.FabBarPrimaryAction
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcFavorite
import com.syverix.typography.bold

/** Reusable primary action for the samples. */
val PrimaryAction = FabBarPrimaryAction(
    icon = Card24.IcFavorite,
    onClick = {},
    contentDescription = "Save",
)

/** Horizontal / vertical padding for samples. */
val SamplePadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

/**
 * Storybook screen showing the fab bar types, each rendered in light and dark themes.
 */
@Composable
fun FabBarsScreen() {
    // Modifier order matters here: the background comes before verticalScroll, so the surface
    // color fills the whole viewport, and padding comes after it, so the 16 dp inset sits inside
    // the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            text = "AppFabBar",
            style = DsTheme.typography.h2,
        )
        Text(
            text =
                "MDSL molecule — sticky bottom-anchored bar combining a left capsule " +
                    "(1..3 secondary actions; capsule width 124 / 200 / 244 dp per Figma) " +
                    "with a right capsule (single primary icon-only action, 56×56 pill).",
            color = DsTheme.colors.textAndIcon.secondary,
            style = DsTheme.typography.body2,
        )

        HorizontalDivider()

        // Each section receives one composable lambda, and the same instance is invoked for both
        // the light and the dark sample, so every variant appears twice.
        FabBarSection("Type 1 — 1 secondary + 1 primary", ComposableSingletonsFabBarsScreenKt.`lambda$2093479370`)

        FabBarSection("Type 2 — 2 secondary + 1 primary (canonical)", ComposableSingletonsFabBarsScreenKt.`lambda$338922113`)

        FabBarSection("Type 3 — 3 secondary + 1 primary", ComposableSingletonsFabBarsScreenKt.`lambda$520655362`)
    }
}

/**
 * Groups a bold title above the two themed renders, spaced 8 dp apart, and passes the content
 * through unchanged.
 */
@Composable
fun FabBarSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = DsTheme.typography.h4.bold)
        FabBarThemedSample(label = "Light", dark = false, content = content)
        FabBarThemedSample(label = "Dark", dark = true, content = content)
    }
}

/** Renders the labelled content inside DsTheme with the given dark flag. */
@Composable
fun FabBarThemedSample(
    label: String,
    dark: Boolean,
    content: @Composable () -> Unit,
) {
    // The card background and label read DsTheme.colors inside this call, so they follow the dark
    // flag rather than the outer screen theme.
    DsTheme(darkTheme = dark) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(DsTheme.colors.surface.primary)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only the label gets horizontal padding, because the column pads vertically only, so
            // the sample content spans the full card width.
            Text(
                text = label,
                style = DsTheme.typography.captionMd,
                color = DsTheme.colors.textAndIcon.secondary,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            content()
        }
    }
}

/*
 * Builds a scrollable storybook page of top app bar samples: a heading, a description and a
 * divider, then twelve numbered cases. Each case passes its label and a sample lambda to
 * TopAppBarSection. That section stacks the label over a light and a dark rendering, both made by
 * ThemedSampleSection from the same content. The only state is the scroll position held by
 * rememberScrollState.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.bold

@Composable
fun TopAppBarsScreen() {
    // The background comes before verticalScroll, so it fills the whole viewport. Padding comes
    // after it, so the padding scrolls with the content instead of staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("AppTopAppBar", style = DsTheme.typography.h2)
        Text(
            "MDSL Top App Bar v2. Content: Title / Avatar (Search out of scope). " +
                "Leading/Trailing slots — AppIconButton(Ghost, MD) 48dp. " +
                "Subtitle, Elevation — boolean. 12 variants × Light/Dark.",
            color = DsTheme.colors.textAndIcon.secondary,
            style = DsTheme.typography.body2
        )

        HorizontalDivider()

        // The bracket in each label marks which options a sample turns on, with plus for present
        // and minus for absent, for leading, trailing and elevation. For example, case 8 (L+, T−,
        // E+) has a leading slot and elevation but no trailing slot.
        TopAppBarSection("1. Title only (L−, T−, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$-503138595`)
        TopAppBarSection("2. Title + subtitle (L−, T−, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$154196628`)
        TopAppBarSection("3. Title + Leading (L+, T−, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$-739738283`)
        TopAppBarSection("4. Title + Leading + 1 trailing (L+, T+, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$-1633673194`)
        TopAppBarSection("5. Title + Leading + 2 trailing (L+, T+, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$1767359191`)
        TopAppBarSection("6. Title + Leading + 3 trailing (L+, T+, E−) — spec max", ComposableSingletonsTopAppBarsScreenKt.`lambda$873424280`)
        TopAppBarSection("7. Title + Leading + Trailing Text «Save» (per spec migration)", ComposableSingletonsTopAppBarsScreenKt.`lambda$-20510631`)
        TopAppBarSection("8. Title + Leading + Elevation (L+, T−, E+)", ComposableSingletonsTopAppBarsScreenKt.`lambda$-914445542`)
        TopAppBarSection("9. Title + Leading + Trailing + Elevation (L+, T+, E+)", ComposableSingletonsTopAppBarsScreenKt.`lambda$-1808380453`)
        TopAppBarSection("10. Avatar + title (L−, T−, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$1592651932`)
        TopAppBarSection("11. Avatar + title + subtitle + Leading + 1 trailing (L+, T+, E−)", ComposableSingletonsTopAppBarsScreenKt.`lambda$1336526176`)
        TopAppBarSection("12. Avatar + Elevation (L−, T−, E+)", ComposableSingletonsTopAppBarsScreenKt.`lambda$442591265`)
    }
}

// Shows the same sample once in the light theme and once in the dark theme.
@Composable
fun TopAppBarSection(title: String, content: @Composable () -> Unit) {
    // The 8dp spacing inside a section is tighter than the 24dp between sections, so each label
    // visibly groups with its two samples.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = DsTheme.typography.h4.bold)
        // Both calls get the same content lambda, so the light and dark samples differ only in
        // their label and the isDark flag.
        ThemedSampleSection("Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection("Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

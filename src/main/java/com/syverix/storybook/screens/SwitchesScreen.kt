/*
 * Builds the storybook screen for AppSwitch: a scrolling column with a title, a description, a
 * divider and three titled groups. Each SwitchGroupSection shows its label and passes its content
 * to ThemedSampleSection twice, "Light" with false and then "Dark" with true. The first group
 * holds one switch backed by remembered state that can be toggled. The other two groups each show
 * a fixed row of four switches covering every mix of checked and enabled, first at
 * AppSwitchSize.Md and then at AppSwitchSize.Sm.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.switch_.AppSwitch
import com.syverix.designsystem.components.switch_.AppSwitchSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.typography.getBold

@Composable
internal fun SwitchesScreen() {
    // As on the other screens, verticalScroll comes before padding, so the 16.dp inset scrolls
    // with the content, while the background stays fixed behind it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(DsTheme.colors.surface.primary)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text("AppSwitch", style = DsTheme.typography.h2)
        Text(
            "MDSL atom — bi-state toggle. Light row above Dark row so all 4 states fit.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        SwitchGroupSection(label = "Size = Md (32dp), interactive") {
            // The remember call sits inside the content lambda, and that lambda is composed once
            // per theme. So the Light and Dark copies each keep their own checked value, both
            // starting at false.
            var checked by remember { mutableStateOf(false) }
            AppSwitch(
                checked = checked,
                onCheckedChange = { checked = it },
                size = AppSwitchSize.Md,
            )
        }
        SwitchGroupSection(label = "Size = Md — все 4 состояния") {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The four switches run in this order: off and enabled, off and disabled, on and
                // enabled, on and disabled. checked is a constant and onCheckedChange is empty, so
                // tapping an enabled switch never changes its state.
                AppSwitch(checked = false, onCheckedChange = {}, enabled = true, size = AppSwitchSize.Md)
                AppSwitch(checked = false, onCheckedChange = {}, enabled = false, size = AppSwitchSize.Md)
                AppSwitch(checked = true, onCheckedChange = {}, enabled = true, size = AppSwitchSize.Md)
                AppSwitch(checked = true, onCheckedChange = {}, enabled = false, size = AppSwitchSize.Md)
            }
        }
        SwitchGroupSection(label = "Size = Sm (24dp) — все 4 состояния") {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                AppSwitch(checked = false, onCheckedChange = {}, enabled = true, size = AppSwitchSize.Sm)
                AppSwitch(checked = false, onCheckedChange = {}, enabled = false, size = AppSwitchSize.Sm)
                AppSwitch(checked = true, onCheckedChange = {}, enabled = true, size = AppSwitchSize.Sm)
                AppSwitch(checked = true, onCheckedChange = {}, enabled = false, size = AppSwitchSize.Sm)
            }
        }
    }
}

/** Titled block showing the same sample in the light and the dark theme. */
@Composable
internal fun SwitchGroupSection(
    label: String,
    content: @Composable () -> Unit,
) {
    // The same content lambda is passed to both calls, so every switch in a group appears twice,
    // once in the Light block and once in the Dark block.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, style = DsTheme.typography.h4.getBold())
        ThemedSampleSection("Light", false, Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", true, Modifier.fillMaxWidth(), content)
    }
}

/*
 * Builds a scrollable storybook page that shows the design-system textarea in several setups, each
 * under a bold section title. DemoTextarea keeps its own saved text and, on every recomposition,
 * derives the error and the counter string from it. The two fixed samples pass literal values with
 * no-op callbacks, and a last sample repeats a filled textarea under a dark theme.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.saveable.rememberSaveable
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.textarea.AppTextarea
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.typography.bold

@Composable
internal fun TextareaScreen() {
    // The padding comes after verticalScroll, so it is applied inside the scrolling content and
    // scrolls along with it rather than staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.primary)
            .verticalScroll(rememberScrollState())
            .padding(AppSpacing.Core.s4),
        verticalArrangement = Arrangement.spacedBy(
            AppSpacing.Core.s4,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = "Filled")
        DemoTextarea(
            type = FieldType.Filled,
            placeholder = "Write a description…",
            withDescription = true,
        )

        SectionTitle(title = "Outline")
        DemoTextarea(
            type = FieldType.Outline,
            placeholder = "Write a comment…",
        )

        // With minChars = 10, no error shows while the field is empty, an error shows from 1 to 9
        // characters, and the error clears at 10.
        SectionTitle(title = "Required (error under 10 chars)")
        DemoTextarea(
            type = FieldType.Filled,
            placeholder = "Write a description…",
            minChars = 10,
        )

        SectionTitle(title = "Non-interactive states")
        // Value is fixed and onValueChange does nothing, so the shown text never changes; counter
        // is a literal, not derived from value.
        AppTextarea(
            value = "Add a clear description: highlight key features, condition, and any benefits.",
            onValueChange = {},
            placeholder = null,
            helper = null,
            error = null,
            counter = "77 / 300",
            maxLength = null,
            enabled = true,
            readOnly = true,
        )
        // Differs from the previous sample only in having a helper, no counter, and
        // readOnly set to false.
        AppTextarea(
            value = "Add a clear description: highlight key features, condition, and any benefits.",
            onValueChange = {},
            placeholder = null,
            helper = "Read-only content.",
            error = null,
            counter = null,
            maxLength = null,
            enabled = true,
            readOnly = false,
        )

        // Placed last so the dark sample sits at the end of the light page.
        DarkThemeShowcase()
    }
}

@Composable
fun DemoTextarea(
    type: FieldType,
    placeholder: String,
    withDescription: Boolean = false,
    minChars: Int = 0,
) {
    // Each DemoTextarea call gets its own text state, and rememberSaveable keeps the typed text
    // when the state is saved and restored.
    var text by rememberSaveable { mutableStateOf("") }
    // Only flag the length once the user has started typing
    val error = if (minChars > 0 && text.isNotEmpty() && text.length < minChars) {
        "At least $minChars characters"
    } else {
        // Example with minChars = 10: "abc" is non-empty and 3 < 10, so the error is "At least 10
        // characters"; "" or any text of 10 or more characters gives null. The default minChars of
        // 0 always gives null.
        null
    }
    // The 300 limit is written separately in helper, counter and maxLength; change all three
    // together.
    AppTextarea(
        value = text,
        onValueChange = { text = it },
        type = type,
        placeholder = placeholder,
        helper = if (withDescription) "Up to 300 characters." else null,
        error = error,
        counter = "${text.length} / 300",
        maxLength = 300,
    )
}

@Composable
private fun DarkThemeShowcase() {
    // The sample is wrapped in DsTheme with darkTheme = true, so the textarea inside it reads that
    // theme's values instead of the page's.
    DsTheme(darkTheme = true) {
        DemoTextarea(
            type = FieldType.Filled,
            placeholder = "Write a description…",
            withDescription = true,
        )
    }
}

@Composable
fun SectionTitle(title: String) {
    // This top padding adds to the column's spacedBy gap, which puts extra space above each title.
    Text(
        text = title,
        modifier = Modifier.padding(top = AppSpacing.Core.s2),
        color = DsTheme.colors.textAndIcon.secondary,
        style = DsTheme.typography.body1.bold,
    )
}

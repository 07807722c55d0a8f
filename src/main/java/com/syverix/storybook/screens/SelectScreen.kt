/*
 * Renders a scrollable catalogue of AppSelect variants: outline and filled types, three sizes, a
 * multi-select, disabled and read-only fields, and a block in a nested theme. DemoSelect and
 * DemoMultiSelect each keep their own saveable selection and open flag. Tapping the field sets the
 * flag, which shows a bottom sheet built from the item list and the current selection, and the
 * sheet callbacks write back into that state. Since each demo call holds its own state, the
 * several fields that share the brands list select independently.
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.select.AppSelect
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcCall
import com.syverix.storybook.modal.multiselect.MultiSelectBottomSheet
import com.syverix.storybook.modal.multiselect.MultiSelectItem
import com.syverix.storybook.modal.multiselect.MultiSelectSheetState
import com.syverix.storybook.modal.singleselect.SingleSelectBottomSheet
import com.syverix.storybook.modal.singleselect.SingleSelectItem
import com.syverix.storybook.modal.singleselect.SingleSelectSheetState
import com.syverix.typography.bold
import kotlinx.collections.immutable.toImmutableList

// region Feature API

@Composable
fun SelectScreen() {
    // Every demo below builds its sheet items from this list and uses each string as both id and
    // label, so duplicate names would give duplicate ids.
    val brands = listOf("Toyota", "BMW", "Audi", "Kia", "Mazda")

    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background.primary)
            .verticalScroll(rememberScrollState())
            .padding(AppSpacing.Core.s4),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s4),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("Outline")

        DemoSelect(
            items = brands,
            title = "Brand",
            label = "Select a brand",
            helperText = "Pick one from the list.",
        )

        // The error text given here shows only while nothing is selected, because DemoSelect drops
        // it once a value is picked.
        DemoSelect(
            items = brands,
            title = "Brand",
            label = "Select a brand",
            errorText = "Please select a value",
        )

        DemoSelect(
            items = brands,
            title = "Brand",
            label = "Select a brand",
            leadingIcon = ArrowsAndActions24.IcCall,
        )

        SectionTitle("Filled")

        DemoSelect(
            items = brands,
            type = FieldType.Filled,
            title = "Brand",
            label = "Select a brand",
        )

        SectionTitle("Sizes")

        DemoSelect(
            items = brands,
            size = FieldSize.Lg,
            label = "Large",
        )
        DemoSelect(
            items = brands,
            size = FieldSize.Md,
            label = "Medium",
        )
        DemoSelect(
            items = brands,
            size = FieldSize.Sm,
            label = "Small",
        )

        SectionTitle("Multi-select")

        DemoMultiSelect(
            items = brands,
            title = "Brands",
            label = "Select brands",
        )

        SectionTitle("Non-interactive states")

        // These static fields have a fixed value and a no-op onClick, so no state or sheet is
        // attached to them.
        AppSelect(
            value = "Toyota",
            onClick = {},
            label = "Disabled",
            enabled = false,
        )

        AppSelect(
            value = "Toyota",
            onClick = {},
            label = "Read-only",
            supportingText = "Chevron dimmed, not hidden.",
            readOnly = true,
        )

        // Placed last, so the nested-theme block appears at the bottom of the scrolled column.
        DarkThemeShowcase()
    }
}

// endregion

@Composable
fun DemoSelect(
    items: List<String>,
    type: FieldType = FieldType.Outline,
    size: FieldSize = FieldSize.Md,
    title: String? = null,
    label: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    leadingIcon: ImageVector? = null,
) {
    // rememberSaveable keeps both values across recreation. A null selection means no choice, so
    // the field shows its placeholder.
    var selected by rememberSaveable { mutableStateOf<String?>(null) }
    var isOpen by rememberSaveable { mutableStateOf(false) }
    // For example, errorText "Please select a value" with selected null yields the message, and
    // after picking "BMW" it becomes null. With no errorText it stays null either way.
    val errorMessage = errorText.takeIf { it != null && selected == null }

    // The title parameter feeds the field label and the label parameter feeds the placeholder.
    // valueText maps the expanded flag to one of two fixed strings.
    AppSelect(
        value = selected,
        onClick = { isOpen = true },
        type = type,
        size = size,
        label = title,
        placeholder = label,
        supportingText = helperText,
        errorText = errorMessage,
        expanded = isOpen,
        icon = leadingIcon,
        valueText = { if (it) "развёрнуто" else "свёрнуто" },
    )

    // The sheet is in composition only while isOpen is true, so closing it removes it entirely.
    if (isOpen) {
        // Falls back to "Select" when no title is passed, as in the size demos.
        val sheetTitle = title ?: "Select"
        // Picking an item stores its id and closes the sheet. Reset clears the selection but
        // leaves the sheet open. Dismiss closes it without changing the selection.
        SingleSelectBottomSheet(
            state = SingleSelectSheetState(
                title = sheetTitle,
                btnReset = "Reset",
                items = items.map { SingleSelectItem(id = it, label = it, isSelected = it == selected) },
            ),
            onSelectItem = { id ->
                selected = id
                isOpen = false
            },
            onReset = { selected = null },
            onDismiss = { isOpen = false },
        )
    }
}

/**
 * Multi-value counterpart of DemoSelect. It keeps a saveable list of chosen strings, passes it to
 * AppSelect as an immutable list, and builds the overflow text in moreLabel from the value it
 * receives.
 */
@Composable
fun DemoMultiSelect(
    items: List<String>,
    title: String? = null,
    label: String? = null,
) {
    // The list keeps toggle order, not item order: toggling "Kia" then "BMW" gives [Kia, BMW].
    var selected by rememberSaveable { mutableStateOf(emptyList<String>()) }
    var isOpen by rememberSaveable { mutableStateOf(false) }

    AppSelect(
        selectedValues = selected.toImmutableList(),
        moreLabel = { other -> "ещё $other" },
        onClick = { isOpen = true },
        label = title,
        placeholder = label,
        expanded = isOpen,
        valueText = { if (it) "развёрнуто" else "свёрнуто" },
    )

    // Toggles write to selected at once, so onConfirm and onDismiss both only close the sheet, and
    // dismissing keeps the toggled choices. Reset empties the list.
    if (isOpen) {
        val sheetTitle = title ?: "Select"
        MultiSelectBottomSheet(
            state = MultiSelectSheetState(
                title = sheetTitle,
                items = items.map { MultiSelectItem(id = it, title = it, isSelected = it in selected) },
                btnResetText = "Reset",
            ),
            onToggleItem = { id ->
                selected = if (id in selected) selected - id else selected + id
            },
            onReset = { selected = emptyList() },
            onDismiss = { isOpen = false },
            onConfirm = { isOpen = false },
            buttonText = "Apply",
        )
    }
}

// region Theme showcase

@Composable
private fun DarkThemeShowcase() {
    // Passes true to DsTheme, so the DsTheme.colors read inside this lambda come from this nested
    // theme rather than the outer one.
    DsTheme(true) {
        Column(
            modifier = Modifier
                .background(DsTheme.colors.background.primary)
                .padding(AppSpacing.Core.s4),
        ) {
            SectionTitle("Dark theme")
            // A non-interactive sample with a null value and a no-op click, so it shows its
            // placeholder under the nested theme.
            AppSelect(
                value = null,
                onClick = {},
                label = "Brand",
                placeholder = "Select a brand",
            )
        }
    }
}

// endregion

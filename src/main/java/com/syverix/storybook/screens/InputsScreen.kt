/*
 * Builds a scrollable storybook page that shows the design-system text inputs, AppInput and
 * AppInputStacked, across field types, sizes, states, leading slots, a length cap and number
 * formatting. InputsScreen stacks titled sections in a fixed order. InputsSection hands each
 * sampler's content to ThemedSampleSection twice, once for a light copy and once for a dark copy.
 * Each sampler keeps its editable values in remembered state and routes them through
 * AppInputClearable or AppInputStackedClearable. Those wrappers give each field its own
 * MutableInteractionSource and show a clear icon only while that field is focused and non-empty;
 * the disabled and read-only rows use fixed values instead.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.field.FieldSize
import com.syverix.designsystem.components.field.FieldType
import com.syverix.designsystem.components.input.AppInput
import com.syverix.designsystem.components.input.AppInputDefaults
import com.syverix.designsystem.components.input.AppInputLeading
import com.syverix.designsystem.components.input.AppInputStacked
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcCall
import com.syverix.icons._24.arrowsandactions.IcSearch
import com.syverix.icons._32.ArrowsAndActions32
import com.syverix.icons._32.arrowsandactions.IcMagnifyingGlass32
import com.syverix.typography.bold

/**
 * Entry composable of the page. The modifier order matters: background is applied before
 * verticalScroll, so it fills the viewport, and padding comes after verticalScroll, so the 16dp
 * inset scrolls with the content instead of staying fixed.
 */
@Composable
internal fun InputsScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(text = "AppInput v2", style = DsTheme.typography.h2)
        // The description lists the Type × Size × State matrix that the sections below
        // demonstrate; it is display text only and sets nothing.
        Text(
            text = "MDSL molecule — BasicTextField + external label + supporting text. " +
                "Type=Filled/Outline × Size=lg/md/sm × State=Default/Focused/Filled/Error/Disabled/ReadOnly. " +
                "Tap a Default field to see Focused live.",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        // Every section below goes through InputsSection, so each sampler appears once in a Light
        // copy and once in a Dark copy under a single title.
        InputsSection(title = "Outline — md — every state") {
            OutlineStatesSampler(size = FieldSize.Md)
        }

        InputsSection(title = "Filled — md — every state") {
            FilledStatesSampler(size = FieldSize.Md)
        }

        InputsSection(title = "Sizes — Outline (lg / md / sm)") {
            SizesSampler()
        }

        InputsSection(title = "All slots — leading + suffix + clear icon") {
            AllSlotsSampler()
        }

        InputsSection(title = "Interactive — type to see Filled / Focused transitions") {
            InteractiveSampler()
        }

        // Shows a field whose initial value already sits at the cap, so typing in the middle
        // exercises the over-limit path at once.
        InputsSection(title = "Length cap — fill to the limit, then type into the middle (LAA-4260)") {
            MaxLengthSampler()
        }

        // The same StackedStatesSampler serves both stacked sections; only the FieldType argument
        // differs.
        InputsSection(title = "Stacked — Outline — every state (label inside)") {
            StackedStatesSampler(type = FieldType.Outline)
        }

        InputsSection(title = "Stacked — Filled — every state") {
            StackedStatesSampler(type = FieldType.Filled)
        }

        InputsSection(title = "Stacked — interactive") {
            StackedInteractiveSampler()
        }

        InputsSection(title = "Input Leading — three types (Icon 24 / Icon 32 / Avatar 40)") {
            LeadingTypesSampler()
        }

        InputsSection(title = "Number variant — integer + decimal with thousand separator") {
            NumberInputSampler()
        }
    }
}

/**
 * Title first, then the same content lambda handed to ThemedSampleSection twice, with the Boolean
 * argument false for the Light copy and true for the Dark copy.
 */
@Composable
private fun InputsSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = DsTheme.typography.h4.bold)
        ThemedSampleSection("Light", false, Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", true, Modifier.fillMaxWidth(), content)
    }
}

/**
 * The three editable rows go through AppInputClearable and rely on its default FieldType.Outline.
 * The Disabled and ReadOnly rows call AppInput directly with literal values and a no-op
 * onValueChange, so they never change and never get a clear icon.
 */
@Composable
private fun OutlineStatesSampler(size: FieldSize) {
    // The Default row is backed by filledValue, which starts empty so its placeholder shows. The
    // Filled row is backed by focusedValue, which starts non-empty. The Error row starts with text
    // so both the value and the error are visible together.
    var filledValue by remember { mutableStateOf("") }
    var focusedValue by remember { mutableStateOf("Filled value") }
    var errorValue by remember { mutableStateOf("Invalid input") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputClearable(
            value = filledValue,
            onValueChange = { filledValue = it },
            label = "Default",
            placeholder = "Placeholder text",
            supportingText = "Clear the field to see the placeholder.",
            size = size,
        )
        AppInputClearable(
            value = focusedValue,
            onValueChange = { focusedValue = it },
            label = "Filled",
            placeholder = "Placeholder text",
            supportingText = "Edit or clear to see placeholder.",
            size = size,
        )
        // errorText is forwarded to AppInput's error parameter. supportingText stays null here, so
        // this row carries only the error message.
        AppInputClearable(
            value = errorValue,
            onValueChange = { errorValue = it },
            label = "Error",
            placeholder = "Placeholder text",
            errorText = "Something went wrong with this value.",
            size = size,
        )
        // The state comes from enabled = false alone. The constant value with an empty change
        // handler means even a delivered edit would not alter what is shown.
        AppInput(
            value = "Disabled value",
            onValueChange = {},
            label = "Disabled",
            placeholder = "Placeholder text",
            supportingText = "Can't edit while verifying.",
            enabled = false,
            type = FieldType.Outline,
            size = size,
        )
        // readOnly = true keeps the field enabled but not editable; like the disabled row, its
        // value is a fixed literal.
        AppInput(
            value = "Read-only value",
            onValueChange = {},
            label = "ReadOnly",
            placeholder = "Placeholder text",
            supportingText = "Generated automatically.",
            readOnly = true,
            type = FieldType.Outline,
            size = size,
        )
    }
}

/**
 * Same rows as OutlineStatesSampler, but FieldType.Filled is passed to every call, including the
 * clearable ones, because AppInputClearable would otherwise fall back to Outline.
 */
@Composable
private fun FilledStatesSampler(size: FieldSize) {
    var filledValue by remember { mutableStateOf("") }
    var focusedValue by remember { mutableStateOf("Filled value") }
    var errorValue by remember { mutableStateOf("Invalid input") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputClearable(
            value = filledValue,
            onValueChange = { filledValue = it },
            label = "Default",
            placeholder = "Placeholder text",
            supportingText = "Clear the field to see the placeholder.",
            type = FieldType.Filled,
            size = size,
        )
        AppInputClearable(
            value = focusedValue,
            onValueChange = { focusedValue = it },
            label = "Filled",
            placeholder = "Placeholder text",
            supportingText = "Edit or clear to see placeholder.",
            type = FieldType.Filled,
            size = size,
        )
        AppInputClearable(
            value = errorValue,
            onValueChange = { errorValue = it },
            label = "Error",
            placeholder = "Placeholder text",
            errorText = "Something went wrong with this value.",
            type = FieldType.Filled,
            size = size,
        )
        AppInput(
            value = "Disabled value",
            onValueChange = {},
            label = "Disabled",
            placeholder = "Placeholder text",
            supportingText = "Can't edit while verifying.",
            enabled = false,
            type = FieldType.Filled,
            size = size,
        )
        AppInput(
            value = "Read-only value",
            onValueChange = {},
            label = "ReadOnly",
            placeholder = "Placeholder text",
            supportingText = "Generated automatically.",
            readOnly = true,
            type = FieldType.Filled,
            size = size,
        )
    }
}

/**
 * One clearable field per FieldSize. The padding and gap figures in the labels and supporting text
 * are only displayed strings; all sizing comes from the size argument.
 */
@Composable
private fun SizesSampler() {
    var lg by remember { mutableStateOf("Large input") }
    var md by remember { mutableStateOf("Medium input") }
    var sm by remember { mutableStateOf("Small input") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputClearable(
            value = lg,
            onValueChange = { lg = it },
            label = "Large — control-height/lg, Body 1",
            placeholder = "Type something large",
            supportingText = "16dp padding, 8dp gap",
            size = FieldSize.Lg,
        )
        AppInputClearable(
            value = md,
            onValueChange = { md = it },
            label = "Medium — control-height/md, Body 2",
            placeholder = "Type something medium",
            supportingText = "12dp padding, 8dp gap",
            size = FieldSize.Md,
        )
        AppInputClearable(
            value = sm,
            onValueChange = { sm = it },
            label = "Small — control-height/sm, Body 2",
            placeholder = "Type something small",
            supportingText = "12dp padding, 4dp gap",
            size = FieldSize.Sm,
        )
    }
}

/**
 * The first field combines a leading icon, a suffix and the clear icon in one row. The second
 * field has only a leading icon and starts empty, so its clear icon stays hidden until something
 * is typed.
 */
@Composable
private fun AllSlotsSampler() {
    // No visualTransformation is set on this field, so the spaces in this value are part of the
    // stored text, not display formatting.
    var withSuffix by remember { mutableStateOf("1 200 000") }
    var withLeading by remember { mutableStateOf("") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputClearable(
            value = withSuffix,
            onValueChange = { withSuffix = it },
            label = "Price",
            placeholder = "0",
            supportingText = "VAT included",
            type = FieldType.Outline,
            size = FieldSize.Md,
            leading = AppInputLeading.Icon24(ArrowsAndActions24.IcSearch),
            suffix = "₽",
        )
        AppInputClearable(
            value = withLeading,
            onValueChange = { withLeading = it },
            label = "Search",
            placeholder = "What are you looking for?",
            type = FieldType.Filled,
            size = FieldSize.Lg,
            leading = AppInputLeading.Icon24(ArrowsAndActions24.IcSearch),
        )
    }
}

/**
 * Neither field passes size, so both use AppInputClearable's default FieldSize.Md. The first
 * starts empty to show the placeholder-to-filled transition.
 */
@Composable
private fun InteractiveSampler() {
    var name by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("Try editing me") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputClearable(
            value = name,
            onValueChange = { name = it },
            label = "First name",
            placeholder = "Type your first name",
            supportingText = "Live state transitions: Default → Focused → Filled",
            type = FieldType.Outline,
        )
        // No placeholder is passed here, so it stays null; this row starts non-empty to show the
        // Filled type with content.
        AppInputClearable(
            value = lastName,
            onValueChange = { lastName = it },
            label = "Last name",
            supportingText = "Filled type uses Background/Secondary",
            type = FieldType.Filled,
        )
    }
}

/**
 * The initial value is 16 characters long, exactly the cap, so the field starts full. The number
 * 16 is repeated in the label, the placeholder, the supporting text and maxLength, so changing the
 * cap means updating all four.
 */
@Composable
private fun MaxLengthSampler() {
    var value by remember { mutableStateOf("1234567890123456") }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputClearable(
            value = value,
            onValueChange = { value = it },
            label = "Capped at 16 — put the caret in the middle and keep typing",
            placeholder = "Type up to 16 characters",
            supportingText = "${value.length} / 16 — over-limit edits are rejected, nothing is dropped from the end.",
            type = FieldType.Outline,
            size = FieldSize.Md,
            maxLength = 16,
        )
    }
}

@Composable
private fun NumberInputSampler() {
    // Pair `keyboardOptions` from `numberKeyboardOptions(decimal)` and `visualTransformation` from
    // `numberVisualTransformation(decimal)` with the matching `decimal` flag.
    var integerValue by remember { mutableStateOf("1200000") }
    // The stored text keeps a comma before the fractional part and no grouping characters,
    // matching the `,` hint in this field's supporting text. A VisualTransformation changes only
    // what is drawn, so onValueChange keeps delivering this raw form.
    var decimalValue by remember { mutableStateOf("1200000,55") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The integer field passes decimal = false to both helpers, which keeps the keyboard
        // options and the display transformation consistent with each other.
        AppInputClearable(
            value = integerValue,
            onValueChange = { integerValue = it },
            label = "Integer — digits only",
            placeholder = "0",
            supportingText = "Thousand separator inserted on the fly.",
            size = FieldSize.Md,
            suffix = "₽",
            keyboardOptions = AppInputDefaults.numberKeyboardOptions(decimal = false),
            visualTransformation = AppInputDefaults.numberVisualTransformation(decimal = false),
        )
        // The decimal field passes decimal = true to both helpers. Mixing a true and a false flag
        // between the two would pair a keyboard with a formatter meant for the other variant.
        AppInputClearable(
            value = decimalValue,
            onValueChange = { decimalValue = it },
            label = "Decimal — up to 2 fractional digits",
            placeholder = "0",
            supportingText = "Type `,` to enter the fractional part.",
            size = FieldSize.Md,
            suffix = "₽",
            keyboardOptions = AppInputDefaults.numberKeyboardOptions(decimal = true),
            visualTransformation = AppInputDefaults.numberVisualTransformation(decimal = true),
        )
    }
}

/**
 * Follows the same state layout as the flat samplers, but every row carries the IcCall leading
 * icon. The type parameter is applied to all five rows.
 */
@Composable
private fun StackedStatesSampler(type: FieldType) {
    var filledValue by remember { mutableStateOf("") }
    var focusedValue by remember { mutableStateOf("Filled value") }
    var errorValue by remember { mutableStateOf("Invalid input") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputStackedClearable(
            value = filledValue, onValueChange = { filledValue = it },
            label = "Default", placeholder = "Placeholder",
            type = type, leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
        AppInputStackedClearable(
            value = focusedValue, onValueChange = { focusedValue = it },
            label = "Filled", placeholder = "Placeholder", type = type,
            leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
        AppInputStackedClearable(
            value = errorValue, onValueChange = { errorValue = it },
            label = "Error", placeholder = "Placeholder",
            errorText = "Something went wrong with this value.",
            type = type, leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
        // AppInputStacked names its supporting-text parameter helper; the clearable wrapper maps
        // supportingText onto this same parameter.
        AppInputStacked(
            value = "Disabled value", onValueChange = {},
            label = "Disabled", placeholder = "Placeholder",
            helper = "Can't edit while verifying.", enabled = false,
            type = type, leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
        AppInputStacked(
            value = "Read-only value", onValueChange = {},
            label = "ReadOnly", placeholder = "Placeholder",
            helper = "Generated automatically.", readOnly = true,
            type = type, leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
    }
}

/**
 * The phone field starts empty with a placeholder. The email field starts filled and has neither a
 * placeholder nor a leading slot, showing the bare Filled stacked layout.
 */
@Composable
private fun StackedInteractiveSampler() {
    var phone by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("name@example.com") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputStackedClearable(
            value = phone, onValueChange = { phone = it },
            label = "Phone", placeholder = "+ 357 99 ...",
            type = FieldType.Outline, leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
        AppInputStackedClearable(
            value = email, onValueChange = { email = it },
            label = "Email", type = FieldType.Filled,
        )
    }
}

/**
 * Shows the three AppInputLeading variants. Icon32 appears twice, once in a stacked field and once
 * in an AppInput that passes FieldSize.Lg explicitly, because both labels describe it as lg-only.
 */
@Composable
private fun LeadingTypesSampler() {
    var phone by remember { mutableStateOf("+ 357 99 123 456") }
    var iconValue by remember { mutableStateOf("Toyota Corolla") }
    var caseIconValue by remember { mutableStateOf("Toyota Corolla") }
    var personName by remember { mutableStateOf("Jordan Miles") }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppInputStackedClearable(
            value = phone,
            onValueChange = { phone = it },
            label = "Icon 24 — fits every size",
            placeholder = "+ 357 ...",
            leading = AppInputLeading.Icon24(ArrowsAndActions24.IcCall),
        )
        AppInputStackedClearable(
            value = iconValue,
            onValueChange = { iconValue = it },
            label = "Icon 32 — lg-only (Stacked here)",
            placeholder = "Car model",
            leading = AppInputLeading.Icon32(ArrowsAndActions32.IcMagnifyingGlass32),
        )
        AppInputClearable(
            value = caseIconValue,
            onValueChange = { caseIconValue = it },
            label = "Icon 32 — lg AppInput",
            placeholder = "Car model",
            size = FieldSize.Lg,
            leading = AppInputLeading.Icon32(ArrowsAndActions32.IcMagnifyingGlass32),
        )
        AppInputStackedClearable(
            value = personName,
            onValueChange = { personName = it },
            label = "Avatar 40 — lg-only, opaque content (no parent tint)",
            placeholder = "Person name",
            leading = AppInputLeading.Avatar40 {
                // clip comes before background, so the accent color is painted inside the circle;
                // with the order reversed, the fill would cover the full square.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(DsTheme.colors.accent.primary),
                    contentAlignment = Alignment.Center,
                ) {
                    // The initials are drawn in whiteApplied on the accent fill; the color is set
                    // here, not inherited from the field.
                    Text(
                        text = "JM",
                        style = DsTheme.typography.captionSm.bold,
                        color = DsTheme.colors.textAndIcon.whiteApplied,
                    )
                }
            },
        )
    }
}

/**
 * Outline / Filled [AppInput] with a trailing clear icon that is shown while the field is focused
 * and non-empty.
 */
@Composable
private fun AppInputClearable(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    type: FieldType = FieldType.Outline,
    size: FieldSize = FieldSize.Md,
    leading: AppInputLeading? = null,
    suffix: String? = null,
    maxLength: Int? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The source is remembered once per wrapper call so it survives recompositions. It is passed
    // both to AppInput and to focusAwareClearIcon, so focus changes reported by the field reach
    // the icon check.
    val interactionSource = rememberMutableInteractionSource()
    // collectIsFocusedAsState subscribes to the source, so gaining or losing focus recomposes this
    // wrapper. For example, focused with "abc" gives clearIcon, focused with "" gives null, and
    // unfocused with "abc" also gives null, which hides the icon.
    val focusedClearIcon = focusAwareClearIcon(interactionSource, value)
    // Tapping the trailing icon sends "" through the caller's own onValueChange. Clearing
    // therefore updates the same hoisted state as typing, and the resulting empty value hides the
    // icon on the next recomposition.
    AppInput(
        value = value,
        onValueChange = onValueChange,
        label = label,
        placeholder = placeholder,
        supportingText = supportingText,
        type = type,
        size = size,
        leading = leading,
        trailingIcon = focusedClearIcon,
        onTrailingIconClick = { onValueChange("") },
        suffix = suffix,
        error = errorText,
        enabled = enabled,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        maxLength = maxLength,
    )
}

/**
 * [AppInputStacked] with a trailing clear icon that is shown while the field is focused and non-empty.
 */
@Composable
private fun AppInputStackedClearable(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    type: FieldType = FieldType.Outline,
    leading: AppInputLeading? = null,
    suffix: String? = null,
) {
    // Same focus wiring as AppInputClearable. This wrapper forwards no size, enabled, readOnly,
    // maxLength, keyboard options or transformation, so stacked fields use AppInputStacked's own
    // defaults for those.
    val interactionSource = rememberMutableInteractionSource()
    val focusedClearIcon = focusAwareClearIcon(interactionSource, value)
    // AppInputStacked takes the supporting text as helper and the trailing icon as icon. The clear
    // action also resets through onValueChange("").
    AppInputStacked(
        value = value,
        onValueChange = onValueChange,
        label = label,
        placeholder = placeholder,
        helper = supportingText,
        type = type,
        leading = leading,
        icon = focusedClearIcon,
        onTrailingIconClick = { onValueChange("") },
        suffix = suffix,
        error = errorText,
        interactionSource = interactionSource,
    )
}

/**
 * Returns one MutableInteractionSource per call site, kept for as long as that call stays in
 * composition, so each field tracks its own focus.
 */
@Composable
private fun rememberMutableInteractionSource(): MutableInteractionSource =
    remember { MutableInteractionSource() }

/** Show the clear icon only while the field is focused AND non-empty. */
@Composable
private fun focusAwareClearIcon(
    source: MutableInteractionSource,
    value: String,
): ImageVector? =
    if (source.collectIsFocusedAsState().value && value.isNotEmpty()) AppInputDefaults.clearIcon else null

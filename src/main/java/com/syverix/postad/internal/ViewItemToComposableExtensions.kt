package com.syverix.postad.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemHelpText
import com.syverix.bdui.items.domain.items.ItemMediaGallery
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemLeading
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.DescriptionItem
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.components.textfields.TextAreaValueFormatter
import com.syverix.storybook.components.textfields.DefaultPrefix
import com.syverix.storybook.components.textfields.DefaultSuffix
import com.syverix.storybook.organisms.PhotoGalleryWidget
import com.syverix.storybook.organisms.PriceAttributeKey
import com.syverix.storybook.organisms.PriceInputWidget
import com.syverix.storybook.organisms.PriceWidgetAttribute
import com.syverix.storybook.organisms.UploadVideoWidget
import com.syverix.storybook.organisms.UploadVideoWidgetState
import com.syverix.storybook.organisms.howcontact.ContactOption
import com.syverix.storybook.organisms.howcontact.HowContactWidget
import com.aldenex.Dimens

// Item-layer → ready-to-render @Composable converters.
//
// Supported:
//   • ItemPriceWithCurrency → PriceInputWidget
//   • ItemToggle            → AppListItem (Switch)
//   • ItemHelpText          → DescriptionItem
//   • ItemMediaGallery      → PhotoGalleryWidget
//   • ItemNumberInput       → AppNumberTextField
//   • ItemTextArea          → TextArea
//   • ItemTextInput         → AppTextField
//   • ItemCheckbox          → AppListItem (Checkbox)
//   • ItemRadio             → AppListItem (Radio)
//   • ItemPicker            → AppListItem (Default disclosure)
//   • ItemHowToContact      → HowContactWidget
//   • ItemVideoWidget       → UploadVideoWidget

/**
 * Converts a [ItemPriceWithCurrency] block to a [PriceInputWidget] composable.
 *
 * Translates domain price fields (currency selection, keyboard config,
 * error state) to the widget's API and hoists callbacks out.
 */
@Composable
fun ItemPriceWithCurrency.ToComposable(
    onDialogSelected: (heroId: Int?, info: DialogInfo) -> Unit,
    onAttributeToggled: (PriceAttributeKey, Boolean) -> Unit,
    onValueChanged: (key: String, newText: String) -> Unit,
) {
    val priceValue = value
    // Option ids are strings, so currencyId is compared through toString. If no option matches,
    // the label is null.
    val selectedCurrencyLabel = dialogInfo.payload.options.firstOrNull {
        it.id == currencyId.toString()
    }?.label

    // Currency selection is enabled only with two or more options. Missing separator symbols fall
    // back to a space for thousands and a dot for decimals, and only the first character of each
    // is used. The currency id comes back as a string and is
    // parsed to Int, so a non-numeric id reaches onDialogSelected as null.
    PriceInputWidget(
        modifier = Modifier.padding(vertical = 6.dp),
        value = priceValue,
        code = currencyId.toString(),
        currency = selectedCurrencyLabel,
        label = placeholder,
        prefix = formatter.prefix,
        hint = error,
        isError = !error.isNullOrEmpty(),
        attributes = attributes.visiblePriceWidgetAttributes(),
        keyboardType = InputType
            .getType(formatter.keyboard)
            .toKeyboardType(),
        thousandsSeparator = formatter.thousandSeparatorSymbol?.firstOrNull() ?: ' ',
        decimalSeparator = formatter.decimalSeparatorSymbol?.firstOrNull() ?: '.',
        enabled = attributes.isPriceInputEnabled(),
        showCurrencyPicker = dialogInfo.payload.options.size > 1,
        onValueChange = { newText -> onValueChanged(key, newText) },
        onAttributeChange = { key, checked -> onAttributeToggled(key, checked) },
        onCurrencyClick = { selectedId, _ -> onDialogSelected(selectedId?.toIntOrNull(), dialogInfo) },
    )
}

/**
 * Converts [ItemToggle] to an [AppListItem] with a Switch trailing slot.
 * The switch fires [onToggled] with its new state; tapping the row fires it with the inverted value.
 */
@Composable
fun ItemToggle.ToComposable(
    onToggled: (key: String, newValue: Boolean) -> Unit,
) {
    // The switch reports its own new state. The row reports the inverse of the current value, so
    // both paths toggle relative to what is rendered.
    AppListItem(
        title = name,
        trailing = AppListItemTrailing.Switch(
            checked = value,
            onCheckedChange = { checked -> onToggled(key, checked) },
        ),
        onClick = { onToggled(key, !value) },
    )
}

/**
 * Converts [ItemHelpText] to a plain-text [DescriptionItem].
 */
@Composable
fun ItemHelpText.ToComposable() {
    DescriptionItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = 6.dp),
        value = text,
    )
}

/**
 * Converts [ItemMediaGallery] to a [PhotoGalleryWidget].
 *
 * Adding, deleting a photo and opening the gallery all fire [onStepSelected]
 * with the associated [StepInfo].
 */
@Composable
fun ItemMediaGallery.ToComposable(
    onStepSelected: (StepInfo) -> Unit,
) {
    // Add, delete and open-gallery all send the same stepInfo. Which photo was deleted is
    // discarded. The fixed 106.dp height bounds the gallery row.
    PhotoGalleryWidget(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .height(106.dp),
        addPhotoText = addPhotoTitle,
        mainPhotoTitle = mainPhotoTitle,
        photos = images,
        showAddTile = showAddPhotoTile,
        maxVisible = maxVisiblePhotosCounter,
        onAddPhotoClick = { onStepSelected(stepInfo) },
        onPhotoClickAction = { _, _ -> onStepSelected(stepInfo) },
        onMoreClick = { onStepSelected(stepInfo) },
    )
}

/**
 * Converts [ItemNumberInput] to an [AppNumberTextField].
 *
 * Numeric input with custom value formatting and an optional prefix.
 * [onValueChanged] fires with the field's key and the new input value.
 */
@Composable
fun ItemNumberInput.ToComposable(
    onValueChanged: (key: String, newValue: String) -> Unit,
) {
    // A null placeholder becomes an empty string. A prefix slot is built only when the formatter
    // has a prefix. Separator fallbacks match the price widget.
    AppNumberTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = 6.dp),
        value = value,
        placeholder = placeholder ?: "",
        isError = !error.isNullOrEmpty(),
        errorText = error,
        keyboardType = InputType.getType(formatter.keyboard).toKeyboardType(),
        leadingIcon = formatter.prefix?.let { @Composable { DefaultPrefix(text = it) } },
        isFocusedByDefault = isFocusedByDefault,
        formatThousands = formatter.thousandSeparator,
        thousandsSeparator = formatter.thousandSeparatorSymbol?.firstOrNull() ?: ' ',
        decimalSeparator = formatter.decimalSeparatorSymbol?.firstOrNull() ?: '.',
        onValueChange = { newValue -> onValueChanged(key, newValue) },
    )
}

/**
 * Converts [ItemTextArea] to a [TextArea].
 *
 * Fires [onClick] with this item when tapped.
 */
@Composable
fun ItemTextArea.ToComposable(
    onClick: (item: ItemTextArea) -> Unit,
) {
    // The item's placeholder is used as the label and its value as the field's value.
    // The formatter is null when there is no dialog, payload or formatter.
    TextArea(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = 6.dp),
        label = placeholder,
        value = value,
        items = values.map { it.label },
        hasChevron = hasNextAction,
        enabled = isEnable,
        isError = error,
        formatter = dialog?.payload?.formatter?.toTextAreaFormatter(),
        onClick = { onClick(this) },
    )
}

/**
 * Converts [ItemTextInput] to an [AppTextField].
 *
 * Single/multi-line text input with optional prefix/suffix and custom formatting.
 * If [formatter.suffix] is present, renders a [DefaultSuffix] composable.
 * If [formatter.prefix] is present, renders a [DefaultPrefix] composable.
 * [onValueChanged] fires with the field's key and the raw input value.
 */
@Composable
fun ItemTextInput.ToComposable(
    modifier: Modifier = Modifier,
    noPadding: Boolean = false,
    onValueChanged: (key: String, newValue: String) -> Unit,
) {
    // With noPadding, all padding is dropped. The caller's modifier is applied before the width
    // and padding. Only digitsOnly == true restricts input to ASCII digits; null or false allows
    // any characters. A null value is shown as empty.
    AppTextField(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                if (noPadding) PaddingValues() else PaddingValues(horizontal = Dimens.size4x, vertical = 6.dp)
            ),
        value = value ?: "",
        hint = placeholder,
        isError = !error.isNullOrEmpty(),
        errorText = error,
        keyboardType = InputType.getType(formatter.keyboard).toKeyboardType(),
        isFocusedByDefault = isFocusedByDefault,
        maxLines = formatter.maxLines ?: 1,
        maxLength = formatter.maxLength,
        filter = if (formatter.digitsOnly == true) "0123456789" else null,
        leadingContent = formatter.prefix?.let { @Composable { DefaultPrefix(text = it) } },
        trailingContent = formatter.suffix?.let { @Composable { DefaultSuffix(text = it) } },
        onValueChange = { newValue -> onValueChanged(key, newValue) },
    )
}

/**
 * Converts [ItemCheckbox] to an [AppListItem] with a Checkbox trailing slot.
 *
 * The entire row is tappable.
 */
@Composable
fun ItemCheckbox.ToComposable(
    onChecked: (key: String, checked: Boolean) -> Unit,
) {
    // As with the toggle, a row tap sends the inverse of the rendered value, while the checkbox
    // sends its own state.
    AppListItem(
        title = name,
        trailing = AppListItemTrailing.Checkbox(
            checked = value,
            onCheckedChange = { checked -> onChecked(key, checked) },
        ),
        onClick = { onChecked(key, !value) },
    )
}

/**
 * Converts [ItemRadio] to an [AppListItem] with a Radio trailing slot.
 *
 * Single-select radio button. The row is tappable.
 */
@Composable
fun ItemRadio.ToComposable(
    onSelected: (key: String, value: String) -> Unit,
) {
    // The radio is selected when the item's value equals its key. Both the radio and the row
    // report the key as the selected value, so tapping an already selected row sends it again.
    AppListItem(
        title = name,
        trailing = AppListItemTrailing.Radio(
            selected = this@ToComposable.value == this@ToComposable.key,
            onClick = { onSelected(this@ToComposable.key, this@ToComposable.key) },
        ),
        onClick = { onSelected(this@ToComposable.key, this@ToComposable.key) },
    )
}

/**
 * Converts [ItemPicker] to an [AppListItem] (Default disclosure style).
 *
 * Supports icon via iconUrl; disclosed only if hasNextAction.
 * Entire row is tappable.
 */
@Composable
fun ItemPicker.ToComposable(
    onPicked: (key: String, value: String) -> Unit,
) {
    // A blank description is passed as null so no empty line is drawn. The icon is shown only when
    // hasIcon is true. The key is sent as both the key and the picked value.
    AppListItem(
        title = name,
        subtitle = description.takeIf { it.isNotBlank() },
        leading = if (hasIcon) AppListItemLeading.IconUrl(iconUrl) else null,
        chevron = hasNextAction,
        onClick = { onPicked(this@ToComposable.key, this@ToComposable.key) },
    )
}

/**
 * Converts [InputFormatter] to [TextAreaValueFormatter] for TextArea integration.
 */
private fun InputFormatter.toTextAreaFormatter() =
    TextAreaValueFormatter(
        thousandSeparator = thousandSeparator,
        suffix = suffix,
        prefix = prefix,
    )

/**
 * Converts [ItemHowToContact] to a [HowContactWidget].
 *
 * [errorText] is not shown: the widget has no error slot.
 * [onContactToggled] fires when a contact option is checked/unchecked.
 * [onOptionSelected] fires when an option dialog needs to be shown.
 */
@Composable
fun ItemHowToContact.ToComposable(
    errorText: String? = null,
    onOptionSelected: ((itemContactOption: ItemContactOption, options: List<Option>) -> Unit)? = null,
    onContactToggled: (itemContactOption: ItemContactOption, isToggled: Boolean) -> Unit,
) {
    // An option tap is forwarded only when a contact option with the same contactType exists and
    // onOptionSelected is non-null. Otherwise it is silently ignored. With duplicate contact
    // types, the first match wins.
    HowContactWidget(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x),
        title = label,
        list = contactOptions.map { it.toContactOption() },
        onValueChange = { contactType ->
            val item = contactOptions.find { it.contactType == contactType }
            if (item != null && onOptionSelected != null) {
                onOptionSelected(item, item.options)
            }
        },
        onOptionClick = { contact, isToggled ->
            onContactToggled(contact.toItemContactOption(), isToggled)
        },
    )
}

/**
 * A blank or missing value falls back to the key of the first option, and stays null when there
 * are no options. isPickerInteractive is true only for options that need input and offer more than one
 * choice, so a single choice never opens a picker.
 */
fun ItemContactOption.toContactOption(): ContactOption {
    val currentValue = value?.takeIf { it.isNotBlank() } ?: options.firstOrNull()?.key
    return ContactOption(
        contactType = contactType,
        title = title,
        description = description,
        value = currentValue,
        valueKey = valueKey,
        isRequiresInput = isRequiresInput,
        isSelected = isSelected,
        isEnabled = isEnabled,
        isPickerInteractive = isRequiresInput && options.size > 1,
    )
}

/**
 * The option list is not passed back, and value is whatever the widget holds, which may be the
 * first-option fallback set in toContactOption rather than the original value.
 */
private fun ContactOption.toItemContactOption() =
    ItemContactOption(
        contactType = contactType,
        title = title,
        description = description,
        valueKey = valueKey,
        isRequiresInput = isRequiresInput,
        isSelected = isSelected,
        isEnabled = isEnabled,
        value = value,
    )

/**
 * Keys that PriceAttributeKey does not recognise produce null instead of an attribute with an
 * unknown key.
 */
fun PriceAttribute.toWidgetAttribute(): PriceWidgetAttribute? {
    val attrKey = PriceAttributeKey.getKey(key)
    if (attrKey.isUnknown()) return null
    return PriceWidgetAttribute(
        key = attrKey,
        name = name,
        value = value,
    )
}

/**
 * Converts [ItemVideoWidget] to an [UploadVideoWidget]. Every callback is optional.
 */
@Composable
fun ItemVideoWidget.ToComposable(
    onAddClick: (() -> Unit)? = null,
    onPlay: ((videoUrl: String) -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
) {
    // Loading is checked first, so an item that already has a value still shows the loading state
    // while isLoading is true. PREVIEW depends only on value, not on payload.
    val widgetState = when {
        isLoading -> UploadVideoWidgetState.LOADING
        value != null -> UploadVideoWidgetState.PREVIEW
        else -> UploadVideoWidgetState.EMPTY
    }
    // When payload or its videoUrl is null, onPlay receives an empty string. A null onPlay makes
    // the play tap do nothing.
    UploadVideoWidget(
        modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
        title = info.title,
        description = info.description,
        placeholder = info.addVideoLabel,
        loadingText = info.uploadingVideoLabel,
        state = widgetState,
        previewUrl = payload?.previewUrl,
        caption = error,
        onEmptyClick = onAddClick,
        onPlayClick = { onPlay?.invoke(payload?.videoUrl ?: "") },
        onCloseClick = onRemoveClick,
        onEditClick = onRetryClick,
    )
}

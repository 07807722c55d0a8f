package com.syverix.bdui.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.DialogPayload
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.VideoWidgetInfo
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.bdui.items.domain.controls.DisableMode
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.bdui.items.domain.controls.DisabledIf
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemActionRow
import com.syverix.bdui.items.domain.items.ItemBulletList
import com.syverix.bdui.items.domain.items.ItemButton
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemHelpText
import com.syverix.bdui.items.domain.items.ItemHintBlock
import com.syverix.bdui.items.domain.items.ItemMediaGallery
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemSeparator
import com.syverix.bdui.items.domain.items.ItemSubtitle
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemTitle
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemSystemNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.bdui.items.domain.notifications.Transition
import com.syverix.bdui.items.remote.DialogInfoRemote
import com.syverix.bdui.items.remote.DialogPayloadRemote
import com.syverix.bdui.items.remote.OptionRemote
import com.syverix.bdui.items.remote.PriceAttributeRemote
import com.syverix.bdui.items.remote.StepInfoRemote
import com.syverix.bdui.items.remote.VideoWidgetInfoRemote
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote
import com.syverix.bdui.items.remote.controls.ActionBarRemote
import com.syverix.bdui.items.remote.controls.BottomControlRemote
import com.syverix.bdui.items.remote.controls.DisabledIfRemote
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote
import com.syverix.bdui.items.remote.howtocontact.ItemContactOptionRemote
import com.syverix.bdui.items.remote.howtocontact.ItemHowToContactRemote
import com.syverix.bdui.items.remote.items.ItemActionRowRemote
import com.syverix.bdui.items.remote.items.ItemBulletListRemote
import com.syverix.bdui.items.remote.items.ItemButtonRemote
import com.syverix.bdui.items.remote.items.ItemCheckboxRemote
import com.syverix.bdui.items.remote.items.ItemHelpTextRemote
import com.syverix.bdui.items.remote.items.ItemHintBlockRemote
import com.syverix.bdui.items.remote.items.ItemMediaGalleryRemote
import com.syverix.bdui.items.remote.items.ItemNumberInputRemote
import com.syverix.bdui.items.remote.items.ItemPickerRemote
import com.syverix.bdui.items.remote.items.ItemPriceWithCurrencyRemote
import com.syverix.bdui.items.remote.items.ItemRadioRemote
import com.syverix.bdui.items.remote.items.ItemSeparatorRemote
import com.syverix.bdui.items.remote.items.ItemSubtitleRemote
import com.syverix.bdui.items.remote.items.ItemTextAreaRemote
import com.syverix.bdui.items.remote.items.ItemTextInputRemote
import com.syverix.bdui.items.remote.items.ItemTitleRemote
import com.syverix.bdui.items.remote.items.ItemToggleRemote
import com.syverix.bdui.items.remote.items.ItemVideoWidgetRemote
import com.syverix.bdui.items.remote.notifications.ItemGlobalNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemSystemNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemTopicRemote
import com.aldenex.core.extensions.orDefault

/**
 * Copies buttonText, title and description straight across; only viewType is resolved.
 */
fun ItemSystemNotificationRemote.toDomain(): ItemSystemNotification {
    return ItemSystemNotification(
        viewType = ViewType.getViewType(viewType),
        buttonText = buttonText,
        title = title,
        description = description
    )
}

fun ItemGlobalNotificationRemote.toDomain(): ItemGlobalNotification {
    return ItemGlobalNotification(
        viewType = ViewType.getViewType(viewType),
        notificationType = notificationType,
        title = title,
        enable = enable
    )
}

fun ItemTitleRemote.toDomain(): ItemTitle {
    return ItemTitle(
        viewType = ViewType.getViewType(viewType),
        title = title
    )
}

fun ItemSubtitleRemote.toDomain(): ItemSubtitle {
    return ItemSubtitle(
        viewType = ViewType.getViewType(viewType),
        subtitle = subtitle
    )
}

fun ItemSeparatorRemote.toDomain(): ItemSeparator {
    return ItemSeparator(
        viewType = ViewType.getViewType(viewType)
    )
}

/**
 * A missing topicKey, transition title or transition link becomes an empty string. A missing
 * transition therefore still yields a Transition object with empty title and link rather than
 * null. A null channels list becomes an empty list, while topicId, title, subtitle and description
 * pass through unchanged.
 */
fun ItemTopicRemote.toDomain(): ItemTopic {
    return ItemTopic(
        viewType = ViewType.getViewType(viewType),
        topicId = topicId,
        title = title,
        subtitle = subtitle,
        topicKey = topicKey.orEmpty(),
        description = description,
        transition = Transition(
            title = transition?.title.orEmpty(),
            link = transition?.link.orEmpty()
        ),
        channels = channels.orEmpty().map {
            // Each remote channel maps one to one and keeps its list order; its fields are copied
            // with no defaults.
            NotificationChannel(
                notificationType = it.notificationType,
                name = it.name,
                enable = it.enable
            )
        },
    )
}

/**
 * A missing currencyId becomes -1, so code reading it must treat -1 as no currency. A missing
 * attributes list becomes empty.
 */
fun ItemPriceWithCurrencyRemote.toDomain(): ItemPriceWithCurrency {
    // For example, a response with no currencyId and no placeholder gives currencyId = -1 and
    // placeholder = "". formatter and dialogInfo are called without ?., so the remote class must
    // declare them non-null for this to compile, unlike the optional formatter in
    // DialogPayloadRemote.
    return ItemPriceWithCurrency(
        viewType = ViewType.getViewType(viewType),
        key = key,
        currencyId = currencyId ?: -1,
        currencyKey = currencyKey,
        placeholder = placeholder.orEmpty(),
        valueKey = valueKey,
        value = value,
        required = required,
        isFocusedByDefault = isFocusedByDefault,
        formatter = formatter.toDomain(),
        dialogInfo = dialogInfo.toDomain(),
        attributes = attributes?.map { it.toDomain() }.orEmpty(),
    )
}

/**
 * A plain copy of all four fields, with no defaults.
 */
fun PriceAttributeRemote.toDomain(): PriceAttribute {
    return PriceAttribute(
        key = key,
        valueKey = valueKey,
        name = name,
        value = value
    )
}

/**
 * The remote value field lands in the domain key field, and id and value default to empty strings.
 * For example, an option with value "red" and no id becomes Option(id = "", key = "red", label =
 * label).
 */
fun OptionRemote.toDomain(): Option {
    return Option(
        id = id.orEmpty(),
        key = value.orEmpty(),
        label = label
    )
}

fun ItemToggleRemote.toDomain(): ItemToggle {
    return ItemToggle(
        viewType = ViewType.getViewType(viewType),
        key = key,
        name = name,
        valueKey = valueKey,
        value = value
    )
}

/**
 * Unlike the toggle, value is collapsed to a plain Boolean here. Only an exact true stays true,
 * and null becomes false.
 */
fun ItemCheckboxRemote.toDomain(): ItemCheckbox {
    return ItemCheckbox(
        viewType = ViewType.getViewType(viewType),
        key = key,
        valueKey = valueKey,
        name = name,
        value = value == true
    )
}

/**
 * A picker with a null, empty or whitespace-only key is dropped by returning null, so callers must
 * handle a missing picker. The key!! below relies on this check having excluded null.
 */
fun ItemPickerRemote.toDomain(): ItemPicker? {
    if (key.isNullOrBlank()) {
        return null
    }
    // value and description default to empty strings, and both flags treat null as false. iconUrl
    // and hasIcon are mapped separately, so iconUrl can stay null while hasIcon is true.
    return ItemPicker(
        viewType = ViewType.getViewType(viewType),
        key = key!!,
        name = name,
        valueKey = valueKey,
        value = value.orEmpty(),
        description = description.orEmpty(),
        iconUrl = iconUrl,
        hasIcon = hasIcon == true,
        hasNextAction = hasNextAction == true,
    )
}

fun ItemHelpTextRemote.toDomain(): ItemHelpText {
    return ItemHelpText(
        viewType = ViewType.getViewType(viewType),
        text = text
    )
}

/**
 * Only value gets a default (empty string); key, name and valueKey are copied as sent.
 */
fun ItemRadioRemote.toDomain(): ItemRadio {
    return ItemRadio(
        viewType = ViewType.getViewType(viewType),
        key = key,
        name = name,
        valueKey = valueKey,
        value = value.orEmpty()
    )
}

/**
 * A missing value becomes an empty string.
 */
fun ItemNumberInputRemote.toDomain(): ItemNumberInput {
    return ItemNumberInput(
        viewType = ViewType.getViewType(viewType),
        key = key,
        placeholder = placeholder,
        valueKey = valueKey,
        value = value.orEmpty(),
        required = required,
        isFocusedByDefault = isFocusedByDefault,
        formatter = formatter.toDomain()
    )
}

/**
 * valueKey and value default to empty strings, values becomes an empty list when null, and
 * hasNextAction treats null as false. dialog and stepInfo stay null when absent.
 */
fun ItemTextAreaRemote.toDomain(): ItemTextArea {
    // When the server omits isEnable it is derived: the area counts as enabled if a dialog or step
    // info is attached. For example, isEnable = null with a dialog gives true, and null with
    // neither gives false. An explicit false is kept even when a dialog exists.
    return ItemTextArea(
        viewType = ViewType.getViewType(viewType),
        key = key,
        valueKey = valueKey.orEmpty(),
        placeholder = placeholder,
        value = value.orEmpty(),
        values = values.orEmpty().map { it.toDomain() },
        required = required,
        isEnable = isEnable ?: (dialog != null || stepInfo != null),
        dialog = dialog?.toDomain(),
        stepInfo = stepInfo?.toDomain(),
        hasNextAction = hasNextAction == true,
    )
}

/**
 * type is resolved through DialogType.getType. payload is converted without ?., so its remote type
 * is non-null, and every DialogInfo carries a payload.
 */
fun DialogInfoRemote.toDomain(): DialogInfo {
    return DialogInfo(
        type = DialogType.getType(type),
        title = title,
        currencyId = currencyId,
        currencyKey = currencyKey,
        payload = payload.toDomain(),
    )
}

/**
 * Here the formatter is optional and stays null when absent. Missing option and price attribute
 * lists become empty lists.
 */
fun DialogPayloadRemote.toDomain(): DialogPayload {
    return DialogPayload(
        formatter = formatter?.toDomain(),
        options = options?.map { it.toDomain() }.orEmpty(),
        priceAttributes = priceAttributes?.map { it.toDomain() }.orEmpty()
    )
}

/**
 * Same shape as the number input, except that isFocusedByDefault is collapsed to a Boolean here,
 * with null meaning false.
 */
fun ItemTextInputRemote.toDomain(): ItemTextInput {
    return ItemTextInput(
        viewType = ViewType.getViewType(viewType),
        key = key,
        placeholder = placeholder,
        valueKey = valueKey,
        value = value.orEmpty(),
        required = required,
        isFocusedByDefault = isFocusedByDefault == true,
        formatter = formatter.toDomain()
    )
}

/**
 * prefix and suffix are normalised the other way round from most fields in this file: both null
 * and "" end up as null, so a renderer needs only a null check. minLines defaults to 1, while
 * maxLines, maxDecimals and maxLength stay null when unset, and every flag treats null as false.
 * For example, prefix "" with minLines null gives prefix = null and minLines = 1.
 */
fun InputFormatterRemote.toDomain(): InputFormatter {
    return InputFormatter(
        keyboard = keyboard.orEmpty(),
        prefix = prefix.orEmpty().ifEmpty { null },
        suffix = suffix.orEmpty().ifEmpty { null },
        minLines = minLines ?: 1,
        maxLines = maxLines,
        thousandSeparator = thousandSeparator == true,
        thousandSeparatorSymbol = thousandSeparatorSymbol,
        decimalSeparator = decimalSeparator == true,
        decimalSeparatorSymbol = decimalSeparatorSymbol,
        maxDecimals = maxDecimals,
        digitsOnly = digitsOnly == true,
        maxLength = maxLength
    )
}

fun ActionBarRemote.toDomain(): ActionBar {
    return ActionBar(
        title = title,
    )
}

/**
 * isEnabled always starts as true here. Any disabled state comes later from disabledIf, which
 * stays null when the server sends no rule.
 */
fun BottomControlRemote.toDomain(): BottomControl {
    return BottomControl(
        type = BottomControlType.getType(type),
        title = title,
        action = BDUIAction.getAction(action),
        isEnabled = true,
        disabledIf = disabledIf?.toDomain(),
    )
}

/**
 * field defaults to an empty string, and operator and mode are resolved through their own lookups.
 * conditions keeps null distinct from an empty list, unlike most lists in this file.
 */
fun DisabledIfRemote.toDomain(): DisabledIf {
    return DisabledIf(
        field = field.orEmpty(),
        operator = DisableOperator.getOperator(operator),
        mode = DisableMode.fromString(mode),
        conditions = conditions?.map { it.toDomain() },
    )
}

/**
 * valueKey is always set to "" whatever the response holds. key, both titles and images fall back
 * to empty values, and showAddPhotoTile is given true through orDefault. stepInfo is converted
 * without ?., so its remote field is non-null.
 */
fun ItemMediaGalleryRemote.toDomain(): ItemMediaGallery {
    return ItemMediaGallery(
        viewType = ViewType.getViewType(viewType),
        key = key.orEmpty(),
        valueKey = "",
        showAddPhotoTile = showAddPhotoTile.orDefault(true),
        maxVisiblePhotosCounter = maxVisiblePhotosCounter,
        addPhotoTitle = addPhotoTitle.orEmpty(),
        mainPhotoTitle = mainPhotoTitle.orEmpty(),
        images = images.orEmpty(),
        stepInfo = stepInfo.toDomain(),
    )
}

/**
 * info is converted without ?. and so is non-null in the remote type, while payload stays null
 * when absent. value and required pass through unchanged.
 */
fun ItemVideoWidgetRemote.toDomain(): ItemVideoWidget {
    return ItemVideoWidget(
        viewType = ViewType.getViewType(viewType),
        key = key,
        valueKey = valueKey,
        value = value,
        required = required,
        cloudinaryApiKey = cloudinaryApiKey.orEmpty(),
        profileId = profileId.orDefault(),
        info = info.toDomain(),
        payload = payload?.toDomain(),
    )
}

fun VideoWidgetInfoRemote.toDomain(): VideoWidgetInfo {
    return VideoWidgetInfo(
        title = title,
        description = description,
        addVideoLabel = addVideoLabel,
        uploadingVideoLabel = uploadingVideoLabel,
    )
}

/**
 * id and videoUrl default to empty strings, while previewUrl may stay null.
 */
fun VideoWidgetPayloadRemote.toDomain(): VideoWidgetPayload {
    return VideoWidgetPayload(
        id = id.orEmpty(),
        videoUrl = videoUrl.orEmpty(),
        previewUrl = previewUrl,
    )
}

/**
 * contactTypes is mapped without a null check, so this remote list is declared non-null. Each
 * entry becomes one ItemContactOption in the same order.
 */
fun ItemHowToContactRemote.toDomain(): ItemHowToContact {
    return ItemHowToContact(
        viewType = ViewType.getViewType(viewType),
        key = key,
        label = label,
        contactOptions = contactTypes.map { it.toDomain() },
    )
}

/**
 * Only options gets a default (an empty list when null); the flags and value are copied as sent.
 */
fun ItemContactOptionRemote.toDomain(): ItemContactOption {
    return ItemContactOption(
        contactType = contactType,
        title = title,
        description = description,
        valueKey = valueKey,
        isSelected = isSelected,
        isEnabled = isEnabled,
        value = value,
        isRequiresInput = isRequiresInput,
        options = options?.map { it.toDomain() }.orEmpty(),
    )
}

/**
 * A plain copy of nextStep and nextStepType, used by both text areas and media galleries.
 */
fun StepInfoRemote.toDomain(): StepInfo {
    return StepInfo(
        nextStep = nextStep,
        nextStepType = nextStepType
    )
}

/**
 * Buttons, bullet lists, hint blocks and action rows all leave valueKey empty.
 */
fun ItemButtonRemote.toDomain(): ItemButton {
    return ItemButton(
        viewType = ViewType.getViewType(viewType),
        key = key,
        value = value,
    )
}

/**
 * A missing texts list becomes empty, so the bullet list can render with no rows.
 */
fun ItemBulletListRemote.toDomain(): ItemBulletList {
    return ItemBulletList(
        viewType = ViewType.getViewType(viewType),
        key = key,
        texts = texts.orEmpty(),
    )
}

/**
 * A missing bulletTexts list becomes empty, while title is copied as sent.
 */
fun ItemHintBlockRemote.toDomain(): ItemHintBlock {
    return ItemHintBlock(
        viewType = ViewType.getViewType(viewType),
        key = key,
        title = title,
        bulletTexts = bulletTexts.orEmpty(),
    )
}

/**
 * Child actions are not read from the remote row: the caller passes them in, already converted to
 * ViewTypeItem. Null entries are dropped, so for example a list of [button, null, picker] yields a
 * row with two actions, in their original order.
 */
fun ItemActionRowRemote.toDomain(actions: List<ViewTypeItem?>): ItemActionRow {
    return ItemActionRow(
        viewType = ViewType.getViewType(viewType),
        key = key,
        actions = actions.filterNotNull(),
    )
}

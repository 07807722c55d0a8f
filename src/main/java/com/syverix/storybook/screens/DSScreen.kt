package com.syverix.storybook.screens

import com.syverix.storybook.screens.textfield.TextAreaData

/**
 * Sealed, so an exhaustive when over screens must name every entry here; adding one stops such a
 * when from compiling until it handles the new case.
 */
sealed interface DSScreen {
    data object Buttons : DSScreen
    data object Inputs : DSScreen
    data object Textarea : DSScreen
    data object TopAppBars : DSScreen
    data object SearchBars : DSScreen
    data object TabBar : DSScreen
    data object Tabs : DSScreen
    data object SegmentControl : DSScreen
    data object FabBars : DSScreen
    data object Dialogs : DSScreen
    data object Snackbar : DSScreen
    data object Colors : DSScreen
    data object Avatars : DSScreen
    data object Badges : DSScreen
    data object Switches : DSScreen
    data object Checkboxes : DSScreen
    data object RadioButtons : DSScreen
    data object Chips : DSScreen
    data object Select : DSScreen
    data object ListItem : DSScreen
    data object SectionHeader : DSScreen
    data object Dividers : DSScreen
    data object Skeleton : DSScreen
    data object Progress : DSScreen
    data object PriceInputWidget : DSScreen
    data object DraggableList : DSScreen
    data object ImageCards : DSScreen
    data object PostAdNewFlow : DSScreen
    data object UploadVideoWidget : DSScreen
    data object Sheets : DSScreen
    data object EmptyState : DSScreen
    /**
     * The only entry that carries state. As a data class, instances with equal data compare equal,
     * and calling it with no argument gives the default below, with minLines and maxLines both
     * 1.
     */
    data class DescriptionTextField(
        val data: TextAreaData = TextAreaData(
            placeholder = "Введите текст",
            minLines = 1,
            maxLines = 1,
        ),
    ) : DSScreen
}

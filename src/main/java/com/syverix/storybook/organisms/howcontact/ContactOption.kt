/*
 * Holds one contact method's display text, optional value, and flags for input, selection and
 * interactivity.
 */
package com.syverix.storybook.organisms.howcontact

/**
 * By default an option is unselected, enabled and interactive; every field is a val, so copy() is
 * the way to change one.
 */
data class ContactOption(
    val contactType: String,
    val title: String,
    val description: String? = null,
    val value: String? = null,
    val valueKey: String,
    val isRequiresInput: Boolean = false,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val isPickerInteractive: Boolean = true,
)

/*
 * Immutable text and image data that the new-project widget row displays.
 */
package com.syverix.coreui.items.widget_new_project

data class WidgetNewProjectItem(
    val title: String,
    val description: String,
    val icon: String,
)

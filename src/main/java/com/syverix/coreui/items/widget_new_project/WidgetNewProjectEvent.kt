/*
 * Events that the new-project widget row sends to its host.
 */
package com.syverix.coreui.items.widget_new_project

sealed interface WidgetNewProjectEvent {
    data object WidgetClicked: WidgetNewProjectEvent
}

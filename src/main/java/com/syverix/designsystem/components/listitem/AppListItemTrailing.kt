package com.syverix.designsystem.components.listitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Декларативное описание trailing-зоны [AppListItem].
 */
sealed class AppListItemTrailing {
    /** Только иконка справа. */
    data class Icon(val image: ImageVector) : AppListItemTrailing()

    /** Текст в trailing-зоне. */
    data class Text(val value: String) : AppListItemTrailing()

    /** [Switch] с двусторонним биндингом. */
    data class Switch(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : AppListItemTrailing()

    /** Стрелка аккордеона с признаком раскрытия. */
    data class Accordion(val expanded: Boolean) : AppListItemTrailing()

    /** Свой [Composable] в trailing-зоне. */
    data class Badge(val content: @Composable () -> Unit) : AppListItemTrailing()

    /** Списочный [RadioButton]. */
    data class Radio(val selected: Boolean, val onClick: () -> Unit) : AppListItemTrailing()

    /** [IconButton] в trailing-зоне. */
    data class IconButton(
        val image: ImageVector,
        val onClick: () -> Unit,
        val contentDescription: String?,
    ) : AppListItemTrailing()

    /** [Checkbox] с двусторонним биндингом. */
    data class Checkbox(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : AppListItemTrailing()
}

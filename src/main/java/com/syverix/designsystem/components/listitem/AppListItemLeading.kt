package com.syverix.designsystem.components.listitem

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcBrokenImageFill
import com.syverix.icons._24.card.IcImageFill

/**
 * Определяет тип и данные левой части ячейки списка (`AppListItem`).
 */
sealed class AppListItemLeading {
    /** Отображает статичную иконку. */
    data class Icon(val image: ImageVector) : AppListItemLeading()

    /** Отображает URL аватарку или заглушку. */
    data class Avatar(
        val text: String? = null,
        val photoUrl: String? = null,
        val contentDescription: String? = null
    ) : AppListItemLeading()

    /** Фактическое изображение по URL без стилизации аватарку. */
    data class Image(
        val url: String?,
        val contentDescription: String? = null
    ) : AppListItemLeading()

    /** Иконка из remote URL с иконками заглушки и ошибки. */
    data class IconUrl(
        val url: String?,
        val contentDescription: String? = null,
        val placeholderIcon: ImageVector = Card24.IcImageFill,
        val errorIcon: ImageVector = Card24.IcBrokenImageFill
    ) : AppListItemLeading()

    /** Встроенный компонент чекбокса. */
    data class Checkbox(val checked: Boolean) : AppListItemLeading()

    /** Встроенный компонент радио-кнопки. */
    data class Radio(val selected: Boolean) : AppListItemLeading()

    /** Встроенный компонент переключателя (свича). */
    data class Switch(val checked: Boolean) : AppListItemLeading()

    /** Отображает кнопку слева. */
    class IconButton : AppListItemLeading() {
        /**
         * Every getter here throws NullPointerException when read, so code handling this case must
         * not read image, contentDescription or onClick. Unlike the other cases this is not a data
         * class, so two instances are equal only if they are the same object.
         */
        val image: ImageVector
            get() = throw NullPointerException()
        val contentDescription: String?
            get() = throw NullPointerException()
        val onClick: () -> Unit
            get() = throw NullPointerException()
    }
}

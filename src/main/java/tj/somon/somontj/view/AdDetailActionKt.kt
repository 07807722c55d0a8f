/*
 * Extension overloads that accept nullable arguments: a null background is ignored, and a null
 * title becomes an empty string.
 */
@file:JvmName("AdDetailActionKt")

package tj.somon.somontj.view

import androidx.annotation.DrawableRes

fun AdDetailAction.setButtonIcon(@DrawableRes iconRes: Int) {
    setButtonIcon(iconRes)
}

fun AdDetailAction.setButtonBackground(@DrawableRes backgroundRes: Int?) {
    backgroundRes?.let { setButtonBackground(it) }
}

fun AdDetailAction.setTitle(title: String?) {
    setTitle(title ?: "")
}

/*
 * Holds one menu entry: a title paired with a DSScreen.
 */
package com.syverix.storybook.screens

data class DsMenuEntry(
    val title: String,
    val screen: DSScreen,
)

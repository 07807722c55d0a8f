/*
 * Returns the receiver modifier unchanged, adding no padding for the on-screen keyboard
 */
package com.aldenex.compose

import androidx.compose.ui.Modifier

fun Modifier.platformImePadding(): Modifier {
    return this
}

/*
 * Holds one composable lambda, kept in an object, that draws the close icon from
 * ArrowsAndActions24 with the content description "Close".
 */
package com.syverix.creditapplication.ui.screen.contacts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose

internal object ComposableSingletonsContactsScreenKt {
    val `lambda$-235639718`: @Composable () -> Unit = {
        Icon(
            ArrowsAndActions24.icClose,
            "Close"
        )
    }
}

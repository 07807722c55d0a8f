/*
 * Provides one shared composable row-content lambda whose body is empty.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAppToolbarAndroid {
    val lambda: @Composable RowScope.() -> Unit = {}
}

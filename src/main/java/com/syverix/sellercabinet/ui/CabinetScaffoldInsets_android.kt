/*
 * Supplies Material 3 Scaffold's default content window insets to cabinet screens.
 */
package com.syverix.sellercabinet.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable

@Composable
fun cabinetScaffoldContentInsets(): WindowInsets = ScaffoldDefaults.contentWindowInsets

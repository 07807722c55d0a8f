/*
 * Supplies cards with a container color from the current Material theme's backgroundSecondary,
 * leaving other card colors at their defaults.
 */
package com.syverix.creditapplication.ui.util

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.palette.backgroundSecondary

@Composable
fun creditCardColors(): CardColors = CardDefaults.cardColors(
    containerColor = MaterialTheme.colorScheme.backgroundSecondary
)

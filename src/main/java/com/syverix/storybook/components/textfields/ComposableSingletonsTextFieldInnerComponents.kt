/*
 * Defines a reusable composable lambda that draws a close icon tinted from the current Material
 * theme.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.iconSecondary

/**
 * A null content description makes accessibility services treat this icon as decorative.
 */
val iconCloseLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ArrowsAndActions24.IcClose,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.iconSecondary
    )
}

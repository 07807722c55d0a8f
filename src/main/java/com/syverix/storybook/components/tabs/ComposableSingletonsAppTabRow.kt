package com.syverix.storybook.components.tabs

import androidx.compose.runtime.Composable

// Content that draws nothing.
val appTabRowEmptyLambda: @Composable () -> Unit = {}

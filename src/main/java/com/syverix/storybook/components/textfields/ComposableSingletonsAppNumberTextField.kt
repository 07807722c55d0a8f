package com.syverix.storybook.components.textfields

import androidx.compose.runtime.Composable

// Keeps room for the error line by showing a blank error text.
val appNumberErrorTextLambda: @Composable () -> Unit = { DefaultErrorText(" ") }

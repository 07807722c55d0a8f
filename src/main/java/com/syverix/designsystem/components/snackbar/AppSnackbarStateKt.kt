/*
 * Keeps one AppSnackbarState across recompositions, so the active snackbar and any waiting show()
 * calls survive redraws.
 */
@file:JvmName("AppSnackbarStateKt")

package com.syverix.designsystem.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberAppSnackbarState(): AppSnackbarState = remember { AppSnackbarState() }

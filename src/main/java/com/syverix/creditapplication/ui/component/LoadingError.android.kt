/*
 * Adapts the shared loading-error signature to TemporaryProblem, passing every argument straight
 * through and renaming subtitle to text.
 */
package com.syverix.creditapplication.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aldenex.compose.TemporaryProblem

@Composable
fun LoadingError(
    modifier: Modifier,
    title: String,
    subtitle: String,
    buttonText: String,
    onClick: () -> Unit
) {
    TemporaryProblem(
        modifier = modifier,
        title = title,
        text = subtitle,
        buttonText = buttonText,
        onClick = onClick
    )
}

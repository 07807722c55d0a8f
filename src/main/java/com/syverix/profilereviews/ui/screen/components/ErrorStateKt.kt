/*
 * Shows a loading error centred in whatever space the modifier allows, leaving the layout of the
 * message and button to TemporaryProblem. onRetry is passed through unchanged as the button's
 * click handler.
 */
@file:JvmName("ErrorStateKt")

package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.compose.TemporaryProblem

/**
 * Ошибка загрузки по центру доступной области с кнопкой повторной попытки
 * на основе [TemporaryProblem].
 */
@Composable
internal fun ErrorState(
    strings: LoadingErrorStrings,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Maps the LoadingErrorStrings fields one-to-one onto TemporaryProblem's title, text and
        // button label.
        TemporaryProblem(
            title = strings.title,
            text = strings.description,
            buttonText = strings.retryButton,
            onClick = onRetry
        )
    }
}

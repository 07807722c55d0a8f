/*
 * Shows the state's current snackbar entry bottom-centered with a slide-and-fade animation and
 * resolves it with a result: Dismissed when its timer runs out, or ActionPerformed or Closed from
 * the rendered snackbar's callbacks. A remembered copy of the last non-null entry lets the exit
 * animation keep drawing content after the state's current entry turns null. The snackbar slot can
 * replace the default AppSnackbar rendering while keeping the same callbacks.
 */
package com.syverix.designsystem.components.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Renders the active snackbar bottom-centered and dismisses it once its duration elapses.
 */
@Composable
public fun AppSnackbarHost(
    state: AppSnackbarState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (
        data: AppSnackbarData,
        onActionClick: () -> Unit,
        onClose: () -> Unit,
    ) -> Unit = { data, onActionClick, onClose ->
        AppSnackbar(
            data = data,
            onAction = onActionClick,
            onClose = onClose,
        )
    },
) {
    val current = state.currentData
    // Set during composition for each non-null entry and never cleared, so it keeps the most
    // recent entry for the exit animation.
    var lastShown by remember { mutableStateOf(current) }
    if (current != null) lastShown = current

    // Keyed on the entry, so a new entry or null cancels the pending delay and starts over; for
    // example, a Short entry replaced after 2 seconds never reports Dismissed from this timer.
    LaunchedEffect(current) {
        if (current == null) return@LaunchedEffect
        val timeout = when (current.data.duration) {
            AppSnackbarDuration.Short -> AppSnackbarDefaults.ShortDuration
            AppSnackbarDuration.Long -> AppSnackbarDefaults.LongDuration
            // Indefinite entries get no timer and stay until one of the callbacks resolves them.
            AppSnackbarDuration.Indefinite -> return@LaunchedEffect
        }
        delay(timeout)
        current.resume(AppSnackbarResult.Dismissed)
    }

    Box(
        modifier = modifier.padding(
            horizontal = AppSnackbarDefaults.HostHorizontalPadding,
            vertical = AppSnackbarDefaults.HostBottomPadding,
        ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Offsets of { it } use the snackbar's full height, so it slides up from just below its
        // final position and back down on exit.
        AnimatedVisibility(
            visible = current != null,
            enter = slideInVertically(
                animationSpec = tween(AppSnackbarDefaults.EnterDurationMillis),
                initialOffsetY = { it },
            ) + fadeIn(tween(AppSnackbarDefaults.EnterDurationMillis)),
            exit = slideOutVertically(
                animationSpec = tween(AppSnackbarDefaults.ExitDurationMillis),
                targetOffsetY = { it },
            ) + fadeOut(tween(AppSnackbarDefaults.ExitDurationMillis)),
        ) {
            // Content can still be composed during the exit after current turns null, so it
            // draws the last shown entry in that case.
            val shown = lastShown
            if (shown != null) {
                val data = shown.data
                snackbar(
                    data,
                    { shown.resume(AppSnackbarResult.ActionPerformed) },
                    { shown.resume(AppSnackbarResult.Closed) },
                )
            }
        }
    }
}

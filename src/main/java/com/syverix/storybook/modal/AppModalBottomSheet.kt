/*
 * Wraps the Material 3 ModalBottomSheet with a rounded top shape, a themed container color, an
 * empty drag handle and a default state that skips the half-open position. Content goes in a
 * full-width Column whose nested-scroll connection absorbs leftover upward scroll and fling.
 * Dismiss requests pass through a guard that shares three remembered flags with a launched effect.
 * Requests made before the 350 ms delay ends are recorded and replayed once by the effect, and
 * later only the first request reaches the caller.
 */
package com.syverix.storybook.modal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.syverix.palette.surfacePrimary
import kotlinx.coroutines.delay
import androidx.compose.runtime.LaunchedEffect

@Deprecated(message = "")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    content: @Composable (ColumnScope.() -> Unit),
) {
    // Consumes upward overscroll and flings so they don't move the sheet
    val nestedScrollConnection = remember {
        // Created inside remember, so the same connection object stays attached across
        // recompositions.
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Negative y means upward. For example, available (0, -40) is returned whole, so
                // the sheet gets nothing, while available (0, 30) returns zero and the sheet can
                // follow a downward drag.
                return if (available.y < 0) {
                    available
                } else {
                    Offset.Zero
                }
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                return super.onPreFling(available)
            }

            /**
             * The pre-phases keep the interface defaults, so the child scrolls first and only its
             * leftover reaches the post-phases.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return super.onPreScroll(available, source)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Remaining upward fling velocity is consumed, and downward velocity is left for
                // the sheet to settle with.
                return if (available.y < 0) {
                    available
                } else {
                    Velocity.Zero
                }
            }
        }
    }
    val isOpenAnimationDone = remember { mutableStateOf(false) }
    // Set before forwarding, so the effect and the guard together call the caller at most once.
    val dismissed = remember { mutableStateOf(false) }
    val pendingDismiss = remember { mutableStateOf(false) }
    // The effect is launched once with a Unit key, so this keeps it calling the latest callback
    // after the delay rather than the first one.
    val currentOnDismissRequest = rememberUpdatedState(onDismissRequest)
    LaunchedEffect(Unit) {
        // Dismiss requests within the first 350 ms are deferred until this point.
        delay(350)
        isOpenAnimationDone.value = true
        if (pendingDismiss.value && !dismissed.value) {
            dismissed.value = true
            currentOnDismissRequest.value()
        }
    }
    // Defers dismiss requests during the open animation and forwards only the first one
    val onDismissRequestGuarded = remember(onDismissRequest) {
        {
            if (!isOpenAnimationDone.value) {
                pendingDismiss.value = true
            } else if (!dismissed.value) {
                dismissed.value = true
                onDismissRequest()
            }
            // Makes the lambda's result Unit to match the () -> Unit dismiss callback.
            Unit
        }
    }

    // The guard is passed positionally as the sheet's dismiss callback.
    ModalBottomSheet(
        onDismissRequestGuarded,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surfacePrimary,
        dragHandle = { }
    ) {
        // Scroll events from scrollable children in the content go through the connection before
        // they reach the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
            content = content
        )
    }
}

package com.syverix.designsystem.components.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius

/**
 * Bottom sheet panel. Part of the **Sheet** system.
 *
 * # Behaviour
 * - Renders an M3 [ModalBottomSheet] with [AppRadius.overlay] top corners, square bottom
 *   corners and the `surface/primary` container.
 * - [onDismissRequest] is handed to the [ModalBottomSheet].
 * - The drag handle is shown by default; pass `showDragHandle = false` to omit it.
 * - [content] is laid out in a full-width [Column].
 */
@ExperimentalMaterial3Api
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    showDragHandle: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Consumes upward scroll and fling left over by the content, so it is not passed on
    // to the sheet.
    val consumeUpwardOverscroll =
        remember {
            // Remembered so the nestedScroll modifier keeps one connection across recompositions.
            // Only negative-y leftovers are kept. Downward leftovers return zero and still reach
            // the sheet, so dragging down past the top of the content can still move it.
            object : NestedScrollConnection {
                // Upward (negative y) leftover scroll is fully consumed.
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset = if (available.y < 0f) available else Offset.Zero

                // Same for leftover upward fling velocity.
                override suspend fun onPostFling(
                    consumed: Velocity,
                    available: Velocity,
                ): Velocity = if (available.y < 0f) available else Velocity.Zero
            }
        }
    // The default state skips the partially expanded stop, so the sheet opens fully expanded. Top
    // corners take AppRadius.overlay while bottom corners stay square, and a null dragHandle
    // leaves the handle slot empty.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(AppRadius.overlay, AppRadius.overlay, 0.dp, 0.dp),
        containerColor = DsTheme.colors.surface.primary,
        dragHandle = if (showDragHandle) ({ SheetHandle() }) else null,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().nestedScroll(consumeUpwardOverscroll),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
        },
    )
}

// Stand-in for compose reorderable (org.burnoutcrew.reorderable), written for this project from its
// callers: drag-to-reorder for a LazyVerticalGrid. A long press on an item's handle starts the drag,
// the grid follows the finger, and each time the dragged item's centre passes over another item
// onMove is told (unless canDragOver says no).
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/** An item's place in the list: its index and its lazy key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyGridState internal constructor(
    val gridState: LazyGridState,
    internal var onMove: (ItemPosition, ItemPosition) -> Unit,
    internal var canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
) {
    /** The key of the item being dragged, or null. */
    var draggingKey by mutableStateOf<Any?>(null)
        private set

    /** How far the dragged item is drawn from its laid-out place. */
    var draggingOffset by mutableStateOf(Offset.Zero)
        private set

    /** The index the last move sent the dragged item to, until the grid has laid it out there. */
    private var movedTo: Int? = null

    internal fun start(key: Any?) {
        draggingKey = key
        draggingOffset = Offset.Zero
        movedTo = null
    }

    internal fun drag(delta: Offset) {
        val key = draggingKey ?: return
        draggingOffset += delta
        val items = gridState.layoutInfo.visibleItemsInfo
        val dragged = items.firstOrNull { it.key == key } ?: return
        if (movedTo != null && dragged.index != movedTo) return
        movedTo = null
        val centre = Offset(
            dragged.offset.x + dragged.size.width / 2f + draggingOffset.x,
            dragged.offset.y + dragged.size.height / 2f + draggingOffset.y,
        )
        val target = items.firstOrNull {
            it.key != key &&
                centre.x >= it.offset.x && centre.x < it.offset.x + it.size.width &&
                centre.y >= it.offset.y && centre.y < it.offset.y + it.size.height
        } ?: return
        val from = ItemPosition(dragged.index, dragged.key)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver?.invoke(from, to) == false) return
        onMove(from, to)
        movedTo = target.index
        // The item will be laid out in the target's place; keep it under the finger.
        draggingOffset += Offset(
            (dragged.offset.x - target.offset.x).toFloat(),
            (dragged.offset.y - target.offset.y).toFloat(),
        )
    }

    internal fun end() {
        draggingKey = null
        draggingOffset = Offset.Zero
        movedTo = null
    }
}

@Composable
fun rememberReorderableLazyGridState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    lazyGridState: LazyGridState = rememberLazyGridState(),
    canDragOver: ((ItemPosition, ItemPosition) -> Boolean)? = null,
): ReorderableLazyGridState {
    val state = remember(lazyGridState) { ReorderableLazyGridState(lazyGridState, onMove, canDragOver) }
    state.onMove = onMove
    state.canDragOver = canDragOver
    return state
}

private val LocalReorderableKey = compositionLocalOf<Any?> { null }

/** Put on the grid: while an item is dragged, moves of the pointer drag it instead of scrolling. */
fun Modifier.reorderable(state: ReorderableLazyGridState): Modifier = pointerInput(state) {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        while (true) {
            val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull() ?: break
            if (state.draggingKey != null) {
                if (!change.pressed) {
                    state.end()
                    change.consume()
                    break
                }
                state.drag(change.position - change.previousPosition)
                change.consume()
            } else if (!change.pressed) {
                break
            }
        }
    }
}

/** Put inside a ReorderableItem: a long press here starts dragging that item. */
fun Modifier.detectReorderAfterLongPress(state: ReorderableLazyGridState): Modifier = composed {
    val key = LocalReorderableKey.current
    pointerInput(state, key) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            if (awaitLongPressOrCancellation(down.id) != null) state.start(key)
        }
    }
}

/** One grid item that can be dragged; drawn above the others and offset while it is. */
@Composable
fun LazyGridItemScope.ReorderableItem(
    reorderableState: ReorderableLazyGridState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = key != null && reorderableState.draggingKey == key
    val placement =
        if (isDragging) {
            Modifier.zIndex(1f).graphicsLayer {
                translationX = reorderableState.draggingOffset.x
                translationY = reorderableState.draggingOffset.y
            }
        } else {
            Modifier.animateItem()
        }
    CompositionLocalProvider(LocalReorderableKey provides key) {
        Box(modifier.then(placement)) { content(isDragging) }
    }
}

/*
 * Renders the image-upload step as a scaffold with a back-arrow top bar, optional bottom controls,
 * and either a loading skeleton or a two-column photo grid that can be reordered by dragging.
 * Every user action goes out as an UploadImagesEvent through onEvent. PhotoGrid keeps a local list
 * of grid cells: an optional add cell first, then one cell per item. It reconciles that list in
 * place whenever the items change, so a drag can reorder it at once and then report the move with
 * indexes that leave out the add cell.
 */
package com.syverix.postad.internal.flows.images

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import com.syverix.designsystem.components.image.ImageCardSize
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.flows.UploadPhotoSkeleton
import com.syverix.postad.internal.flows.imageuploader.ImageSlot
import com.syverix.postad.internal.flows.imageuploader.ImageSlotCard
import com.syverix.storybook.components.DescriptionItem
import com.aldenex.Dimens
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState

@Composable
internal fun UploadImagesScreen(
    state: UploadImagesState.UiState,
    onEvent: (UploadImagesEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title falls back to an empty string when actionBar is null, and the bottom bar is left
    // out entirely when there are no controls.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            AppTopAppBar(
                title = state.actionBar?.title ?: "",
                icon = ArrowsAndActions24.icArrowBackShort,
                onIconClick = { onEvent(UploadImagesEvent.OnBackClick) },
            )
        },
        bottomBar = {
            if (state.bottomControls.isNotEmpty()) {
                // A tap on a control sends NextStepClick carrying that same control.
                BottomControlsBar(state.bottomControls) { control ->
                    onEvent(UploadImagesEvent.NextStepClick(control))
                }
            }
        },
        containerColor = DsTheme.colors.background.primary,
    ) { values ->
        if (state.isLoading) {
            // Both the skeleton and the grid are padded by the scaffold's inner padding, so
            // neither sits under the top or bottom bar.
            UploadPhotoSkeleton(modifier = Modifier.fillMaxSize().padding(values))
        } else {
            PhotoGrid(state, onEvent, values)
        }
    }
}

@Composable
internal fun PhotoGrid(
    state: UploadImagesState.UiState,
    onEvent: (UploadImagesEvent) -> Unit,
    values: PaddingValues,
) {
    // This list survives recomposition and is changed directly during a drag, so the grid shows
    // the new order before the state reports it back.
    val gridCells = remember { mutableStateListOf<GridCell>() }
    // The effect runs again whenever the items or canAddMore change, and rebuilds the target with
    // the add cell at index 0.
    LaunchedEffect(state.items, state.canAddMore) {
        val target =
            buildList {
                if (state.canAddMore) add(GridCell.Add)
                state.items.forEach { add(GridCell.Photo(it)) }
            }
        // The list is updated in place rather than replaced, so cells that still exist keep their
        // identity and their keys.
        gridCells.syncWith(target)
    }

    // Gives the index of the first photo: 1 when the add cell is shown, 0 when it is not. The main
    // badge goes on the cell at this index.
    val offset = if (state.canAddMore) 1 else 0

    val gridState = rememberLazyGridState()
    val reorderableState =
        rememberReorderableLazyGridState(
            lazyGridState = gridState,
            onMove = { from, to ->
                if (
                    gridCells.getOrNull(from.index) is GridCell.Photo &&
                    gridCells.getOrNull(to.index) is GridCell.Photo
                ) {
                    // Only a move from one photo cell to another is applied, so the add cell can
                    // never be moved. canDragOver also stops a photo being dropped onto it.
                    gridCells.add(to.index, gridCells.removeAt(from.index))
                    // With the add cell at index 0, a drag from 3 to 1 is reported as MoveItem(2,
                    // 0), which are positions in state.items.
                    val cellOffset = if (gridCells.firstOrNull() is GridCell.Add) 1 else 0
                    onEvent(UploadImagesEvent.MoveItem(from.index - cellOffset, to.index - cellOffset))
                }
            },
            canDragOver = { _, to -> gridCells.getOrNull(to.index) is GridCell.Photo },
        )
    Column(modifier = Modifier.fillMaxSize().padding(values)) {
        Spacer(Modifier.height(Dimens.size2x))

        // The hint row is shown only when the hint is neither null nor empty.
        if (!state.hint.isNullOrEmpty()) {
            DescriptionItem(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                value = state.hint,
            )
        }

        // The reorderable modifier must share gridState with the reorder state, so drag positions
        // line up with the grid's items.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size2x)
                    .reorderable(reorderableState),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        ) {
            // Stable keys let the grid and ReorderableItem follow each cell across moves rather
            // than across indexes.
            itemsIndexed(gridCells, key = { _, cell -> cell.key }) { index, cell ->
                ReorderableItem(reorderableState, key = cell.key) { isDragging ->
                    when (cell) {
                        // The add cell shows an empty slot, and only its empty-slot click does
                        // anything.
                        GridCell.Add ->
                            ImageSlotCard(
                                slot = ImageSlot.Empty,
                                texts = state.uiTexts,
                                size = ImageCardSize.Compact,
                                onEmptyClick = { onEvent(UploadImagesEvent.AddPhotoClick) },
                                onRemove = {},
                                onErrorClick = {},
                            )

                        is GridCell.Photo ->
                            Box(modifier = Modifier.detectReorderAfterLongPress(reorderableState)) {
                                // A drag starts only after a long press on a photo. Remove, edit
                                // and retry name the photo by its localId, not by its position.
                                ImageSlotCard(
                                    slot = cell.photo.slot,
                                    texts = state.uiTexts,
                                    showMainBadge = index == offset,
                                    size = ImageCardSize.Compact,
                                    onEmptyClick = {},
                                    onRemove = { onEvent(UploadImagesEvent.RemoveImage(cell.photo.localId)) },
                                    onEdit = { onEvent(UploadImagesEvent.EditImage(cell.photo.localId)) },
                                    onErrorClick = { onEvent(UploadImagesEvent.RetryUpload(cell.photo.localId)) },
                                )
                            }
                    }
                }
            }
        }
    }
}

/**
 * Reconciles [this] in place toward [target], matching elements by [key]: drops elements whose key is no longer in [target],
 * moves or inserts the rest to their index in [target] and replaces entries that are no longer equal to the target element.
 */
fun <T : Any> MutableList<T>.reconcileInPlace(
    target: List<T>,
    key: (T) -> Any,
) {
    // The target's keys are collected into a set so that the membership test for each element is
    // quick.
    val keep = target.mapTo(HashSet()) { key(it) }
    // After this pass only keys present in the target remain, though they may be out of order.
    retainAll { key(it) in keep }
    target.forEachIndexed { i, t ->
        val existing = getOrNull(i)
        when {
            // When the list is shorter than i, the target element is appended.
            existing == null -> {
                add(t)
            }

            // If the key already sits at index i, the entry is written only when the values
            // differ, which avoids a needless change.
            key(existing) == key(t) -> {
                if (existing != t) this[i] = t
            }

            else -> {
                // For example, with [A,B,C] and target [C,A,B], at i=0 C is found at j=2 and moved
                // to the front, giving [C,A,B].
                val j = indexOfFirst { key(it) == key(t) }
                if (j >= 0) {
                    add(i, removeAt(j))
                    if (this[i] != t) this[i] = t
                } else {
                    // A key that is not in the list yet is inserted at its target index.
                    add(i, t)
                }
            }
        }
    }
}

/**
 * Grid cells are matched by key, so an updated photo with the same key is replaced where it stands
 * rather than removed and added again.
 */
private fun SnapshotStateList<GridCell>.syncWith(target: List<GridCell>) = reconcileInPlace(target) { it.key }

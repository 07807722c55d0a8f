/*
 * Shows a screen where the user edits a set of photos and saves them. ScorePhotosFixPage gets a
 * view model from a factory and collects its UI state. It also forwards navigation effects to
 * onNavigate and passes state and the view model's onEvent to the stateless ScorePhotosFixScreen.
 * That screen draws a toolbar, an optional hint and error, a two-column grid of photo tiles and a
 * save button. Every user action leaves the screen only as a ScorePhotosFixEvent. Each text comes
 * from the uiTexts map by key and falls back to an empty string when the key is missing.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.photos.AddPhotoTile
import com.syverix.storybook.components.photos.PhotoTile
import com.syverix.storybook.components.photos.PhotoTileControlVisibility
import com.syverix.typography.appTypography
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ScorePhotosFixPage(
    viewModelFactory: (ScorePhotosFixParams) -> ScorePhotosFixViewModel,
    params: ScorePhotosFixParams,
    onNavigate: (ScorePhotosFixEffect) -> Unit,
) {
    // The initializer runs only when no view model of this type is stored for the current owner,
    // so a later change to params does not rebuild it.
    val viewModel = viewModel { viewModelFactory(params) }
    // Delegating to the collected State makes each new state value recompose the screen.
    val state by viewModel.provideUIState()
        .collectAsState()

    // A Unit key starts this block once, when the page enters composition, and cancels it when the
    // page leaves, so recompositions do not register navigation again.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect -> onNavigate(effect) }
    }

    ScorePhotosFixScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun ScorePhotosFixScreen(
    state: ScorePhotosFixState,
    onEvent: (ScorePhotosFixEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The picker is remembered across recompositions, and whatever uris it returns are turned into
    // a single PhotosPicked event.
    val pickPhotos = rememberPlatformPhotoPicker { uris ->
        onEvent(ScorePhotosFixEvent.PhotosPicked(uris))
    }

    // The save button shows a loader while either saving or uploading, and its enabled flag comes
    // only from isSaveEnabled, so the two states are independent. The padding values from the
    // Scaffold keep the column clear of the toolbar and the bottom button.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
        topBar = {
            AppToolbar(
                title = state.uiTexts["score_fix_photos_screen_title"] ?: "",
                navigationIcon = ArrowsAndActions24.icArrowBackShort,
                onNavigationClick = { onEvent(ScorePhotosFixEvent.BackClicked) },
            )
        },
        bottomBar = {
            PrimaryButton(
                text = state.uiTexts["score_fix_save"] ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x),
                isLoading = state.isSaving || state.isUploading,
                enabled = state.isSaveEnabled,
                onClick = { onEvent(ScorePhotosFixEvent.SaveClicked) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The hint is drawn only when its text exists, and the error only when errorTitle is
            // set.
            state.uiTexts["score_fix_photos_hint"]?.let { hint ->
                Text(
                    text = hint,
                    modifier = Modifier.padding(top = Dimens.size3x),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body2,
                )
            }

            // Drawn below the hint, with a smaller top gap.
            state.errorTitle?.let { error ->
                Text(
                    text = error,
                    modifier = Modifier.padding(top = Dimens.size2x),
                    color = MaterialTheme.colorScheme.accentNegative,
                    style = MaterialTheme.appTypography.body2,
                )
            }

            // Two fixed columns with equal spacing both ways, and aspectRatio(1f) on each tile
            // makes every cell square.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = Dimens.size4x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // This tile always takes the first cell. Its String key cannot equal any photo's
                // id key, so the keys in the grid stay unique.
                item(key = "add_photo") {
                    AddPhotoTile(
                        modifier = Modifier.aspectRatio(1f),
                        text = state.uiTexts["score_fix_add_photo"] ?: "",
                        // The tile is not clickable while saving is not allowed
                        onClick = if (state.isSaveEnabled) pickPhotos else null,
                    )
                }
                // Keying by id keeps each tile's identity when photos are removed or reordered,
                // and duplicate ids would break the lazy grid's unique-key rule. The badge goes to
                // the first photo: for ids [7, 3] it marks 7, and after 7 is removed it moves to
                // 3. The clear control is always visible. On clear, the tile's id string is parsed
                // back to a Long, and a null or non-numeric id sends no RemovePhoto event.
                items(
                    items = state.photos,
                    key = { photo -> photo.id },
                ) { photo ->
                    PhotoTile(
                        modifier = Modifier.aspectRatio(1f),
                        url = photo.previewUrl,
                        id = photo.id.toString(),
                        title = state.uiTexts["score_fix_main_photo"] ?: "",
                        showBadge = photo.id == state.photos.firstOrNull()?.id,
                        visibility = PhotoTileControlVisibility(
                            clearIsVisible = true,
                            controlsIsVisible = state.isSaveEnabled,
                        ),
                        onClear = { id, _ ->
                            id?.toLongOrNull()?.let { photoId ->
                                onEvent(ScorePhotosFixEvent.RemovePhoto(photoId))
                            }
                        },
                    )
                }
            }
        }
    }
}

/*
 * Builds the screen for editing a score description. A page composable gets a view model, feeds
 * its UI state into a stateless screen, and passes navigation effects on to the caller. The screen
 * draws a toolbar, an optional hint, a text field and an optional save button from that state.
 * Each user action goes back to the view model's onEvent as an event. All texts come from the
 * uiTexts map by key, so a missing key either hides an element or leaves it blank.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.typography.getAppTypography
import com.aldenex.compose.platformImePadding
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ScoreDescriptionFixPage(
    createViewModel: (params: ScoreDescriptionFixParams) -> ScoreDescriptionFixViewModel,
    params: ScoreDescriptionFixParams,
    onNavigate: (effect: ScoreDescriptionFixEffect) -> Unit,
) {
    // The factory runs only when no view model exists yet for this owner, so
    // createViewModel(params) is called once. Later recompositions with different params reuse the
    // first instance.
    val viewModel: ScoreDescriptionFixViewModel = viewModel(factory = viewModelFactory {
        initializer {
            createViewModel(params)
        }
    })
    // Each new state the view model emits recomposes the screen with it.
    val state by viewModel.provideUIState().collectAsState()
    // Keyed on Unit, this effect starts once when the page enters composition and is cancelled
    // when it leaves, so navigation effects are handled for the page's whole lifetime.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { event ->
            onNavigate(event)
        }
    }

    // The screen receives only plain state and a callback, so it has no dependency on the view
    // model itself.
    ScoreDescriptionFixScreen(
        state = state,
        onEvent = { event ->
            viewModel.onEvent(event)
        },
    )
}


@Composable
fun ScoreDescriptionFixScreen(
    state: ScoreDescriptionFixState,
    onEvent: (event: ScoreDescriptionFixEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .platformImePadding(),
        topBar = {
            AppToolbar(
                title = state.uiTexts["score_fix_description_screen_title"].orEmpty(),
                navigationIcon = ArrowsAndActions24.IcArrowBackShort,
            ) {
                // Back is reported as an event rather than handled here, leaving the view model to
                // decide what navigation effect to emit.
                onEvent(ScoreDescriptionFixEvent.BackClicked)
            }
        },
        containerColor = MaterialTheme.colorScheme.getBackgroundPrimary(),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this scrolling block all the height left after the save button. The
            // button stays pinned at the bottom while the hint and field scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The hint appears only if its key exists. The title above uses orEmpty instead,
                // so a missing title renders blank rather than vanishing.
                state.uiTexts["score_fix_description_hint"]?.let { hint ->
                    Text(
                        text = hint,
                        color = MaterialTheme.colorScheme.getTextSecondary(),
                        style = MaterialTheme.getAppTypography().body2,
                    )
                }
                // The field is disabled while loading or saving. Any non-null errorText puts it
                // into error state and shows that text.
                AppTextField(
                    value = state.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.size4x),
                    onValueChange = { text ->
                        onEvent(ScoreDescriptionFixEvent.DescriptionChanged(text))
                    },
                    maxLines = 6,
                    isEnabled = !state.isLoading && !state.isSaving,
                    isError = state.errorText != null,
                    errorText = state.errorText,
                )
            }

            // Without the save key the button is absent entirely. Whether it is enabled comes
            // straight from isSaveEnabled and is not recomputed here, and isSaving shows its
            // progress indicator.
            state.uiTexts["score_fix_save"]?.let { saveText ->
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.size4x),
                    text = saveText,
                    isLoading = state.isSaving,
                    enabled = state.isSaveEnabled,
                ) {
                    // Saving reads the description from the view model's state, not from this
                    // composable.
                    onEvent(ScoreDescriptionFixEvent.SaveClicked)
                }
            }
        }
    }
}

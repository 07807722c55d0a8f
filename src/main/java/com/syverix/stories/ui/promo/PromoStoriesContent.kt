/*
 * Shows promo stories in a full-screen dialog by linking the promo view model's state with a
 * shared story viewer view model. When the state becomes visible with stories, they are loaded
 * into the viewer, started at slide 0, and the first one is reported as shown. Deeplink and close
 * effects from the viewer dismiss the promo.
 */
package com.syverix.stories.ui.promo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.syverix.stories.ui.carousel.storyViewerDialogProperties
import com.syverix.stories.ui.viewer.StoryViewerEffect
import com.syverix.stories.ui.viewer.StoryViewerEvent
import com.syverix.stories.ui.viewer.StoryViewerScreen
import com.syverix.stories.ui.viewer.StoryViewerViewModel

@Composable
public fun PromoStoriesContent(
    promoViewModel: PromoStoriesViewModel,
    viewerViewModel: StoryViewerViewModel,
    modifier: Modifier = Modifier,
    onNavigateByDeepLink: ((String) -> Unit)? = null,
) {
    // Every emission of the promo state recomposes this function, and the effects and dialog below
    // read this snapshot.
    val state by promoViewModel.state.collectAsState()

    // При появлении промо-сторис — ставим их в viewer и инициализируем с 0-го слайда
    LaunchedEffect(state.isVisible, state.stories) {
        // The effect is keyed on visibility and the list, so it reruns only when one of them
        // changes; a new list while visible restarts the viewer at slide 0.
        if (state.isVisible && state.stories.isNotEmpty()) {
            viewerViewModel.setStories(state.stories, storySource = "promo")
            viewerViewModel.onEvent(StoryViewerEvent.Init(0))
            // Promo seen сразу
            promoViewModel.onPromoStoryShown(state.stories.first().id)
        }
    }

    // Слушаем эффекты от viewerViewModel
    LaunchedEffect(viewerViewModel) {
        // The promo is dismissed before the deeplink callback runs, so a null callback still
        // closes the promo.
        viewerViewModel.effect.collect { effect ->
            when (effect) {
                is StoryViewerEffect.NavigateByDeeplink -> {
                    promoViewModel.onDismiss()
                    onNavigateByDeepLink?.invoke(effect.deeplink)
                }
                is StoryViewerEffect.CloseViewer -> promoViewModel.onDismiss()
                is StoryViewerEffect.MarkStoryAsSeen -> {
                    // Ignored for promo stories
                }
            }
        }
    }

    if (state.isVisible && state.stories.isNotEmpty()) {
        // Back or outside dismissal both tells the viewer and dismisses the promo directly, but
        // the close button below only sends Close to the viewer.
        Dialog(
            onDismissRequest = {
                viewerViewModel.onEvent(StoryViewerEvent.Close("back"))
                promoViewModel.onDismiss()
            },
            properties = storyViewerDialogProperties(),
        ) {
            // CTA links go to the viewer as CtaClicked with an empty second argument, not straight
            // to onNavigateByDeepLink.
            StoryViewerScreen(
                model = viewerViewModel,
                onClose = {
                    viewerViewModel.onEvent(StoryViewerEvent.Close("button"))
                },
                onDeeplink = { dl ->
                    viewerViewModel.onEvent(StoryViewerEvent.CtaClicked(dl, ""))
                },
                modifier = modifier.fillMaxSize(),
            )
        }
    }
}

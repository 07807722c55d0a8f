/*
 * Holds composable lambdas that render the regular card or the whole publish screen from sample
 * state, with empty click handlers so that nothing acts on a tap.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable content used by the screen previews.
internal object ComposableSingletonsPublishAdvertRedesignScreen {

    /**
     * Both card previews pad 16dp horizontally and 12dp vertically.
     */
    val paidRegularCardPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp, 12.dp)) {
            RegularCard(previewPaidRegular(), {})
        }
    }

    val freeRegularCardPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp, 12.dp)) {
            RegularCard(previewFreeRegular(), {})
        }
    }

    /**
     * The state is built only from the constructor argument true; every other field keeps its
     * default.
     */
    val loadingScreenPreview: @Composable () -> Unit = {
        PublishAdvertRedesignScreen(PublishAdvertUiState(true), {})
    }

    val screenPreview: @Composable () -> Unit = {
        PublishAdvertRedesignScreen(previewPublishAdvertUiState(), {})
    }
}

/*
 * Keeps shared slot lambdas for a Coil subcompose image in a vacancy grid item: a placeholder
 * while loading and ImageJobError on failure.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImagePlaceholder

@Suppress("FunctionName")
internal object `ComposableSingletonsGridVacancyComposeKt` {
    @JvmField
    val `lambda$1078351689`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
            ImagePlaceholder()
        }

    /**
     * Draws ImageJobError, not the ImageError that the other image slots here use.
     */
    @JvmField
    val `lambda$2065220863`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
            ImageJobError()
        }
}

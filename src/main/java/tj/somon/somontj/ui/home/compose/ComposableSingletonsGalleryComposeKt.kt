/*
 * Keeps shared, stateless slot lambdas for a Coil subcompose image: a placeholder while the image
 * loads and an error graphic if loading fails.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

@Suppress("FunctionName")
internal object `ComposableSingletonsGalleryComposeKt` {
    @JvmField
    val `lambda$-1250608635`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
            ImagePlaceholder()
        }

    /**
     * Runs only for the painter's error state; the state argument itself is ignored.
     */
    @JvmField
    val `lambda$969775503`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
            ImageError()
        }
}

/*
 * Keeps shared, stateless slot lambdas for a Coil subcompose image in a line advert: a placeholder
 * while loading and an error graphic if loading fails.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

@Suppress("FunctionName")
internal object `ComposableSingletonsLineAdvertComposeKt` {
    /**
     * Ignores the loading state argument and draws the same placeholder every time.
     */
    @JvmField
    val `lambda$1659834943`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
            ImagePlaceholder()
        }

    @JvmField
    val `lambda$1720211273`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
            ImageError()
        }
}

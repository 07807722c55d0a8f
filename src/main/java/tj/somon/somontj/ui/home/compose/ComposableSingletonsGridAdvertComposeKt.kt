/*
 * Keeps shared slot lambdas for a Coil subcompose image in a grid advert: a placeholder while
 * loading, and on failure an error graphic inside a full-size box.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

@Suppress("FunctionName")
internal object `ComposableSingletonsGridAdvertComposeKt` {
    @JvmField
    val `lambda$-1992788023`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
            ImagePlaceholder()
        }

    /**
     * The box fills all the space the image slot gives it and carries a test tag, so UI tests can
     * find the failed image.
     */
    @JvmField
    val `lambda$-1802044545`:
        @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("home_ad_image_placeholder"),
            ) {
                ImageError()
            }
        }
}

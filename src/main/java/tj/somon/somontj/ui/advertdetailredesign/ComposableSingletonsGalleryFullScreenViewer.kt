/*
 * Provides two fixed composable lambdas for the full-screen gallery viewer: a share icon and the
 * content drawn when an async image reaches its error state. Both are object-held values, so each
 * read returns the same lambda instance.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

import com.syverix.bazaraki.R
import com.syverix.palette.iconPrimary

/**
 * Holds the composable lambdas of the full screen gallery viewer as singletons.
 */
internal object `ComposableSingletonsGalleryFullScreenViewerKt` {
    /**
     * A tinted share icon whose null content description leaves any accessibility label to the
     * element that hosts it.
     */
    val `lambda$2050049768`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_share),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconPrimary
        )
    }

    // Placeholder shown when the image fails to load
    val `lambda$-2093117261`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        SubcomposeAsyncImageContent(
            painter = painterResource(R.drawable.ic_image_fill),
            contentDescription = null
        )
    }
}

/*
 * Holds a composable lambda that draws GalleryWithTitle with a gallery built from a title alone
 * and callbacks that do nothing.
 */
package tj.somon.somontj.ui.detail.gallery

import androidx.compose.runtime.Composable
import tj.somon.somontj.model.CustomGallery

@Suppress("ktlint:standard:function-naming")
internal object GalleryComposablesSingletons {
    internal var galleryWithTitlePreview: @Composable () -> Unit = {
        GalleryWithTitle(
            gallery = CustomGallery(
                title = "New buildings",
            ),
            onClick = {},
            onAdClick = {},
        )
    }
}

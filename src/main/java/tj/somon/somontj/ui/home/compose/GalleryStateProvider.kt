/*
 * Supplies a single preview gallery holding three ads with the same title and start price.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.random.Random
import kotlin.sequences.Sequence

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd

class GalleryStateProvider : PreviewParameterProvider<CustomGallery> {

    override val values: Sequence<CustomGallery> =
        sequenceOf(
            CustomGallery(
                title = "Gallery title",
                adverts = List(3) {
                    LiteAd().apply {
                        // Each ad gets a fresh random id every time values is built, so ids are
                        // not stable between preview runs.
                        id = Random.nextInt()
                        title = "lite title"
                        setStartPrice("300.000")
                    }
                }
            ),
        )
}

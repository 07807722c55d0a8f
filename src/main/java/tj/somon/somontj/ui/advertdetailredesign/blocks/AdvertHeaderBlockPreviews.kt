/*
 * Builds fixed AdvertHeaderBlockState values and renders them through AdvertHeaderBlock, each
 * inside a composable lambda stored on an object so that preview functions can call them by
 * property name. Each of the three header lambdas builds its whole state inline, with the gallery
 * list, stats, price, description and virtual tour, and passes an empty onEvent handler. The
 * samples differ in gallery makeup (image plus video, one image, two images), in which price
 * fields are filled, and in whether virtualTour is null. The last two lambdas are slot content for
 * image loading and image failure. Nothing is shared between the lambdas, so they can be invoked
 * in any order.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoSourcesState

/**
 * Sample states for AdvertHeaderBlock, one lambda per layout. onEvent is a no-op in each, so taps
 * do nothing here. previewGallery mixes two item shapes. The IMAGE item has an src and a
 * null poster. The VIDEO item has a sources and a poster but no src. It also
 * sets a virtual tour URL and three extras.
 */
internal object AdvertHeaderBlockPreviews {

    // ── Preview ────────────────────────────────────────────────────────────────

    val previewGallery: @Composable () -> Unit = {
        AdvertHeaderBlock(
            state = AdvertHeaderBlockState(
                gallery = listOf(
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "1",
                        autoplayMuted = false,
                        poster = null,
                        src = ImageSourceState(
                            preview = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop",
                            original = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop"
                        ),
                        sources = null
                    ),
                    GalleryItemState(
                        type = GalleryItemType.VIDEO,
                        id = "2",
                        autoplayMuted = true,
                        poster = "https://images.unsplash.com/photo-1549317336-206569e8475c?w=800&h=600&fit=crop",
                        src = null,
                        sources = VideoSourcesState(
                            id = "video1",
                            cloudinaryId = "cloud1",
                            duration = 30,
                            videoMp4 = "https://sample-videos.com/zip/10/mp4/SampleVideo_1280x720_1mb.mp4",
                            videoMov = ""
                        )
                    )
                ),
                stats = StatsState(views = 253, favoritesCount = 46, published = "Наделю назад"),
                price = PriceState(
                    price = "€135.000",
                    oldPrice = "",
                    salary = "",
                    extras = listOf("Новостройка", "Балкон", "Парковка")
                ),
                description = DescriptionState(
                    text = "1-bedroom apartment for sale",
                    maxLines = 2
                ),
                virtualTour = "https://example.com/virtual-tour"
            ),
            onEvent = {}
        )
    }

    /**
     * A single-image gallery with virtualTour set to null, which covers the case with no
     * virtual tour. price and oldPrice both hold amounts (€250.000 and €280.000) while
     * salary stays empty, which shows the two-price layout.
     */
    val previewHouse: @Composable () -> Unit = {
        AdvertHeaderBlock(
            state = AdvertHeaderBlockState(
                gallery = listOf(
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "1",
                        autoplayMuted = false,
                        poster = null,
                        src = ImageSourceState(
                            preview = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop",
                            original = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop"
                        ),
                        sources = null
                    )
                ),
                stats = StatsState(views = 12, favoritesCount = 89, published = "2 дня назад"),
                price = PriceState(
                    price = "€250.000",
                    oldPrice = "€280.000",
                    salary = "",
                    extras = listOf("Скидка", "Срочно")
                ),
                description = DescriptionState(
                    text = "Дом с участком в центре города",
                    maxLines = 2
                ),
                virtualTour = null
            ),
            onEvent = {}
        )
    }

    /**
     * Two IMAGE items and no video. views is 0 to show a zero count. price is a word
     * rather than an amount, because PriceState takes display text, not a number.
     */
    val previewOffice: @Composable () -> Unit = {
        AdvertHeaderBlock(
            state = AdvertHeaderBlockState(
                gallery = listOf(
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "1",
                        autoplayMuted = false,
                        poster = null,
                        src = ImageSourceState(
                            preview = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop",
                            original = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop"
                        ),
                        sources = null
                    ),
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "2",
                        autoplayMuted = false,
                        poster = null,
                        src = ImageSourceState(
                            preview = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop",
                            original = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop"
                        ),
                        sources = null
                    )
                ),
                stats = StatsState(views = 0, favoritesCount = 15, published = "1 час назад"),
                price = PriceState(
                    price = "Договорная",
                    oldPrice = "",
                    salary = "",
                    extras = listOf("Коммерческая недвижимость")
                ),
                description = DescriptionState(
                    text = "Офисное помещение в бизнес-центре",
                    maxLines = 2
                ),
                virtualTour = "https://example.com/virtual-tour"
            ),
            onEvent = {}
        )
    }

    /**
     * Its type matches the loading slot of Coil's SubcomposeAsyncImage, so this value can be
     * passed to that parameter directly. The lambda ignores both the Loading state it receives and
     * its SubcomposeAsyncImageScope receiver, and calls ImagePlaceholder() with no arguments.
     * Every image that is still loading therefore shows the same placeholder, whatever its size or
     * how far the load has gone. To vary the placeholder per image, read the state or the scope
     * here instead of discarding them.
     */
    val previewLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { ImagePlaceholder() }
    /**
     * Its type matches the error slot of SubcomposeAsyncImage. It ignores the Error state, so the
     * failure result that Coil places in that state, including the throwable, never reaches
     * ImageError(). Every failed load, whether the URL is bad or the network fails, draws the same
     * content. If the cause must be shown, take it from the lambda's argument before calling
     * ImageError.
     */
    val previewError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = { ImageError() }
}

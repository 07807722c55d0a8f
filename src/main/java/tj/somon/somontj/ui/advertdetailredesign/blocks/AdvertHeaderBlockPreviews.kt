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
 * do nothing here. previewGallery mixes two item shapes. The IMAGE item has an imageSource and a
 * null previewUrl. The VIDEO item has a videoSource and a previewUrl but no imageSource. It also
 * sets a virtual tour URL and three tags.
 */
internal object AdvertHeaderBlockPreviews {

    // ── Preview ────────────────────────────────────────────────────────────────

    val previewGallery: @Composable () -> Unit = {
        AdvertHeaderBlock(
            state = AdvertHeaderBlockState(
                galleryItems = listOf(
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "1",
                        isPlayable = false,
                        previewUrl = null,
                        imageSource = ImageSourceState(
                            urlMedium = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop",
                            urlMax = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop"
                        ),
                        videoSource = null
                    ),
                    GalleryItemState(
                        type = GalleryItemType.VIDEO,
                        id = "2",
                        isPlayable = true,
                        previewUrl = "https://images.unsplash.com/photo-1549317336-206569e8475c?w=800&h=600&fit=crop",
                        imageSource = null,
                        videoSource = VideoSourcesState(
                            mediaItemId = "video1",
                            mediaItemCloudId = "cloud1",
                            duration = 30,
                            urlMedium = "https://sample-videos.com/zip/10/mp4/SampleVideo_1280x720_1mb.mp4",
                            urlMax = ""
                        )
                    )
                ),
                stats = StatsState(viewCount = 253, favoriteCount = 46, date = "Наделю назад"),
                price = PriceState(
                    primaryText = "€135.000",
                    secondaryText = "",
                    tertiaryText = "",
                    tags = listOf("Новостройка", "Балкон", "Парковка")
                ),
                description = DescriptionState(
                    title = "1-bedroom apartment for sale",
                    maxLines = 2
                ),
                virtualTourUrl = "https://example.com/virtual-tour"
            ),
            onEvent = {}
        )
    }

    /**
     * A single-image gallery with virtualTourUrl set to null, which covers the case with no
     * virtual tour. primaryText and secondaryText both hold amounts (€250.000 and €280.000) while
     * tertiaryText stays empty, which shows the two-price layout.
     */
    val previewHouse: @Composable () -> Unit = {
        AdvertHeaderBlock(
            state = AdvertHeaderBlockState(
                galleryItems = listOf(
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "1",
                        isPlayable = false,
                        previewUrl = null,
                        imageSource = ImageSourceState(
                            urlMedium = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop",
                            urlMax = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop"
                        ),
                        videoSource = null
                    )
                ),
                stats = StatsState(viewCount = 12, favoriteCount = 89, date = "2 дня назад"),
                price = PriceState(
                    primaryText = "€250.000",
                    secondaryText = "€280.000",
                    tertiaryText = "",
                    tags = listOf("Скидка", "Срочно")
                ),
                description = DescriptionState(
                    title = "Дом с участком в центре города",
                    maxLines = 2
                ),
                virtualTourUrl = null
            ),
            onEvent = {}
        )
    }

    /**
     * Two IMAGE items and no video. viewCount is 0 to show a zero count. primaryText is a word
     * rather than an amount, because PriceState takes display text, not a number.
     */
    val previewOffice: @Composable () -> Unit = {
        AdvertHeaderBlock(
            state = AdvertHeaderBlockState(
                galleryItems = listOf(
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "1",
                        isPlayable = false,
                        previewUrl = null,
                        imageSource = ImageSourceState(
                            urlMedium = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop",
                            urlMax = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop"
                        ),
                        videoSource = null
                    ),
                    GalleryItemState(
                        type = GalleryItemType.IMAGE,
                        id = "2",
                        isPlayable = false,
                        previewUrl = null,
                        imageSource = ImageSourceState(
                            urlMedium = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop",
                            urlMax = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop"
                        ),
                        videoSource = null
                    )
                ),
                stats = StatsState(viewCount = 0, favoriteCount = 15, date = "1 час назад"),
                price = PriceState(
                    primaryText = "Договорная",
                    secondaryText = "",
                    tertiaryText = "",
                    tags = listOf("Коммерческая недвижимость")
                ),
                description = DescriptionState(
                    title = "Офисное помещение в бизнес-центре",
                    maxLines = 2
                ),
                virtualTourUrl = "https://example.com/virtual-tour"
            ),
            onEvent = {}
        )
    }

    /**
     * This matches the loading slot type of SubcomposeAsyncImage: a composable with
     * SubcomposeAsyncImageScope as its receiver that takes the Loading state. The state is ignored
     * and ImagePlaceholder is always drawn.
     */
    val previewLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { ImagePlaceholder() }
    /**
     * The same shape for the Error state. The error details are ignored and ImageError is always
     * drawn.
     */
    val previewError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = { ImageError() }
}

/*
 * Renders a horizontally scrolling gallery of ad cards. GalleryCompose feeds each advert of a
 * CustomGallery into a LazyRow. Each card is drawn by GalleryItem. Clicks on a card and on its
 * Emongolia label go straight up through the caller's callbacks. The only state held here is the
 * list scroll state and a one-shot flag, which GalleryCompose uses to report the first scroll and
 * each card's appearance.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

/**
 * Draws one fixed-width card: image with viewed overlay, price row, optional struck-through start
 * price, a two-line title and an optional reviews row. Any tap on the card passes this ad to
 * onItemClick.
 */
@Composable
fun GalleryItem(
    ad: LiteAd,
    isEmongoliaEnabled: Boolean = false,
    onItemClick: (LiteAd) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding is applied before clip and clickable, so that padding strip stays outside
    // the tap area and the ripple is cut to the rounded corners.
    Column(
        modifier = modifier
            .width(Dimens.customGalleyWidth)
            .padding(bottom = Dimens.size4x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onItemClick(ad) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box {
            // The empty loading and error slots leave the image area blank until the image loads,
            // and blank if loading fails. At aspect ratio 1.33, a 133dp-wide card gets a
            // 100dp-tall image.
            SubcomposeAsyncImage(
                contentDescription = null,
                model = ImageRequest.Builder(LocalContext.current)
                    .data(ad.thumbUrl.orEmpty())
                    .crossfade(true)
                    .build(),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.33f)
                    .clip(RoundedCornerShape(Dimens.size2x)),
                contentScale = ContentScale.Crop,
                loading = {},
                error = {},
            )

            // It comes after the image in the Box, so it is drawn on top of the image.
            ViewedLabel(
                ad = ad,
            )
        }

        Row(
            modifier = Modifier.padding(
                top = Dimens.size2x,
                end = Dimens.size1x,
            ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val priceText = ad.priceText
            // A null or empty price hides only the price text. The Emongolia label in the same row
            // is still composed.
            if (priceText?.isNotEmpty() == true) {
                Text(
                    text = priceText,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h3.medium,
                )
            }
            // The info is null when the ad has no user. The gallery-level flag is passed as
            // isFromBanner.
            EmongoliaLabel(
                emongoliaInfo = ad.user?.emongolia,
                isFromBanner = isEmongoliaEnabled,
                onEmongoliaLabelClick = onEmongoliaClick,
            )
        }

        // An old price is shown struck through, and only when it is non-empty.
        val startPriceText = ad.startPriceText
        if (startPriceText?.isNotEmpty() == true) {
            Text(
                text = startPriceText,
                style = MaterialTheme.appTypography.body2.copy(
                    color = MaterialTheme.colorScheme.textSecondary,
                    textDecoration = TextDecoration.LineThrough,
                ),
                modifier = Modifier
                    .padding(
                        start = Dimens.size1x,
                        end = Dimens.size1x,
                    ),
            )
        }

        // Setting minLines and maxLines both to 2 gives every card the same title height, so a
        // one-line title still takes two lines and the row stays aligned.
        Text(
            text = ad.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Dimens.size1x,
                    end = Dimens.size1x,
                    bottom = Dimens.size1x,
                ),
            style = MaterialTheme.appTypography.body2.copy(
                color = MaterialTheme.colorScheme.textPrimary,
            ),
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The reviews row appears only when the ad has a summary.
        ad.reviewsSummary?.let { summary ->
            AdvertReviewsRow(
                data = summary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = Dimens.size1x, bottom = Dimens.size1x),
            )
        }
    }
}

/**
 * Lays out the gallery's adverts in a LazyRow of GalleryItem cards. It reports the first scroll
 * away from the start once through onScrollOnce, and reports each card through onCardShown.
 */
@Composable
fun GalleryCompose(
    gallery: CustomGallery,
    isEmongoliaEnabled: Boolean = false,
    onItemClick: (LiteAd) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onScrollOnce: (CustomGallery) -> Unit = {},
    onCardShown: (LiteAd, Int) -> Unit = { _, _ -> },
) {
    val listState = rememberLazyListState()
    // Held with remember, so it survives recomposition but resets to false if this composable
    // leaves composition and returns.
    var hasScrolled by remember { mutableStateOf(false) }

    // Reports only the first scroll away from the start of the gallery.
    LaunchedEffect(listState.firstVisibleItemIndex) {
        // The effect reruns on every index change, but the flag limits it to one report. Index 0→1
        // fires it; a later 1→0→2 does not.
        if (!hasScrolled && listState.firstVisibleItemIndex > 0) {
            hasScrolled = true
            onScrollOnce(gallery)
        }
    }

    LazyRow(
        modifier = modifier.testTag("home_gallery"),
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // Items are keyed by ad.id, so ids within one gallery must be distinct; LazyRow rejects
        // duplicate keys.
        itemsIndexed(
            items = gallery.adverts,
            key = { _, ad -> ad.id },
            contentType = { _, _ -> "gallery_item" },
        ) { index, ad ->
            LaunchedEffect(ad.id) {
                // This runs each time the card enters composition, so a card scrolled out and back
                // in is reported again. Because it is keyed only on id, a changed index for the
                // same ad is not re-sent.
                onCardShown(ad, index)
            }
            // The tag includes the position, so each card in the row gets its own tag.
            GalleryItem(
                modifier = Modifier.testTag("home_gallery_card_$index"),
                ad = ad,
                isEmongoliaEnabled = isEmongoliaEnabled,
                onItemClick = onItemClick,
                onEmongoliaClick = onEmongoliaClick,
            )
        }
    }
}

/*
 * Shows a list of image URLs as a black full-screen pager, one page each, under a top bar and an
 * optional bottom contacts action. The page keeps no state of its own apart from the pager
 * position: the favourite icon, visibility of the contact button and all clicks come from the
 * caller.
 */
package com.syverix.advertdetails.ui.screen.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.syverix.advertdetails.ui.icon.AdvertDetailIcons
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advertise_contacts
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import org.jetbrains.compose.resources.stringResource

/**
 * The advert's photos full screen, one page each, opened at initialIndex (clamped). The top bar
 * closes, toggles the favourite and shares; with showContactButton a contacts button at the
 * bottom takes the user back to the seller's contacts.
 */
@Composable
fun GalleryFullScreenPage(
    images: List<String>,
    initialIndex: Int,
    advertTitle: String,
    isFavorite: Boolean,
    showContactButton: Boolean,
    onClose: () -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onContactClick: () -> Unit,
) {
    // Clamps the start page into the valid range: with 5 images, initialIndex 7 gives page 4 and
    // -2 gives 0. An empty list gives coerceIn(0, 0), which is 0; without coerceAtLeast the bounds
    // would be (0, -1), and coerceIn would throw.
    val pagerState = rememberPagerState(
        initialPage = initialIndex.coerceIn(0, (images.size - 1).coerceAtLeast(0)),
        pageCount = { images.size },
    )
    // Box children draw in order, so the top bar and contacts text appear over the pager.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("advert_detail_gallery_full_screen"),
    ) {
        // Each page loads images[page] and fits the whole image on screen, using the advert title
        // as its description.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = images[page],
                contentDescription = advertTitle,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Kept below the status bar inset so the buttons stay reachable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Closing is left entirely to the caller.
            IconButton(onClick = onClose) {
                Icon(painter = AdvertDetailIcons.back, contentDescription = "Back", tint = Color.White)
            }
            // Weight 1f lets the title take the leftover width, which pushes favourite and share
            // to the end; a long title is ellipsized on one line.
            Text(
                text = advertTitle,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.appTypography.body1,
                modifier = Modifier.weight(1f),
            )
            // Only reports the click.
            IconButton(onClick = onFavoriteClick) {
                // The icon follows isFavorite from the caller, so it changes only when the caller
                // passes a new value.
                Icon(painter = AdvertDetailIcons.favorite(isFavorite), contentDescription = "Favorite", tint = Color.White)
            }
            IconButton(onClick = onShareClick) {
                // Sharing is handled by onShareClick.
                Icon(painter = AdvertDetailIcons.share, contentDescription = "Share", tint = Color.White)
            }
        }
        // Drawn only when showContactButton is true.
        if (showContactButton) {
            // The padding comes before clickable, so the six-unit margin around the text does not
            // respond to taps.
            Text(
                text = stringResource(Res.string.advertise_contacts),
                color = Color.White,
                style = MaterialTheme.appTypography.body1,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Dimens.size6x)
                    .clickable(onClick = onContactClick)
                    .testTag("advert_detail_gallery_contact"),
            )
        }
    }
}

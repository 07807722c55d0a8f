/*
 * Renders one advert as a grid card, plus a shimmer skeleton with the same outline for use while
 * data loads. GridAdvertCompose stacks the card from top to bottom: ImageBlock, an optional
 * social-proof pill, a price row with a favourite toggle, optional credit labels, the title,
 * reviews, and the city and time line. ImageBlock layers overlays on top of the photo. Every user
 * action goes back to the caller through the callback lambdas, so the cards keep no state beyond a
 * remembered interaction source. GridAdvertLoading reuses the 1.41 image ratio and rounded corners
 * so the card does not jump when content replaces the skeleton.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.greyscale0
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import java.math.BigDecimal
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats

/**
 * Draws the advert's first photo and then stacks overlays over it in the Box. Later children paint
 * on top of earlier ones, so the photo must stay first. Children without their own align() fall
 * back to the Box's TopStart alignment.
 */
@Composable
fun ImageBlock(ad: LiteAd) {
    Box(
        modifier = Modifier
            .testTag("home_ad_image_container"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Width fixes the height through the 1.41 ratio, so a 282dp-wide card gets a 200dp-tall
        // photo. Crop fills that frame and trims the overflow. Both the loading and error slots
        // fill the same frame, so the card height stays the same whatever the image state.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ad.images.firstOrNull() ?: "")
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x)),
            loading = {
                ShimmerEffect(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.backgroundTertiary),
                )
            },
            error = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.backgroundTertiary),
                )
            },
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = colorResource(R.color.blue),
                    shape = RoundedCornerShape(8.dp),
                )
        )

        // Has no align() of its own, so it sits in the top-left corner, inset by one size step.
        PremiumLabel(
            ad = ad,
            modifier = Modifier
                .padding(Dimens.size1x),
        )

        // The logo badge is drawn only when the seller has a non-empty logo. A null or empty logo
        // leaves the top-right corner free.
        if (!ad.user.logo.isNullOrEmpty()) {
            // Seller's header colour behind the logo, greyscale when missing or unparsable
            val bgColor = (ad.user.cardHeaderColour ?: "")
                .replace("#", "")
                .takeIf { it.isNotEmpty() }
                ?.let { hex ->
                    try {
                        // Stripping every '#' and adding one back accepts values both with and
                        // without the prefix. For example, "1A2B3C" and "#1A2B3C" both parse to
                        // the same colour. Any text that parseColor rejects throws, and the catch
                        // turns it into greyscale0.
                        Color(android.graphics.Color.parseColor("#$hex"))
                    } catch (_: Exception) {
                        greyscale0
                    }
                } ?: greyscale0

            // Modifier order matters here. The fixed size comes first, so both paddings fall
            // inside the 11x by 8x box. The first padding insets the coloured badge from the card
            // corner before clip and background are applied. The second padding keeps the logo off
            // the badge edges, and Inside scales the logo down without cropping it.
            AsyncImage(
                model = ad.user.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = Dimens.size11x,
                        height = Dimens.size8x,
                    )
                    .align(Alignment.TopEnd)
                    .padding(
                        top = Dimens.size1x,
                        end = Dimens.size1x,
                    )
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(bgColor)
                    .padding(Dimens.size1x)
                    .testTag("home_ad_seller_logo"),
                contentScale = ContentScale.Inside,
            )
        }

        // Pinned to the bottom-left corner of the photo with a one-step inset, so the labels
        // overlap the image rather than the text below it.
        LabelListCompose(
            list = ad.labels,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = Dimens.size1x,
                    bottom = Dimens.size1x,
                ),
        )

        ViewedLabel(
            ad = ad,
        )
    }
}

/**
 * Builds the full card for one advert. Taps are reported as onClick(ad), and the favourite toggle
 * reports onFavoriteClick(ad, newValue). compactBadge only steers which social-proof badge is
 * resolved, and showRating is passed through to the reviews row.
 */
@Composable
fun GridAdvertCompose(
    ad: LiteAd,
    emongoliaEnabled: Boolean,
    onClick: (LiteAd) -> Unit,
    onFavoriteClick: (LiteAd, Boolean) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
    compactBadge: Boolean = false,
    showRating: Boolean = false,
) {
    // remember keeps the same interaction source across recompositions, so a press in progress is
    // not lost when the card redraws.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()

    // The clip runs before clickable, so the ripple is bounded by the rounded corners instead of
    // spilling into a rectangle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = { onClick(ad) },
            )
            .testTag("home_ad_card_grid"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageBlock(ad)
        // The pill is drawn only when resolveSocialProofBadge returns a badge. A null result
        // leaves no gap, because its padding belongs to the pill.
        resolveSocialProofBadge(ad, socialProofInTest = compactBadge)?.let { badge ->
            SocialProofPillCompose(
                proof = badge,
                modifier = Modifier.padding(top = Dimens.size1x),
            )
        }

        Spacer(Modifier.height(Dimens.size2x))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets the price content take the remaining width and wrap onto more lines.
            // This keeps the favourite icon at the row's end at its own size.
            FlowRow(
                modifier = Modifier.weight(1f),
            ) {
                // The price falls back in order: the formatted price text, then the price
                // description, then the call-for-price string.
                Text(
                    text = ad.priceText
                        ?: ad.price_description
                        ?: stringResource(R.string.call_for_price),
                    modifier = Modifier
                        .alignByBaseline()
                        .testTag("home_ad_price"),
                    style = MaterialTheme.appTypography.h3.medium.copy(
                        color = MaterialTheme.colorScheme.textPrimary,
                    ),
                )

                // A null start price counts as zero, so the struck-through old price appears only
                // when it is strictly positive. This check also keeps the !! below from meeting
                // null.
                if ((ad.startPrice ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    Text(
                        text = CustomFormats.formatPriceWithConversion(
                            LocalContext.current,
                            ad.startPrice!!.toDouble(),
                        ),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.appTypography.body1.copy(
                            color = MaterialTheme.colorScheme.textSecondary,
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    )
                }

                // alignByBaseline shares a text baseline with the price texts in the FlowRow, so
                // labels with different font sizes still line up.
                EmongoliaLabel(
                    emongoliaInfo = ad.user?.emongolia,
                    isFromBanner = emongoliaEnabled,
                    modifier = Modifier
                        .padding(start = Dimens.size2x)
                        .alignByBaseline(),
                    onEmongoliaLabelClick = onEmongoliaClick,
                )
            }

            FavoriteIcon(
                isFavorite = ad.isFavorite,
                onFavoriteChange = { onFavoriteClick(ad, it) },
                modifier = Modifier
                    .padding(end = Dimens.size1x)
                    .testTag("home_ad_favorite_icon"),
            )
        }

        // The credit labels and their one-step spacer appear only for adverts flagged as in the
        // credit bank. Otherwise no space is reserved.
        if (ad.isInCreditBank) {
            Spacer(Modifier.height(Dimens.size1x))
            CreditLabels(ad.creditAttrs)
        }

        Spacer(Modifier.height(Dimens.size1x))

        // A null title becomes an empty line. Surrounding whitespace is trimmed so it does not
        // waste one of the two lines allowed before the ellipsis.
        Text(
            text = (ad.title ?: "").trim(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("home_ad_title"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2,
        )

        AdvertReviewsRow(
            data = ad.reviewsSummary,
            isEnabled = showRating,
        )

        Spacer(Modifier.height(Dimens.size1x))

        // The bottom padding sits inside the clipped, clickable Column, so the tap area runs to
        // the card's lower edge.
        Text(
            text = LocalContext.current.formatCityTime(ad),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size1x)
                .testTag("home_ad_city_time"),
            style = MaterialTheme.appTypography.body2.copy(
                color = MaterialTheme.colorScheme.textSecondary,
            ),
        )
    }
}

/**
 * Skeleton card with three shimmer blocks and no interaction. The first block matches the card
 * image. The next two are text bars at 75% and 60% of the width, spaced like the price and title
 * rows.
 */
@Composable
fun GridAdvertLoading(
    modifier: Modifier = Modifier,
) {
    // Read once so that all three blocks share the same theme colour.
    val placeholderColor = MaterialTheme.colorScheme.backgroundTertiary
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Same 1.41 ratio and corner radius as the real image, so the swap to content does not
        // shift the layout.
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(placeholderColor),
            durationMillis = 1000,
        )

        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(fraction = 0.75f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(placeholderColor),
            durationMillis = 1000,
        )
        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(fraction = 0.6f)
                .height(Dimens.size5x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(placeholderColor),
            durationMillis = 1000,
        )
    }
}

/*
 * Draws one home-feed ad as a full-width card, plus a shimmer placeholder with the same layout.
 * LineAdvertCompose stacks an optional company header, the image pager, the price and favorite
 * row, credit labels, title, reviews, attributes and city/time text, and passes taps to lambdas
 * supplied by the caller. ImageBlock shows a simple view for the first second of each ad id; after
 * that it shows the dots, the labels and page-change reports. The card measures the social-proof
 * band's height and passes it back down to ImageBlock as a bottom inset, so the dots and labels
 * sit above the band. LineAdvertLoading copies the card's proportions using shimmer blocks.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.syverix.advertitem.ui.ImagesDotsIndicator
import com.syverix.bazaraki.R
import com.syverix.coreui.items.attribute.AttributesRow
import com.syverix.domain.ad.toAttribute
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale500
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.RoundedTopConcaveBottomShape
import com.aldenex.compose.ShimmerEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User

/**
 * The whole card is one click target that reports the ad. showSocialProof decides whether the band
 * can appear, and compact is passed on as the reviews row's isEnabled flag.
 */
@Composable
fun LineAdvertCompose(
    ad: LiteAd,
    showEmongolia: Boolean,
    onAdClick: (LiteAd) -> Unit,
    onFavoriteClick: (LiteAd, Boolean) -> Unit,
    onCompanyClick: (User) -> Unit,
    onImageScrolled: (LiteAd) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier,
    showSocialProof: Boolean = false,
    compact: Boolean = false,
) {
    // Remembered so the same interaction source, and the ripple state it drives, lasts across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(interactionSource, ripple()) {
                onAdClick(ad)
            }
            .testTag("home_ad_card_line"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val user = ad.user
        val isBusinessUser = user.isBusinessUser

        // Business users get a company header. The image box below is then offset up by
        // Dimens.size2x so it overlaps the header's bottom edge. Offset moves only drawing and not
        // layout, so the visible gap under the image grows by the same size2x.
        if (isBusinessUser) {
            CompanyBlock(
                user = user,
                onCompanyClick = onCompanyClick
            )
        }

        // Starts at 0.dp. It is set only after the band is laid out, so ImageBlock first composes
        // with no inset and then recomposes with the measured height.
        var socialProofHeightPx by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = if (isBusinessUser) -Dimens.size2x else 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ImageBlock(
                ad = ad,
                onImageScrolled = onImageScrolled,
                modifier = Modifier.fillMaxWidth(),
                bottomInset = socialProofHeightPx
            )

            // The band overlays the bottom of the image. Its pixel height is turned into Dp with
            // the current density, and that value is what ImageBlock gets as bottomInset.
            resolveSocialProofBadge(ad, showSocialProof)?.let { state ->
                SocialProofBandCompose(
                    proof = state,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned { coords ->
                            socialProofHeightPx = with(density) { coords.size.height.toDp() }
                        },
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Price & Favorite Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Bottom
            ) {
                // Price falls back in order: formatted priceText, then price_description, then the
                // "call for price" string. A price is therefore always shown.
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .testTag("home_ad_price"),
                    text = ad.priceText
                        ?: ad.price_description
                        ?: stringResource(id = R.string.call_for_price),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.appTypography.h3.bold
                )

                // The start price is shown struck through, beside the current price, only when it
                // is non-null and non-empty.
                ad.startPriceText?.takeIf { it.isNotEmpty() }?.let { startPrice ->
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = startPrice,
                        color = colorResource(R.color.text_secondary),
                        style = MaterialTheme.appTypography.h4.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }

                // isFromBanner takes the caller's showEmongolia flag. Taps are passed on with the
                // emongolia info.
                EmongoliaLabel(
                    emongoliaInfo = user?.emongolia,
                    isFromBanner = showEmongolia,
                    modifier = Modifier.alignByBaseline(),
                    onEmongoliaLabelClick = onEmongoliaClick
                )
            }

            // This composable keeps no favorite state of its own. It sends the ad and the
            // requested value to the caller and shows whatever ad.isFavorite holds on the next
            // composition.
            val isFavorite = ad.isFavorite
            FavoriteIcon(
                isFavorite = isFavorite,
                onFavoriteChange = { onFavoriteClick(ad, it) },
                modifier = Modifier.testTag("home_ad_favorite_icon")
            )
        }

        // The credit block, with its spacer above, appears only for ads that are in the credit
        // bank.
        if (ad.isInCreditBank) {
            Spacer(modifier = Modifier.height(Dimens.size1x))
            val credit = ad.creditAttrs

            CreditLabels(
                creditAttribute = credit
            )
        }

        // Title
        Spacer(modifier = Modifier.height(Dimens.size1x))
        // A null title becomes an empty string. Surrounding whitespace is trimmed, and long titles
        // stop at three lines with an ellipsis.
        Text(
            modifier = Modifier.testTag("home_ad_title"),
            text = ad.title.orEmpty().trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.appTypography.body2,
        )

        // Rating
        AdvertReviewsRow(
            data = ad.reviewsSummary,
            isEnabled = compact,
        )

        // Realty Attributes
        val visibleAttrs = ad.attrsVisible
        // Skipped for both null and empty lists. Each visible attribute is converted with
        // toAttribute before it is shown.
        if (!visibleAttrs.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.size2x))
            AttributesRow(
                textColor = MaterialTheme.colorScheme.textSecondary,
                attributes = visibleAttrs.map { it.toAttribute() },
            )
        }

        // City & Time
        ad.cityAndTimeText?.takeIf { it.isNotEmpty() }?.let {
            // The spacer sits inside the let block, so no gap is left when the city/time text is
            // null or empty.
            Spacer(modifier = Modifier.height(Dimens.size2x))
            Text(
                modifier = Modifier.testTag("home_ad_city_time"),
                text = it,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )
        }

    }
}

/**
 * The 1.41 aspect ratio sets height from width; for example, a 360dp-wide card gives an image
 * about 255dp tall. bottomInset raises the dots and labels above anything overlaid on the image's
 * bottom.
 */
@Composable
fun ImageBlock(
    ad: LiteAd,
    onImageScrolled: (LiteAd) -> Unit,
    modifier: Modifier = Modifier,
    bottomInset: Dp = 0.dp,
) {
    Box(
        modifier = modifier
            .aspectRatio(1.41f)
            .clip(RoundedCornerShape(Dimens.size2x))
            .testTag("home_ad_image_container"),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed by ad.id, so it resets to true when the slot gets a different ad. rememberSaveable
        // lets a restored false value skip the delay.
        var simpleView by rememberSaveable(ad.id) { mutableStateOf(true) }

        // Restarts when the id changes. If the card leaves composition within the second, the
        // coroutine is cancelled and the simple view stays on.
        LaunchedEffect(ad.id) {
            if (simpleView) {
                delay(1000)
                simpleView = false
            }
        }

        // An ad with no images still gets one page, using an empty URL, so the pager and
        // placeholder keep their size.
        val images = ad.images.orEmpty().ifEmpty { listOf("") }
        // The page count is read from images, which always has at least one entry.
        val pagerState = rememberPagerState { images.size }

        // Swiping is turned off when there is only one page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.size2x,
            userScrollEnabled = images.size > 1,
        ) { page ->
            AdvertImage(imageUrl = images[page])
        }

        // Dots and scroll reports exist only for multi-image ads after the simple period.
        // snapshotFlow emits the current page first and then each change. Only pages other than
        // the first trigger a report: moving 0→1→2 calls onImageScrolled twice, and going back to
        // 0 calls nothing.
        if (images.size > 1 && !simpleView) {
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }
                    .collectLatest { page ->
                        if (page != 0) onImageScrolled(ad)
                    }
            }

            // Padded size3x on all sides plus bottomInset, so the dots clear the social-proof band
            // when it is present.
            ImagesDotsIndicator(
                state = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = Dimens.size3x
                    )
                    .padding(
                        vertical = Dimens.size3x
                    )
                    .padding(bottom = bottomInset)
            )
        }

        // Drawn after the pager so it sits on top of the image, in the box's top-start corner.
        PremiumLabel(
            ad = ad,
            modifier = Modifier.padding(Dimens.size2x)
        )

        // Called in this BoxScope so the label can align itself within the image box.
        ViewedLabel(ad = ad)

        // Labels appear only after the simple period. They are anchored bottom-start and pushed up
        // by bottomInset, the same way as the dots.
        if (!simpleView) {
            LabelListCompose(
                list = ad.labels,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = Dimens.size2x, bottom = Dimens.size1x)
                    .padding(bottom = bottomInset)
            )
        }
    }
}

/**
 * Each composition builds a new request with crossfade. Loading shows a shimmer, and an error
 * shows a plain tertiary box of the same size. Crop fills the page without letterboxing.
 */
@Composable
fun AdvertImage(
    imageUrl: String,
    shape: Shape = RoundedCornerShape(Dimens.size2x)
) {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(shape),
        loading = {
            ShimmerEffect(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            )
        },
        error = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.backgroundTertiary)
            )
        },
        contentScale = ContentScale.Crop
    )
}

@Composable
fun CompanyBlock(
    user: User,
    onCompanyClick: (User) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any '#' is removed and exactly one is added back, so "#1A2B3C" and "1A2B3C" both parse.
    // parseColor throws on malformed input; that is caught, and the neutral greyscale colour is
    // used instead.
    val colorHex = user.cardHeaderColour.orEmpty().replace("#", "")
    val backgroundColor = if (colorHex.isNotEmpty()) {
        try {
            Color(android.graphics.Color.parseColor("#$colorHex"))
        } catch (_: Exception) {
            colorResource(R.color.greyscale_0)
        }
    } else {
        colorResource(R.color.greyscale_0)
    }

    // Text colour depends only on whether a header colour string was given: greyscale0 on a custom
    // colour, greyscale500 on the default background.
    val textColor = if (colorHex.isNotEmpty()) {
        greyscale0
    } else {
        greyscale500
    }

    // Border and fill share the same RoundedTopConcaveBottomShape, so the 1dp outline follows the
    // fill, drawn in black at 0x40 alpha. Bottom padding (14+4 = 18dp) is larger than top (10dp)
    // because the card's image is drawn size2x higher, over this header's bottom. clickable comes
    // after the padding, so only the inner content area responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .border(
                width = 1.dp,
                color = Color(0x40000000),
                shape = RoundedTopConcaveBottomShape(
                    topStart = Dimens.size2x,
                    topEnd = Dimens.size2x,
                    bottomEnd = Dimens.size2x,
                    bottomStart = Dimens.size2x
                )
            )
            .background(
                color = backgroundColor,
                shape = RoundedTopConcaveBottomShape(
                    topStart = Dimens.size2x,
                    topEnd = Dimens.size2x,
                    bottomStart = Dimens.size2x,
                    bottomEnd = Dimens.size2x
                )
            )
            .padding(horizontal = Dimens.size4x)
            .padding(top = 10.dp, bottom = 14.dp + 4.dp)
            .clickable { onCompanyClick(user) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a logo, the logo takes all spare width through weight(1f) and fits from the start
        // edge. Without one, the name row stands alone.
        if (!user.logo.isNullOrEmpty()) {
            AsyncImage(
                modifier = Modifier
                    .height(Dimens.companyLogoHeight)
                    .weight(1f)
                    .testTag("home_ad_seller_logo"),
                model = user.logo,
                contentDescription = null,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
        }

        Row(
            modifier = Modifier.padding(
                start = Dimens.size2x
            ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name falls back through companyName, legalName, then name, and is held to one
            // ellipsized line.
            Text(
                text = user.companyName ?: user.legalName ?: user.name,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The verified badge is shown only for verified users, at Dimens.iconSizeS.
            if (user.isVerified) {
                Icon(
                    modifier = Modifier.size(
                        Dimens.iconSizeS
                    ),
                    painter = painterResource(id = R.drawable.ic_verified_user),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Mirrors the real card: an image block at the same 1.41 ratio, a price bar at 55% width next to a
 * square for the favorite icon, then three text lines, the last at 75% width. All shimmers use
 * 1000ms.
 */
@Composable
fun LineAdvertLoading(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read once and shared by every shimmer block below.
        val backgroundTertiary = MaterialTheme.colorScheme.backgroundTertiary

        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.41f)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(backgroundTertiary),
            durationMillis = 1000
        )

        Row(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.55f)
                    .height(Dimens.size8x)
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(backgroundTertiary),
                durationMillis = 1000
            )

            ShimmerEffect(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.size2x))
                    .background(backgroundTertiary)
                    .size(Dimens.size8x),
                durationMillis = 1000
            )
        }

        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size3x)
                .fillMaxWidth()
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(backgroundTertiary),
            durationMillis = 1000
        )

        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth()
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(backgroundTertiary),
            durationMillis = 1000
        )

        ShimmerEffect(
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(0.75f)
                .height(Dimens.size4x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(backgroundTertiary),
            durationMillis = 1000
        )
    }
}

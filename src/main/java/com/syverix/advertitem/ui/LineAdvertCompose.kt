/*
 * Renders one advert as a vertical card: a company header for business sellers, a swipeable image
 * pager, a price row with a favourite toggle, optional credit labels, the title, attributes,
 * reviews and city/time text. LineAdvertCompose builds the card from the other three functions:
 * CompanyBlock draws the header, ImageBlock holds the pager and its overlays, and AdvertImage
 * loads one page's picture. User actions are reported only through the callback parameters. The
 * only state kept here is ImageBlock's per-advert delay flag and pager state.
 */
package com.syverix.advertitem.ui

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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.advertitem.domain.model.AdvertItemUser
import com.syverix.advertitem.domain.model.EmongoliaInfo
import com.syverix.advertitem.ui.attribute.AttributesRow
import com.syverix.advertitem.ui.attribute.toAttribute
import com.syverix.advertitem.ui.resources.Res
import com.syverix.advertitem.ui.resources.call_for_price
import com.syverix.icons.resources.Res as IconsRes
import com.syverix.icons.resources.ic_verified_user
import com.syverix.palette.Greyscale0
import com.syverix.palette.Greyscale500
import com.syverix.palette.fromHex
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.RoundedTopConcaveBottomShape
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The remembered click lambda is rebuilt only when item or onItemClick changes, so recompositions
 * with the same arguments reuse it.
 */
@Composable
fun LineAdvertCompose(
    item: AdvertItem,
    emongoliaEnabled: Boolean,
    onItemClick: (AdvertItem) -> Unit,
    onFavoriteClick: (AdvertItem, Boolean) -> Unit,
    onCompanyClick: (AdvertItemUser) -> Unit,
    onImageScrolled: (AdvertItem) -> Unit,
    onEmongoliaClick: (EmongoliaInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before clickable, so the ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(item, onItemClick) { { onItemClick(item) } }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isBusiness = item.user.isBusinessUser
        // Only business sellers get the header block; private sellers' cards start directly with
        // the image.
        if (isBusiness) {
            CompanyBlock(user = item.user, onClick = onCompanyClick)
        }
        // For business sellers the image is shifted up by size2x so it overlaps the header's
        // bottom edge. The offset moves only the drawing, so the elements below keep their
        // laid-out positions.
        ImageBlock(
            item = item,
            onImageScrolled = onImageScrolled,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = if (isBusiness) -Dimens.size2x else 0.dp)
        )
        Spacer(Modifier.height(Dimens.size2x))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // alignByBaseline on each child lines up the price, old price and Emongolia label on
            // their text baselines despite their different text sizes.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Bottom
            ) {
                // Price text falls back in order: priceText, then priceDescription, then the
                // localized call-for-price string when both are null.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = item.priceText
                        ?: item.priceDescription
                        ?: stringResource(Res.string.call_for_price),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.h3.bold
                )
                // The struck-through starting price is drawn only when it is non-null and
                // non-empty.
                if (!item.startPriceText.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = item.startPriceText.orEmpty(),
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = MaterialTheme.appTypography.h4.copy(
                            textDecoration = TextDecoration.LineThrough,
                        )
                    )
                }
                EmongoliaLabel(
                    info = item.user.emongoliaInfo,
                    showVerified = emongoliaEnabled,
                    modifier = Modifier.alignByBaseline(),
                    onClick = onEmongoliaClick
                )
            }
            // The favourite callback receives the item together with the new checked state
            // reported by FavoriteIcon.
            FavoriteIcon(
                isFavorite = item.isFavorite,
                onCheckedChange = remember(item, onFavoriteClick) { { isFavorite: Boolean -> onFavoriteClick(item, isFavorite) } }
            )
        }
        // Credit labels and the spacer above them appear only when the advert is in the credit
        // bank.
        if (item.isInCreditBank) {
            Spacer(Modifier.height(Dimens.size1x))
            CreditLabels(item.creditInfo)
        }
        Spacer(Modifier.height(Dimens.size1x))
        // A null title becomes empty; surrounding whitespace is trimmed and anything beyond three
        // lines is cut with an ellipsis.
        Text(
            text = item.title.orEmpty().trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.appTypography.body2
        )
        // Attributes are converted to the display model on each composition; an empty list adds
        // neither the spacer nor the row.
        if (item.attributes.isNotEmpty()) {
            Spacer(Modifier.height(Dimens.size2x))
            AttributesRow(
                textColor = MaterialTheme.colorScheme.textSecondary,
                attributes = item.attributes.map { it.toAttribute() },
            )
        }
        // Reviews are shown only when a summary is present.
        item.reviewsSummary?.let {
            Spacer(Modifier.height(Dimens.size2x))
            AdvertReviewsRow(summary = it)
        }
        // City and time text is skipped when it is null or empty, together with its spacer.
        if (!item.cityAndTimeText.isNullOrEmpty()) {
            Spacer(Modifier.height(Dimens.size2x))
            Text(
                text = item.cityAndTimeText.orEmpty(),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2
            )
        }
    }
}

/**
 * Draws the seller header with the logo on the left and the name on the right. It uses the
 * seller's header colour as the background when one is given.
 */
@Composable
fun CompanyBlock(
    user: AdvertItemUser,
    onClick: (AdvertItemUser) -> Unit,
    modifier: Modifier = Modifier
) {
    // A leading '#' is stripped before parsing, so "#1A2B3C" and "1A2B3C" give the same string.
    val cardHeaderColour = user.cardHeaderColour.orEmpty().replace("#", "")
    val background =
        if (cardHeaderColour.isNotEmpty()) {
            // Any exception from parsing falls back to Greyscale0 instead of failing the
            // composition.
            try {
                Color.fromHex(cardHeaderColour)
            } catch (e: Exception) {
                Greyscale0
            }
        } else {
            Greyscale0
        }
    // The text colour depends only on whether a header colour string was supplied, not on whether
    // it parsed.
    val textColor = if (cardHeaderColour.isNotEmpty()) {
        Greyscale0
    } else {
        Greyscale500
    }
    val icVerifiedUser = IconsRes.drawable.ic_verified_user

    // The same shape instance is used for both the border and the background, so their outlines
    // match.
    val borderShape = RoundedTopConcaveBottomShape(
        topStart = Dimens.size2x,
        topEnd = Dimens.size2x,
        bottomStart = Dimens.size2x,
        bottomEnd = Dimens.size2x
    )
    // The padding modifiers come before clickable, so the click area is the inner region without
    // the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(62.dp)
            .border(
                width = 1.dp,
                color = Color(0x40000000),
                shape = borderShape
            )
            .background(
                color = background,
                shape = borderShape
            )
            .padding(horizontal = Dimens.size4x)
            .padding(top = 10.dp, bottom = 18.dp)
            .clickable(onClick = { onClick(user) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo takes all remaining width through weight(1f), which pushes the name row to the
        // end. Without a logo, the name row is the only child and SpaceBetween places it at the
        // start.
        if (!user.logo.isNullOrEmpty()) {
            AsyncImage(
                modifier = Modifier
                    .height(Dimens.companyLogoHeight)
                    .weight(1f),
                model = user.logo,
                contentDescription = null,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
        }
        Row(
            modifier = Modifier.padding(start = Dimens.size2x),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The displayed name falls back from companyName to legalName to name, then to an
            // empty string.
            Text(
                text = user.companyName ?: user.legalName ?: user.name ?: "",
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The verified badge is shown only for verified sellers.
            if (user.isVerified) {
                Icon(
                    painter = painterResource(icVerifiedUser),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSizeS)
                )
            }
        }
    }
}

/**
 * Shows the advert's images in a pager with a 1.41 width-to-height ratio. Dots, scroll reporting
 * and the label list are held back until the delay flag clears.
 */
@Composable
fun ImageBlock(
    item: AdvertItem,
    onImageScrolled: (AdvertItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.aspectRatio(1.41f),
        contentAlignment = Alignment.TopStart
    ) {
        // Paging, dots and labels appear one second after the advert is first shown
        var isSimpleView by rememberSaveable(item.id) { mutableStateOf(true) }
        // The effect is keyed on item.id, and the flag is saved per id. After the flag has
        // cleared, a configuration change or recomposition for the same advert does not wait
        // again. If the card leaves composition within the first second, the effect is cancelled
        // and the flag stays true.
        LaunchedEffect(item.id) {
            if (isSimpleView) {
                delay(1000)
                isSimpleView = false
            }
        }
        // A missing or empty image list becomes a single-entry list, so the pager always has at
        // least one page. Swiping is enabled only when there is more than one entry.
        val urls = item.images.orEmpty().ifEmpty { listOf("") }
        val pagerState = rememberPagerState { urls.size }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = Dimens.size2x,
            userScrollEnabled = urls.size > 1
        ) { index ->
            AdvertImage(url = urls[index])
        }
        if (urls.size > 1 && !isSimpleView) {
            // snapshotFlow emits only when currentPage changes, and page 0 is never reported.
            // Swiping 0→1→2→1 calls onImageScrolled three times, and returning to 0 calls it zero
            // times. The effect exists only while there are several images and the delay has
            // passed.
            LaunchedEffect(pagerState) {
                snapshotFlow {
                    pagerState.currentPage
                }.collectLatest {
                    if (it != 0) {
                        onImageScrolled(item)
                    }
                }
            }
            ImagesDotsIndicator(
                state = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(Dimens.size3x)
            )
        }

        // The premium and viewed labels are drawn at once, even in the simple view; only the label
        // list waits for the delay.
        PremiumLabel(item = item, modifier = Modifier.padding(Dimens.size2x))
        ViewedLabel(item = item)
        if (!isSimpleView) {
            LabelListCompose(
                labels = item.labels,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = Dimens.size2x, bottom = Dimens.size1x)
            )
        }
    }
}

/**
 * Loads one image, cropped to fill its bounds and clipped to the given shape, which defaults to
 * corners rounded by size2x. The loading and error states show the same Greyscale0 box, so a
 * failed load looks like one that is still in progress.
 */
@Composable
fun AdvertImage(
    url: String,
    shape: Shape = RoundedCornerShape(Dimens.size2x)
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(shape),
        loading = {
            Box(modifier = Modifier.fillMaxSize().background(Greyscale0))
        },
        error = {
            Box(modifier = Modifier.fillMaxSize().background(Greyscale0))
        },
        contentScale = ContentScale.Crop
    )
}

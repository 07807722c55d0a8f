/*
 * Draws one vacancy listing card in Jetpack Compose from a VacancyItem. The rows stack top to
 * bottom: a viewed badge, the title with a favorite heart, an ad-type badge beside the salary,
 * optional attributes, the description, and an author and brand footer. User input leaves only
 * through the function callback as VacancyEvent values. None of the helpers keeps state; each
 * reads item on every recomposition, so the heart and the badges change only when the caller
 * passes an updated item.
 */
package com.syverix.coreui.items.vacancy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.coreui.items.attribute.AttributesRow
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.decorJewel
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLinkLight
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

@Composable
fun VacancyItemComposable(
    item: VacancyItem,
    function: (VacancyEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    // The row order inside this Column sets the vertical order of the card. The click modifier
    // comes after the padding, and VacancyClicked carries no payload, so the caller must know
    // which item the callback belongs to.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = 0.dp)
            .noRippleClickable {
                function(VacancyEvent.VacancyClicked)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ViewedRow(item.isViewed)

        TitleRow(item, function)

        SalaryRow(item)

        // The attributes row is skipped when the list is empty, so an empty list adds no 2.dp
        // vertical padding.
        if (item.attributes.isNotEmpty()) {
            AttributesRow(
                textColor = MaterialTheme.colorScheme.textPrimary,
                attributes = item.attributes,
                modifier = Modifier.padding(vertical = 2.dp)
            )
        }

        DescriptionRow(item)

        Spacer(modifier = Modifier.height(Dimens.size2x))

        AdMetaInfoRow(item)
    }
}

@Composable
fun VacancyItemAdTypeComposable(type: VacancyItemAdType, modifier: Modifier = Modifier) {

    // PREMIUM and TOP get the same chip shape and text style and differ only in background colour
    // and label. Any other type emits nothing, so the caller's modifier, such as SalaryRow's end
    // padding, is never applied.
    when (type) {
        VacancyItemAdType.PREMIUM -> {
            // Modifier order matters here: the caller's modifier is applied before clip and
            // background, so its padding falls outside the coloured chip. The padding after
            // background falls inside the chip, around the label.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(colorResource(R.color.colorPremium))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource( R.string.vacancy_premium_label),
                    modifier = Modifier.padding(vertical = 1.5.dp),
                    color = colorResource(R.color.greyscale_900),
                    style = MaterialTheme.appTypography.h4.bold
                )
            }
        }
        VacancyItemAdType.TOP -> {
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(Dimens.size1x))
                    .background(colorResource(R.color.colorTop))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource( R.string.vacancy_top_label),
                    modifier = Modifier.padding(vertical = 1.5.dp),
                    color = colorResource(R.color.greyscale_900),
                    style = MaterialTheme.appTypography.h4.bold
                )
            }
        }

        else -> {}
    }
}

@Composable
fun ViewedRow(value: Boolean) {
    // The badge is drawn only when the item is viewed; otherwise the function emits nothing and
    // takes no space.
    if (value) {
        // The first bottom padding comes before clip and background, so it leaves a 2.dp gap under
        // the chip. The later padding comes after background, so it shows as tinted space inside
        // the chip.
        Box(
            modifier = Modifier
                .padding(bottom = 2.dp)
                .clip(RoundedCornerShape(Dimens.size1x))
                .background(MaterialTheme.colorScheme.backgroundTertiary)
                .padding(
                    horizontal = Dimens.size1x,
                    vertical = 2.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.viewed),
                modifier = Modifier.padding(vertical = Dimens.size1dp),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.caption
            )
        }
    }
}

@Composable
fun AdMetaInfoRow(item: VacancyItem) {

    // verificationTint is a val assigned in each branch of the if. For NONE, verificationType is
    // null, so no icon is drawn and the iconPrimary tint is never used. For VERIFIED, the
    // ic_verified_fill drawable is tinted decorJewel.
    val verificationTint: Color
    val verificationType = if (item.verificationType == VerificationType.NONE) {
        verificationTint = MaterialTheme.colorScheme.iconPrimary
        null
    } else {
        // For EMONGOLIA_VERIFIED, the same filled icon is tinted textPrimaryLinkLight, so the
        // verification kinds differ only in colour.
        verificationTint = when (item.verificationType) {
            VerificationType.NONE -> MaterialTheme.colorScheme.iconPrimary
            VerificationType.VERIFIED -> decorJewel
            VerificationType.EMONGOLIA_VERIFIED -> textPrimaryLinkLight
        }
        R.drawable.ic_verified_fill
    }

    val brandImageUrl = item.brandImage

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column all the width left after the brand image. The image
        // keeps its fixed width, and long author or location text ellipsizes instead.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // The two chained paddings add up: top is 2.dp + 1.5.dp = 3.5.dp and bottom is
                // 2.dp. The author is held to one line with an ellipsis.
                Text(
                    text = item.author,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .padding(top = 1.5.dp, bottom = 2.dp),
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body2.medium
                )

                // The icon is vertically centred on the row, while the author text is top aligned.
                if (verificationType != null) {
                    Image(
                        painter = painterResource(verificationType),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimens.size1x)
                            .size(Dimens.size4x)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(verificationTint)
                    )
                }
            }

            // The paddings are chained in the opposite order to the author's, but the totals
            // match: 3.5.dp top and 2.dp bottom. Up to two lines are shown.
            Text(
                text = item.whenAndWhere,
                modifier = Modifier
                    .padding(top = 1.5.dp, bottom = 2.dp)
                    .padding(top = 2.dp),
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.appTypography.body2
            )

        }
        // The image is loaded from the URL by Coil's AsyncImage only when brandImage is not empty.
        // Its width is fixed and its height is left to the loaded content, which is cropped to
        // fill and clipped to rounded corners.
        if (brandImageUrl.isNotEmpty()) {
            AsyncImage(
                model = brandImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .width(Dimens.size15x)
                    .clip(RoundedCornerShape(Dimens.size1x)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun SalaryRow(item: VacancyItem) {
    Row(
        modifier = Modifier.padding(bottom = Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The badge sits before the salary on the same centred row. When the ad type has no badge,
        // the salary starts at the row's left edge.
        VacancyItemAdTypeComposable(
            type =  item.adType,
            modifier = Modifier.padding(end = Dimens.size3x)
        )

        Text(
            text = item.salary,
            modifier = Modifier
                .padding(vertical = 1.5.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.h4
        )
    }
}

@Composable
fun TitleRow(item: VacancyItem, function: (VacancyEvent) -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) keeps the heart at the right edge at its full size, while a long title wraps
        // below instead of pushing the heart out.
        Text(
            text = item.title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 2.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold
        )

        // size comes before padding, so the padding is taken from inside the fixed box, and the
        // drawn heart is smaller than that box on every side by Dimens.size1x.
        Image(
            painter = painterResource(
                if (item.isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite
            ),
            contentDescription = null,
            modifier = Modifier
                .size(Dimens.size8x)
                .padding(Dimens.size1x)
                .testTag("vacancy_favorite_heart")
                .noRippleClickable {
                    // The event carries the requested new state, not the current one: an item with
                    // isFavorite = false sends FavoriteClicked(true). The icon does not change
                    // until the caller supplies an item with the updated flag.
                    function(
                        VacancyEvent.FavoriteClicked(
                            !item.isFavorite
                        )
                    )
                }
        )
    }
}

@Composable
fun DescriptionRow(item: VacancyItem) {
    // An empty description emits nothing, so it adds no padding. A non-empty one is cut to two
    // lines with an ellipsis.
    if (item.description.isNotEmpty()) {
        Text(
            text = item.description,
            modifier = Modifier
                .padding(top = 1.5.dp, bottom = 2.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.appTypography.body2
        )
    }
}

/*
 * Draws the seller card on an advert detail screen with Compose: AdvertSellerBlock reads an
 * AdvertSellerBlockState and stacks the seller info row, optional eMongolia and online badges,
 * contact buttons and a footer with the complaint link and advert number. The child sections hold
 * no business state. Each user action becomes an AdvertDetailEvent passed up through onEvent,
 * either directly or through the onClick and onComplainClick lambdas that AdvertSellerBlock
 * builds. The only local state is the measured badge offset in SellerInfoSection, which is written
 * after text layout and causes a recomposition that places the verified icon. Job adverts get up
 * to two equal-width contact buttons; other adverts get one primary button plus an optional menu
 * button.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advert_seller_online_status
import com.syverix.advertdetails.ui.resources.ic_online
import com.syverix.advertdetails.ui.resources.verified
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.icons.resources.Res as IconRes
import com.syverix.icons.resources.ic_kebab
import com.syverix.icons.resources.ic_seal_check
import com.syverix.icons.resources.ic_user_circle_32
import com.syverix.icons.resources.ic_verified_fill
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.brandColor
import com.syverix.palette.buttonPrimary
import com.syverix.palette.eMongoliaBlockColor
import com.syverix.palette.greyscale0
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The whole row is one click target. The text column takes the width left over by weight(1f), and
 * the logo or placeholder sits at the right at Dimens.size11x after an 8dp gap.
 */
@Composable
fun SellerInfoSection(
    sellerName: String,
    verified: Boolean,
    memberSinceLabel: String,
    activeAdsCount: String,
    logoUrl: String?,
    logoBrandColor: String?,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_seller_info")
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            var verifiedOffset by remember { mutableStateOf<Float?>(null) }
            val density = LocalDensity.current
            // BoxWithConstraints exposes maxWidth so the name can leave room for the badge. The
            // icon is then drawn over the name inside the same Box at the measured offset.
            BoxWithConstraints {
                // Width cap: a verified seller reserves 20dp for the 4dp gap plus the badge, while
                // others reserve 4dp. For example, with maxWidth 300dp a verified name gets at
                // most 280dp. For a two-line name the badge follows the end of the first line, not
                // the last.
                Text(
                    text = sellerName,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier.widthIn(max = if (verified) maxWidth.minus(20.dp) else maxWidth.minus(4.dp)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onTextLayout = {
                        // Right edge of the first line positions the verified badge after the name
                        if (it.lineCount > 0) verifiedOffset = it.getLineRight(0)
                    }
                )
                // The badge needs both a measured offset and verified = true. An offset left over
                // from an earlier layout is ignored when verified is false.
                verifiedOffset?.let { verifiedOffset ->
                    if (verified) {
                        Icon(
                            painter = painterResource(resource = IconRes.drawable.ic_verified_fill),
                            contentDescription = "Verified",
                            modifier = Modifier
                                .offset(x = with(density) {
                                    // getLineRight returns pixels, so the value is converted with
                                    // the current density before the 4dp gap is added. For
                                    // example, 420px at density 2.625 gives 160dp, which puts the
                                    // badge at x = 164dp.
                                    verifiedOffset.toDp()
                                } + 4.dp, y = 6.dp)
                                .size(Dimens.iconSizeS),
                            tint = MaterialTheme.colorScheme.brandColor()
                        )
                    }
                }
            }
            Text(
                text = memberSinceLabel,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = activeAdsCount,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A null or empty logoUrl falls back to the generic user-circle image at the same size.
        if (logoUrl.isNullOrEmpty()) {
            Image(
                modifier = Modifier.size(Dimens.size11x),
                painter = painterResource(IconRes.drawable.ic_user_circle_32),
                contentDescription = null,
            )
        } else {
            // An empty string is treated like null, so it goes straight to the greyscale0 fallback
            // without an attempt to parse it.
            val color = if (logoBrandColor.isNullOrEmpty()) null else logoBrandColor
            val backgroundColor = color?.let {
                try {
                    // The hex value is parsed with or without a leading '#', and OR-ing with
                    // 0xFF000000 forces full opacity. For example, "#1A2B3C" gives 0x1A2B3C, which
                    // becomes 0xFF1A2B3C. Text that is not valid hex makes toLong throw, and the
                    // catch then returns greyscale0.
                    Color(it.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    greyscale0
                }
            } ?: greyscale0
            // The background and the clip use the same 22dp corner shape, so anything placed in
            // the box is cut to the rounded outline.
            Box(
                modifier = Modifier
                    .size(Dimens.size11x)
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(22.dp)
                    )
                    .clip(RoundedCornerShape(22.dp)),
                contentAlignment = Alignment.TopStart
            ) {

            }
        }
    }
}

/**
 * The primary button for the given channel fills the width left beside the optional menu. It emits
 * OnContactClick with that channel's type.
 */
@Composable
fun ContactButtonsSection(
    state: ContactChannelState,
    hasMoreContacts: Boolean,
    onEvent: (AdvertDetailEvent) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryButton(
            modifier = Modifier.weight(1f),
            text = state.title,
            onClick = { onEvent(AdvertDetailEvent.OnContactClick(state.type)) }
        )

        // The 56dp menu button appears only when there is more than one channel. Tapping it emits
        // ShowContactsSeller(true) so the screen can list the remaining contacts.
        if (hasMoreContacts) {
            // clip comes before border and clickable, so the border drawing and the click feedback
            // both stay inside the 12dp rounded shape.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(2.dp, color = MaterialTheme.colorScheme.buttonPrimary, shape = RoundedCornerShape(12.dp))
                    .clickable { onEvent(AdvertDetailEvent.ShowContactsSeller(true)) }
                    .testTag("advert_detail_seller_contact_menu"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(resource = IconRes.drawable.ic_kebab),
                    contentDescription = "Menu",
                    tint = MaterialTheme.colorScheme.buttonPrimary
                )
            }
        }
    }
}

/**
 * The footer row puts the complaint area at the start and the advert number at the end through
 * SpaceBetween. If only one of them is shown, that single child sits at the start.
 */
@Composable
fun AdditionalOptionsSection(
    isLoading: Boolean,
    canComplain: Boolean,
    complainText: String,
    advertNumber: String?,
    onComplainClick: () -> Unit,
) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.size2x,
                top = Dimens.size4x,
                end = Dimens.size2x,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (canComplain) {
            // While isLoading is true, a small spinner takes the place of the link, so the
            // complaint cannot be tapped again until loading ends.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    strokeWidth = 1.dp,
                )
            } else {
                Text(
                    modifier = Modifier.clickable(onClick = onComplainClick),
                    text = complainText,
                    style = MaterialTheme.appTypography.body2.medium,
                    color = MaterialTheme.colorScheme.textPrimaryLink
                )
            }
        }

        // A null or empty advertNumber hides the text entirely. The smart cast lets the non-null
        // value be passed as text.
        if (!advertNumber.isNullOrEmpty()) {
            Text(
                modifier = Modifier.clickable { },
                text = advertNumber,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}

/**
 * isLoading here only affects the complaint footer. Every other part of the card is driven by the
 * state fields.
 */
@Composable
fun AdvertSellerBlock(
    state: AdvertSellerBlockState,
    isLoading: Boolean,
    onEvent: (AdvertDetailEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_seller")
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The click lambda captures authorId and sellerName from state and wraps them in
        // ShowAdvertAuthorDetail, so SellerInfoSection needs no knowledge of author ids.
        SellerInfoSection(
            sellerName = state.sellerName,
            verified = state.isVerified,
            memberSinceLabel = state.memberSinceLabel,
            activeAdsCount = state.activeAdsCount,
            logoUrl = state.logoUrl,
            logoBrandColor = state.logoBrandColor,
            onClick = {
                onEvent(
                    AdvertDetailEvent.ShowAdvertAuthorDetail(
                        authorId = state.authorId,
                        name = state.sellerName
                    )
                )
            }
        )

        if (state.isEMongoliaShown) {
            EMongoliaSection(onEvent = onEvent)
        }

        if (state.isOnline) {
            OnlineComponent(
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        // The 16dp spacer and the contact area appear only when there is at least one channel.
        // This guard keeps first() below from throwing on an empty list.
        if (state.contactChannels.isNotEmpty()) {
            Spacer(Modifier.size(16.dp))

            // With three channels, a non-job advert shows the first channel plus the menu button.
            // A job advert shows buttons for the first two channels and no way to reach the third.
            if (state.isJob) {
                ContactJobButtonsSection(
                    list = state.contactChannels,
                    onEvent = onEvent
                )
            } else {
                ContactButtonsSection(
                    state = state.contactChannels.first(),
                    hasMoreContacts = state.contactChannels.size > 1,
                    onEvent = onEvent
                )
            }
        }

        AdditionalOptionsSection(
            isLoading = isLoading,
            canComplain = state.canComplain,
            complainText = state.complainText,
            advertNumber = state.advertNumber,
            onComplainClick = { onEvent(AdvertDetailEvent.OnComplainClick) }
        )
    }
}

/**
 * Shows job contact channels as buttons, capped at two.
 */
@Composable
fun ContactJobButtonsSection(
    list: List<ContactChannelState>,
    onEvent: (AdvertDetailEvent) -> Unit
) {
   // take(2) caps the list. An empty list draws nothing, one channel gets a full-width button, and
   // two channels split the row equally through weight(1f) with a 12dp gap.
   val shownChannels = list.take(2)
    // This early return covers direct callers. AdvertSellerBlock already checks isNotEmpty before
    // calling.
    if (shownChannels.isEmpty()) return
    if (shownChannels.size == 1) {
        val item = shownChannels.first()
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = item.title,
            onClick = { onEvent(AdvertDetailEvent.OnContactClick(item.type)) }
        )
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            shownChannels.forEach { item ->
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = item.title,
                    onClick = { onEvent(AdvertDetailEvent.OnContactClick(item.type)) }
                )
            }
        }
    }
}

/**
 * The row has a fixed 26dp height. Only the seal image is clickable and emits OnEMongoliaClick;
 * the icon and the label are not clickable.
 */
@Composable
fun EMongoliaSection(onEvent: (AdvertDetailEvent) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.height(26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(IconRes.drawable.ic_verified_fill),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 6.dp)
                .size(Dimens.size4x),
            tint = MaterialTheme.colorScheme.eMongoliaBlockColor
        )
        Text(
            text = stringResource(Res.string.verified),
            color = MaterialTheme.colorScheme.eMongoliaBlockColor,
            style = MaterialTheme.appTypography.body2
        )
        Spacer(
            modifier = Modifier.size(Dimens.size2x)
        )
        // FillHeight scales the seal to the 15dp height while keeping its aspect ratio, so its
        // width follows the drawable's proportions.
        Image(
            painter = painterResource(IconRes.drawable.ic_seal_check),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .height(15.dp)
                .clickable { onEvent(AdvertDetailEvent.OnEMongoliaClick) }
        )
    }
}

/**
 * A static indicator: the dot icon and the label share the textPositive color and are spaced 4dp
 * apart. Visibility is decided by the caller through state.isOnline.
 */
@Composable
fun OnlineComponent(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_online),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size2x),
            tint = MaterialTheme.colorScheme.textPositive
        )
        Text(
            text = stringResource(Res.string.advert_seller_online_status),
            color = MaterialTheme.colorScheme.textPositive,
            style = MaterialTheme.appTypography.caption.medium
        )
    }
}

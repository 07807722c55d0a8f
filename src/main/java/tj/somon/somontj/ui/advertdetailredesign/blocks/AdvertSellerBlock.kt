/*
 * Draws the seller card on the advert detail screen, made of a seller header, an optional list of
 * contact channels, and a row with a complaint link and the advert number. AdvertSellerBlock reads
 * one AdvertSellerBlockState and hands its fields to SellerInfoSection, ContactButtonsSection and
 * AdditionalOptionsSection. Each user action becomes an AdvertDetailRedesignEvent passed to
 * onEvent, except tapping the advert number, which copies it to the clipboard and shows a toast
 * right here. The two ContactChannelType extensions at the end pick the icon and the UI test tag
 * for each contact row.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.ClipData
import android.widget.Toast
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcCall
import com.syverix.icons._24.basic.IcChat
import com.syverix.icons._24.basic.IcFileCv
import com.syverix.icons._24.card.IcEmail
import com.syverix.icons._24.card.IcWhatsapp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.eMongoliaBlockColor
import com.syverix.palette.greyscale0
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.Separator
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import kotlinx.coroutines.launch
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Holds no state of its own, so everything shown comes from state; isLoading only changes the
 * complaint link in the bottom row, not the header or contacts.
 */
@Composable
fun AdvertSellerBlock(
    state: AdvertSellerBlockState,
    isLoading: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                start = Dimens.size4x,
                top = Dimens.size7x,
                end = Dimens.size4x,
                bottom = Dimens.size4x
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both lambdas read state when they run, so ShowAdvertAuthorDetail carries the authorId
        // and sellerName of the latest composition.
        SellerInfoSection(
            sellerName = state.sellerName,
            verified = state.isVerified,
            online = state.isOnline,
            eMongoliaShown = state.isEMongoliaShown,
            memberSinceLabel = state.memberSinceLabel,
            activeAdsCount = state.activeAdsCount,
            logoUrl = state.logoUrl,
            logoBrandColor = state.logoBrandColor,
            onClick = { onEvent(AdvertDetailRedesignEvent.ShowAdvertAuthorDetail(state.authorId, state.sellerName)) },
            onEMongoliaClick = { onEvent(AdvertDetailRedesignEvent.OnEMongoliaClick) }
        )

        // When the list is empty, the heading and both spacers are skipped too, so the bottom row
        // sits right under the header with only its own 16dp top padding.
        if (state.contactChannels.isNotEmpty()) {
            Spacer(modifier = Modifier.size(Dimens.size6x))
            Text(
                text = stringResource(R.string.advertise_contacts),
                modifier = Modifier.padding(start = Dimens.size2x),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium
            )

            Spacer(modifier = Modifier.size(Dimens.size2x))
            ContactButtonsSection(
                list = state.contactChannels,
                onEvent = onEvent
            )
        }

        // Always composed, so even with canComplain false and no advert number an empty row still
        // adds its 16dp top padding.
        AdditionalOptionsSection(
            isLoading = isLoading,
            canComplain = state.canComplain,
            complainText = state.complainText,
            advertNumber = state.advertNumber,
            onComplainClick = { onEvent(AdvertDetailRedesignEvent.OnComplainClick) }
        )
    }
}

/**
 * The whole row is clickable and opens the author detail; the eMongolia image inside has its own
 * clickable, and taps on that image go to onEMongoliaClick instead.
 */
@Composable
fun SellerInfoSection(
    sellerName: String,
    verified: Boolean,
    online: Boolean,
    eMongoliaShown: Boolean,
    memberSinceLabel: String,
    activeAdsCount: String,
    logoUrl: String?,
    logoBrandColor: String?,
    onClick: () -> Unit,
    onEMongoliaClick: () -> Unit
) {
    // borderColor turns the logo ring into an online indicator: textPositive when online,
    // backgroundSecondary otherwise.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Logo Image
        val borderColor = if (online) {
            MaterialTheme.colorScheme.textPositive
        } else {
            MaterialTheme.colorScheme.backgroundSecondary
        }

        // A null or empty logoBrandColor falls back to greyscale0; any other value is parsed by
        // toColorInt, so it must be a color string that parser accepts, such as "#1E88E5".
        val backgroundColor = if (logoBrandColor.isNullOrEmpty()) {
            greyscale0
        } else {
            Color(logoBrandColor.toColorInt())
        }

        // Background, border and clip all use the same rounded shape, so the logo is cut to the
        // bordered outline; the padding comes after clip and keeps the image 1x inside the 2dp
        // ring.
        Box(modifier = Modifier
            .size(Dimens.size20x)
            .background(color = backgroundColor, shape = RoundedCornerShape(Dimens.size10x))
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(Dimens.size10x)
            )
            .clip(RoundedCornerShape(Dimens.size10x))
            .padding(Dimens.size1x)
        ) {
            // Coil loads the URL and shows ic_avatar if loading fails; a null or empty URL skips
            // the request and shows ic_avatar directly.
            if (!logoUrl.isNullOrEmpty()) {
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(logoUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    error = {
                        Image(
                            painter = painterResource(R.drawable.ic_avatar),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                        )
                    }
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }

        Spacer(modifier = Modifier.width(Dimens.size4x))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Seller name
            // Right edge of the name's first line, used to place the verified badge
            val textEndX = remember { mutableStateOf<Float?>(null) }

            // Needed to turn the pixel offset from onTextLayout into dp for the badge offset.
            val density = LocalDensity.current
            // BoxWithConstraints supplies maxWidth; the name is capped 20dp short when verified to
            // leave room for the badge, else 4dp. For example, with maxWidth 200dp a verified name
            // wraps or ellipsizes within 180dp.
            BoxWithConstraints {
                Text(
                    text = sellerName,
                    modifier = Modifier.widthIn(
                        min = 0.dp,
                        max = maxWidth - (if (verified) 20.dp else 4.dp)
                    ),
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onTextLayout = { result: TextLayoutResult ->
                        if (result.lineCount > 0) {
                            // getLineRight(0) is the right edge of the first line in pixels, so a
                            // name that wraps to two lines gets the badge after its first line.
                            // Writing this state during layout triggers another composition, so
                            // the badge only appears after the text has been laid out once.
                            textEndX.value = result.getLineRight(0)
                        }
                    }
                )

                //Verified badge
                val endX = textEndX.value
                // Until textEndX is set, no badge is drawn. Worked example: endX 300px at density
                // 2.0 gives 150dp + 4dp = 154dp from the left, and 6dp down from the top of the
                // box.
                if (verified && endX != null) {
                    val dRight = with(density) { endX.toDp() + 4.dp  }
                    Icon(
                        painter = painterResource(R.drawable.ic_verified_fill),
                        contentDescription = "Verified",
                        modifier = Modifier.offset(x = dRight, y = 6.dp)
                            .size(Dimens.iconSizeS),
                        tint = MaterialTheme.colorScheme.brandColor()
                    )
                }
            }

            //Subtitles
            Text(
                text = memberSinceLabel,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
            )

            // Only a 2dp gap between the two subtitle lines; the name and first subtitle have
            // none.
            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = activeAdsCount,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
            )

            // The eMongolia row is the last item in the text column, under the active ads count.
            if (eMongoliaShown) {
                EMongoliaSection(onEMongoliaClick)
            }
        }
    }
}

/**
 * The row has a fixed 26dp height. Only the eMongolia image reacts to taps; the check icon and the
 * "verified" text fall through to the enclosing seller row's click.
 */
@Composable
fun EMongoliaSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.height(26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_verified_fill),
            contentDescription = null,
            modifier = Modifier.padding(end = 6.dp)
                .size(Dimens.size4x),
            tint = MaterialTheme.colorScheme.eMongoliaBlockColor
        )

        Text(
            text = stringResource(R.string.verified),
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.eMongoliaBlockColor
        )

        Spacer(modifier = Modifier.size(8.dp))

        // FillHeight scales the image to the 15dp height and lets its width follow the aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.ic_emongolia),
            contentDescription = null,
            modifier = Modifier.height(15.dp)
                .clickable(onClick = onClick),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * One row per list entry, in list order, all on a single rounded secondary background.
 */
@Composable
fun ContactButtonsSection(
    list: List<ContactChannelState>,
    onEvent: (AdvertDetailRedesignEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(Dimens.size3x)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, state ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.buttonSize)
                    .clickable {
                        // The event carries only the channel type, so two entries with the same
                        // type send identical events.
                        onEvent(AdvertDetailRedesignEvent.OnContactClick(state.type))
                    }
                    .padding(
                        start = Dimens.size4x,
                        end = Dimens.size6x
                    )
                    .testTag(state.type.toContactTestTag()),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size4x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon and test tag both come from the type, not from the title text.
                Icon(
                    imageVector = state.type.toIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.iconPrimary
                )

                Text(
                    text = state.title,
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textPrimary
                )
            }

            // Separators go only between rows: n entries give n - 1 separators, so 3 channels give
            // 2, and a single channel gives none.
            if (index < list.lastIndex) {
                Separator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x),
                    color = MaterialTheme.colorScheme.background
                )
            }
        }
    }
}

/**
 * Lays out the complaint control and the advert number at opposite ends of one row; with only one
 * of them present, SpaceBetween puts it at the start.
 */
@Composable
fun AdditionalOptionsSection(
    isLoading: Boolean,
    canComplain: Boolean,
    complainText: String,
    advertNumber: String?,
    onComplainClick: () -> Unit
) {
    // The context is used for the toast, and the clipboard plus the coroutine scope are for the
    // copy, because setClipEntry is a suspend function.
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When canComplain is false, neither the link nor the spinner is shown, whatever isLoading
        // is.
        if (canComplain) {
            // While loading, a 16dp spinner takes the link's place, so the link cannot be tapped
            // again until isLoading turns false.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp),
                    color = MaterialTheme.colorScheme.brandColor(),
                    strokeWidth = 1.dp
                )
            } else {
                Text(
                    text = complainText,
                    modifier = Modifier.clickable(onClick = onComplainClick),
                    color = MaterialTheme.colorScheme.textPrimaryLink,
                    style = MaterialTheme.appTypography.body2.medium
                )
            }
        }

        // The number is shown and copyable only when it is neither null nor empty.
        if (!advertNumber.isNullOrEmpty()) {
            Text(
                text = advertNumber,
                modifier = Modifier.clickable {
                    // The copy runs in the remembered scope, which is cancelled if this section
                    // leaves composition.
                    scope.launch {
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("Advert number", advertNumber)))
                    }

                    // The toast is shown right after launching, without waiting for the clipboard
                    // write to finish.
                    Toast.makeText(context, R.string.ad_has_been_copied, Toast.LENGTH_SHORT).show()
                },
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}

/**
 * A when expression over the enum must cover every case, so a new ContactChannelType fails to
 * compile until it gets an icon here. UNKNOWN reuses the call icon.
 */
fun ContactChannelType.toIcon(): ImageVector = when (this) {
    ContactChannelType.CALL -> ArrowsAndActions24.IcCall
    ContactChannelType.CHAT -> Basic24.IcChat
    ContactChannelType.WHATSAPP -> Card24.IcWhatsapp
    ContactChannelType.CV -> Basic24.IcFileCv
    ContactChannelType.EMAIL -> Card24.IcEmail
    ContactChannelType.UNKNOWN -> ArrowsAndActions24.IcCall
}

/**
 * EMAIL and UNKNOWN share one tag, so UI tests cannot tell an unknown channel row from an email
 * row.
 */
fun ContactChannelType.toContactTestTag(): String = when (this) {
    ContactChannelType.CALL -> "advert_detail_contact_call"
    ContactChannelType.CHAT -> "advert_detail_contact_chat"
    ContactChannelType.WHATSAPP -> "advert_detail_contact_whatsapp"
    ContactChannelType.CV -> "advert_detail_contact_cv"
    ContactChannelType.EMAIL, ContactChannelType.UNKNOWN -> "advert_detail_contact_email"
}

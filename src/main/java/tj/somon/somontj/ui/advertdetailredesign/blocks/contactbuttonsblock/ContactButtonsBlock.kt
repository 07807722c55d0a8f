/*
 * Draws the bottom contact bar of an advert detail screen: a rounded pill of up to three contact
 * channel tabs, or a single contacts button, followed by a round favorite toggle.
 * ContactButtonsBlock passes its arguments to IOSLikeButtons. IOSLikeButtons picks the channels to
 * show through selectVisibleChannels, draws each one with ContactTab, and reports taps through
 * onEvent as OnContactClick with the channel type, or as OnFavoriteClick. The contacts button
 * calls onContactsClick instead. The caller must pass the BoxScope of the enclosing Box, because
 * the bar aligns itself to that Box's bottom center.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.contactbuttonsblock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icCall
import com.syverix.icons._24.basic.icChat
import com.syverix.icons._24.basic.icFileCv
import com.syverix.icons._24.card.icEmail
import com.syverix.icons._24.card.icFavorite
import com.syverix.icons._24.card.icFavoriteFill
import com.syverix.icons._24.card.icWhatsapp
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderDefault
import com.syverix.palette.favoriteColor
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * A 50 percent corner radius gives fully rounded ends at any height. The shadow, clip and border
 * of every element in the bar share this one outline.
 */
private val PillShape = RoundedCornerShape(50)

/**
 * Public entry point that forwards every argument unchanged, so the bar has a single layout,
 * IOSLikeButtons.
 */
@Suppress("LongParameterList")
@Composable
fun ContactButtonsBlock(
    scope: BoxScope,
    state: AdvertSellerBlockState,
    isFavorite: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    onContactsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IOSLikeButtons(
        scope = scope,
        state = state,
        isFavorite = isFavorite,
        onEvent = onEvent,
        onContactsClick = onContactsClick,
        modifier = modifier,
    )
}

/**
 * The caller's modifier comes first in the chain, so a weight set by IOSLikeButtons applies before
 * the shadow and clip. The title stays on one ellipsized line, so long text cannot grow past the
 * fixed buttonSize height.
 */
@Composable
fun ContactsFullWidthButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .shadow(1.dp, PillShape)
            .clip(PillShape)
            .height(Dimens.buttonSize)
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .border(Dimens.size1dp, MaterialTheme.colorScheme.borderDefault, PillShape)
            .clickable(onClick = onClick)
            .testTag("advert_detail_contact_open"),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.advert_contact_seller_block_title),
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
    }
}

@Suppress("LongParameterList")
@Composable
fun IOSLikeButtons(
    scope: BoxScope,
    state: AdvertSellerBlockState,
    isFavorite: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    onContactsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the channel list, so the selection reruns only when a different list arrives.
    val visibleChannels = remember(state.contactChannels) {
        selectVisibleChannels(state.contactChannels)
    }
    // Empty when the list has no CALL, WHATSAPP or CHAT entry, for example only EMAIL or CV. In
    // that case the contacts button replaces the pill.
    val shouldShowContactsAction = visibleChannels.isEmpty()
    // Separates "no channels at all" (only the favorite button is shown) from "channels exist but
    // none were selected" (the contacts button is shown).
    val hasAnyContactChannel = state.contactChannels.isNotEmpty()
    // align(Alignment) exists only inside BoxScope, hence with(scope). navigationBarsPadding lifts
    // the bar above the system navigation bar.
    Row(
        modifier = with(scope) { modifier.align(Alignment.BottomCenter) }
            .fillMaxWidth()
            .padding(horizontal = Dimens.size6x, vertical = Dimens.size4x)
            .navigationBarsPadding()
            .testTag("advert_detail_contact_bar"),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasAnyContactChannel) {
            // Weight 1f gives this row all the width left after the fixed-size favorite box.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (shouldShowContactsAction) {
                    // This is the only child of the inner row, so its weight of 3f makes it fill
                    // that row.
                    ContactsFullWidthButton(
                        onClick = onContactsClick,
                        modifier = Modifier.weight(3f),
                    )
                } else {
                    val visiblePillCount = visibleChannels.size
                    // The pill's weight equals the channel count, and the spacer below takes 3
                    // minus that count, so the weights always sum to 3. For example, with two
                    // channels the pill gets 2/3 of the width and each tab, weighted 1f, gets 1/3.
                    Row(
                        modifier = Modifier
                            .weight(visiblePillCount.toFloat())
                            .shadow(1.dp, PillShape)
                            .clip(PillShape)
                            .height(Dimens.buttonSize)
                            .background(MaterialTheme.colorScheme.backgroundSecondary)
                            .border(Dimens.size1dp, MaterialTheme.colorScheme.borderDefault, PillShape),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each tab sends its own channel type, so the handler tells channels apart
                        // only by type.
                        visibleChannels.forEach { channel ->
                            ContactTab(
                                state = channel,
                                onClick = { onEvent(AdvertDetailRedesignEvent.OnContactClick(channel.type)) },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(Dimens.buttonSize),
                            )
                        }
                    }
                    // Keeps the pill sized as if it held three channels
                    if (visiblePillCount < 3) {
                        Spacer(Modifier.weight((3 - visiblePillCount).toFloat()))
                    }
                }
            }
        } else {
            // With no channels, this spacer pushes the favorite button to the right end.
            Spacer(Modifier.weight(1f))
        }
        // A square of buttonSize, which the pill shape makes a circle. It only reports
        // OnFavoriteClick. The shown state changes only when the caller passes a new isFavorite.
        Box(
            modifier = Modifier
                .size(Dimens.buttonSize)
                .shadow(1.dp, PillShape)
                .clip(PillShape)
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .border(Dimens.size1dp, MaterialTheme.colorScheme.borderDefault, PillShape)
                .clickable { onEvent(AdvertDetailRedesignEvent.OnFavoriteClick) }
                .testTag("advert_detail_contact_favorite"),
            contentAlignment = Alignment.Center,
        ) {
            // A favorited advert shows the filled icon in favoriteColor; otherwise the outline
            // icon in iconPrimary.
            Icon(
                imageVector = if (isFavorite) Card24.icFavoriteFill else Card24.icFavorite,
                contentDescription = stringResource(R.string.favorites),
                modifier = Modifier.size(Dimens.iconSize),
                tint = if (isFavorite) {
                    MaterialTheme.colorScheme.favoriteColor
                } else {
                    MaterialTheme.colorScheme.iconPrimary
                },
            )
        }
    }
}

/**
 * The tab is an icon above a title. clickable comes before padding, so the padded area is also
 * tappable. The icon has no content description because the title text labels the tab.
 */
@Composable
fun ContactTab(
    state: ContactChannelState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x)
            .testTag(state.type.toTestTag()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = state.type.toFilledIcon(),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
        Text(
            text = state.title,
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
    }
}

// Call leads with up to two others, otherwise WhatsApp with one other, otherwise chat alone
private fun selectVisibleChannels(
    channels: List<ContactChannelState>,
): List<ContactChannelState> {
    val primary = channels.firstOrNull { it.type == ContactChannelType.CALL }
    val secondaryWhatsApp = channels.firstOrNull { it.type == ContactChannelType.WHATSAPP }
    val secondaryChat = channels.firstOrNull { it.type == ContactChannelType.CHAT }

    // Examples: [WHATSAPP, CALL, EMAIL, CHAT] gives CALL, WHATSAPP, EMAIL. [CHAT, EMAIL, WHATSAPP]
    // gives WHATSAPP, CHAT. [CHAT, EMAIL] gives CHAT. [EMAIL, CV] gives an empty list.
    return when {
        primary != null -> {
            // The filter drops every CALL entry, so a duplicate call is never shown. Duplicates of
            // other types can still fill both remaining slots, and they keep their input order.
            val rest = channels.filter { it.type != ContactChannelType.CALL }.take(2)
            listOf(primary) + rest
        }

        secondaryWhatsApp != null -> {
            // The second slot takes the first entry of any other type, such as EMAIL or CV, not
            // only CHAT.
            listOf(secondaryWhatsApp) + channels.filter { it.type != ContactChannelType.WHATSAPP }.take(1)
        }

        // Reached only when there is no CALL and no WHATSAPP. Any other entries are then ignored.
        secondaryChat != null -> listOf(secondaryChat)
        else -> emptyList()
    }
}

/**
 * EMAIL and UNKNOWN share the email tag, so tests cannot tell these two apart.
 */
private fun ContactChannelType.toTestTag(): String =
    when (this) {
        ContactChannelType.CALL -> "advert_detail_contact_bar_call"
        ContactChannelType.WHATSAPP -> "advert_detail_contact_bar_whatsapp"
        ContactChannelType.CHAT -> "advert_detail_contact_bar_chat"
        ContactChannelType.EMAIL,
        ContactChannelType.UNKNOWN,
        -> "advert_detail_contact_bar_email"

        ContactChannelType.CV -> "advert_detail_contact_bar_cv"
    }

/**
 * UNKNOWN is drawn with the call icon, while its test tag is the email one.
 */
private fun ContactChannelType.toFilledIcon(): ImageVector =
    when (this) {
        ContactChannelType.CALL -> ArrowsAndActions24.icCall
        ContactChannelType.WHATSAPP -> Card24.icWhatsapp
        ContactChannelType.CHAT -> Basic24.icChat
        ContactChannelType.EMAIL -> Card24.icEmail
        ContactChannelType.UNKNOWN -> ArrowsAndActions24.icCall
        ContactChannelType.CV -> Basic24.icFileCv
    }

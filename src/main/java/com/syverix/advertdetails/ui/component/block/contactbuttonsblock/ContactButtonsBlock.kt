/*
 * Draws a contact bar pinned to the bottom of an enclosing Box. The left side holds a pill of
 * contact channel tabs, and the right side holds a round favorite toggle. The channels shown come
 * from selectVisibleChannels, remembered per channel list. Tapping a tab sends
 * AdvertDetailEvent.OnContactClick with that channel's type, and tapping the favorite button sends
 * OnFavoriteClick. When channels exist but none of them qualifies, one wide button that calls
 * onOpen takes the pill's place. Two enum extensions supply each tab's icon and test tag, and
 * every rounded element uses PillShape.
 */
package com.syverix.advertdetails.ui.component.block.contactbuttonsblock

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
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advertise_contacts
import com.syverix.advertdetails.ui.resources.favorites
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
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
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

import org.jetbrains.compose.resources.stringResource

/**
 * The BoxScope receiver is required because the bar aligns itself to BottomCenter of its parent
 * Box. navigationBarsPadding comes after the fixed padding, so the system bar inset is added on
 * top of it rather than replacing it.
 */
@Composable
fun BoxScope.ContactButtonsBlock(
    state: AdvertSellerBlockState,
    isFavorite: Boolean,
    onEvent: (AdvertDetailEvent) -> Unit,
    onOpen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the channel list, so the selection is recomputed only when a list that is not equal
    // to the previous one arrives, not on each recomposition such as a favorite toggle.
    val visible = remember(state.contactChannels) { selectVisibleChannels(state.contactChannels) }

    Row(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(horizontal = Dimens.size6x, vertical = Dimens.size4x)
            .navigationBarsPadding()
            .testTag("advert_detail_contact_bar"),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This inner row takes all width left over after the fixed-size favorite button and the
        // spacedBy gap.
        if (state.contactChannels.isNotEmpty()) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Empty here means channels exist but none is CALL, WHATSAPP or CHAT (for example
                // only EMAIL and CV). The whole list is then reached through onOpen.
                if (visible.isEmpty()) {
                    ContactsFullWidthButton(
                        onClick = onOpen,
                        modifier = Modifier.weight(3f),
                    )
                } else {
                    // The pill gets weight equal to its tab count, and the spacer below gets 3
                    // minus that, so the weights always sum to 3 and each tab keeps one third of
                    // the width. For example, two tabs give the pill weight 2 and the spacer
                    // weight 1, so the pill fills two thirds. The full-width button uses weight 3
                    // with no spacer, so it fills the whole width.
                    Row(
                        modifier = Modifier
                            .weight(visible.size.toFloat())
                            .shadow(Dimens.size1dp, PillShape)
                            .clip(PillShape)
                            .height(Dimens.buttonSize)
                            .background(MaterialTheme.colorScheme.backgroundSecondary)
                            .border(Dimens.size1dp, MaterialTheme.colorScheme.borderDefault, PillShape),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each tab has weight 1 inside the pill, so the tabs split it evenly. The
                        // click reports only the channel type, not the state object.
                        visible.forEach { channel ->
                            ContactTab(
                                state = channel,
                                onClick = { onEvent(AdvertDetailEvent.OnContactClick(channel.type)) },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(Dimens.buttonSize),
                            )
                        }
                    }
                    // selectVisibleChannels returns at most three items, so this weight is never
                    // negative. The guard skips a zero-weight spacer when three tabs are shown.
                    if (visible.size < 3) {
                        Spacer(modifier = Modifier.weight((3 - visible.size).toFloat()))
                    }
                }
            }
        } else {
            // With no channels at all, this spacer pushes the favorite button to the right end.
            Spacer(modifier = Modifier.weight(1f))
        }

        Box(
            modifier = Modifier
                .size(Dimens.buttonSize)
                .shadow(Dimens.size1dp, PillShape)
                .clip(PillShape)
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .border(Dimens.size1dp, MaterialTheme.colorScheme.borderDefault, PillShape)
                .clickable { onEvent(AdvertDetailEvent.OnFavoriteClick) }
                .testTag("advert_detail_contact_favorite"),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and its tint both switch on isFavorite, so a filled heart always shows in
            // the favorite color.
            val icon = if (isFavorite) Card24.icFavoriteFill else Card24.icFavorite
            val tint = if (isFavorite) {
                MaterialTheme.colorScheme.favoriteColor
            } else {
                MaterialTheme.colorScheme.iconPrimary
            }
            Icon(
                imageVector = icon,
                contentDescription = stringResource(Res.string.favorites),
                modifier = Modifier.size(Dimens.iconSize),
                tint = tint,
            )
        }
    }
}

/**
 * Matches the pill styling of the channel row. The single-line, non-wrapping label is cut with an
 * ellipsis on narrow widths instead of growing the button's height.
 */
@Composable
fun ContactsFullWidthButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .shadow(Dimens.size1dp, PillShape)
            .clip(PillShape)
            .height(Dimens.buttonSize)
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .border(Dimens.size1dp, MaterialTheme.colorScheme.borderDefault, PillShape)
            .clickable(onClick = onClick)
            .testTag("advert_detail_contact_open"),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(Res.string.advertise_contacts),
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
    }
}

/**
 * clickable is applied before padding, so the padded area also responds to taps. The icon has no
 * content description because the title text beside it already labels the tab.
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

// Call leads with up to two other channels, otherwise WhatsApp with one more, otherwise chat alone.
fun selectVisibleChannels(channels: List<ContactChannelState>): List<ContactChannelState> {
    // Only the first entry of each of the three types is looked up. Later duplicates matter only
    // through the filters below.
    val call = channels.firstOrNull { it.type == ContactChannelType.CALL }
    val whatsapp = channels.firstOrNull { it.type == ContactChannelType.WHATSAPP }
    val chat = channels.firstOrNull { it.type == ContactChannelType.CHAT }

    return when {
        // The other entries keep their input order and may be of any type, including EMAIL, CV or
        // repeats. For example, [EMAIL, CALL, CHAT, WHATSAPP] gives [CALL, EMAIL, CHAT]. Every
        // CALL entry is filtered out, so the call tab appears once.
        call != null -> listOf(call) + channels.filter { it.type != ContactChannelType.CALL }.take(2)
        // Reached only without a call. For example, [EMAIL, WHATSAPP, CV] gives [WHATSAPP, EMAIL],
        // so at most two tabs.
        whatsapp != null -> listOf(whatsapp) + channels.filter { it.type != ContactChannelType.WHATSAPP }.take(1)
        // Reached only without call or WhatsApp. Any EMAIL or CV entries are dropped here, and an
        // empty result makes the bar show the full-width button.
        chat != null -> listOf(chat)
        else -> emptyList()
    }
}

/**
 * The when is exhaustive over the enum, so adding a ContactChannelType fails to compile until it
 * is mapped here and in toTestTag.
 */
fun ContactChannelType.toFilledIcon(): ImageVector = when (this) {
    ContactChannelType.CALL -> ArrowsAndActions24.icCall
    ContactChannelType.CHAT -> Basic24.icChat
    ContactChannelType.WHATSAPP -> Card24.icWhatsapp
    ContactChannelType.EMAIL -> Card24.icEmail
    ContactChannelType.CV -> Basic24.icFileCv
    ContactChannelType.UNKNOWN -> ArrowsAndActions24.icCall
}

/**
 * UI tests locate each tab by these strings. UNKNOWN yields the same tag as EMAIL, so the two
 * cannot be told apart by tag.
 */
fun ContactChannelType.toTestTag(): String = when (this) {
    ContactChannelType.CALL -> "advert_detail_contact_bar_call"
    ContactChannelType.CHAT -> "advert_detail_contact_bar_chat"
    ContactChannelType.WHATSAPP -> "advert_detail_contact_bar_whatsapp"
    ContactChannelType.EMAIL -> "advert_detail_contact_bar_email"
    ContactChannelType.CV -> "advert_detail_contact_bar_cv"
    ContactChannelType.UNKNOWN -> "advert_detail_contact_bar_email"
}

/**
 * The 50 is a percentage of the shorter side, which gives fully rounded ends on the bars and a
 * circle on the square favorite button.
 */
val PillShape = RoundedCornerShape(50)

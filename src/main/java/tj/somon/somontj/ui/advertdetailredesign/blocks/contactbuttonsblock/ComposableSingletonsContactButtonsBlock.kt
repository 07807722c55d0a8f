/*
 * Defines five composable lambdas that each render ContactButtonsBlock inside a Box with a fixed
 * AdvertSellerBlockState. Only the contact channel list and the isFavorite flag change between
 * them. Every state passes 0 and an empty string as its first two arguments.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.contactbuttonsblock

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Taps do nothing because every callback is an empty lambda.
 */
val callWhatsappChat: @Composable () -> Unit = { Box { ContactButtonsBlock(this, AdvertSellerBlockState(
    0, "",
    contactChannels = listOf(
        ContactChannelState(ContactChannelType.CALL, "Позвонить"),
        ContactChannelState(ContactChannelType.WHATSAPP, "Whatsapp"),
        ContactChannelState(ContactChannelType.CHAT, "Написать"),
    ),
), isFavorite = false, onEvent = {}, onContactsClick = {}) } }

/**
 * This matches callWhatsappChat without the CALL entry, so comparing the two shows the effect of
 * dropping only the call channel.
 */
val whatsappChat: @Composable () -> Unit = { Box { ContactButtonsBlock(this, AdvertSellerBlockState(
    0, "",
    contactChannels = listOf(
        ContactChannelState(ContactChannelType.WHATSAPP, "Whatsapp"),
        ContactChannelState(ContactChannelType.CHAT, "Написать"),
    ),
), isFavorite = false, onEvent = {}, onContactsClick = {}) } }

/**
 * The only case pairing a non-empty channel list with isFavorite = true.
 */
val chatOnly: @Composable () -> Unit = { Box { ContactButtonsBlock(this, AdvertSellerBlockState(
    0, "",
    contactChannels = listOf(
        ContactChannelState(ContactChannelType.CHAT, "Написать"),
    ),
), isFavorite = true, onEvent = {}, onContactsClick = {}) } }

/**
 * With no channels at all, anything ContactButtonsBlock draws here can come only from isFavorite
 * and the state's other fields.
 */
val empty: @Composable () -> Unit = { Box { ContactButtonsBlock(this, AdvertSellerBlockState(
    0, "",
    contactChannels = listOf(),
), isFavorite = true, onEvent = {}, onContactsClick = {}) } }

/**
 * A single CV channel with isFavorite false, laid out over several lines but built in the same way
 * as the others.
 */
val cvOnly: @Composable () -> Unit = {
    Box {
        // `this` is the Box content's BoxScope receiver, which every lambda here passes as the
        // first argument.
        ContactButtonsBlock(
            this, AdvertSellerBlockState(
                0, "",
                contactChannels = listOf(
                    ContactChannelState(ContactChannelType.CV, "Отправить CV"),
                ),
            ), isFavorite = false, onEvent = {}, onContactsClick = {}
        )
    }
}

package tj.somon.somontj.ui.advertdetailredesign.blocks.contactbuttonsblock

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Taps do nothing because every callback is an empty lambda. The unnamed trailing {} fills the
 * parameter right after onEventSent, which Kotlin allows only because the named arguments sit in
 * their declared positions.
 */
val callWhatsappChat: @Composable () -> Unit = { Box { ContactButtonsBlock(AdvertSellerBlockState(
    0, "",
    channels = listOf(
        ContactChannelState(ContactChannelType.CALL, "Позвонить"),
        ContactChannelState(ContactChannelType.WHATSAPP, "Whatsapp"),
        ContactChannelState(ContactChannelType.CHAT, "Написать"),
    ),
), isOffline = false, onEventSent =  {}, {} ) } }

val whatsappChat: @Composable () -> Unit = { Box { ContactButtonsBlock(AdvertSellerBlockState(
    0, "",
    channels = listOf(
        ContactChannelState(ContactChannelType.WHATSAPP, "Whatsapp"),
        ContactChannelState(ContactChannelType.CHAT, "Написать"),
    ),
), isOffline = false, onEventSent = {}, {}) } }

/**
 * The only case pairing a non-empty channel list with isOffline = true.
 */
val chatOnly: @Composable () -> Unit = { Box { ContactButtonsBlock(AdvertSellerBlockState(
    0, "",
    channels = listOf(
        ContactChannelState(ContactChannelType.CHAT, "Написать"),
    ),
), isOffline = true, onEventSent = {}, {}) } }

/**
 * An empty channel list, to show how the block looks with no buttons.
 */
val empty: @Composable () -> Unit = { Box { ContactButtonsBlock(AdvertSellerBlockState(
    0, "",
    channels = listOf(),
), isOffline = true, onEventSent = {}, {}) } }

val cvOnly: @Composable () -> Unit = {
    Box {
        ContactButtonsBlock(
            AdvertSellerBlockState(
                0, "",
                channels = listOf(
                    ContactChannelState(ContactChannelType.CV, "Отправить CV"),
                ),
            ), isOffline = false, onEventSent = {}, {}
        )
    }
}

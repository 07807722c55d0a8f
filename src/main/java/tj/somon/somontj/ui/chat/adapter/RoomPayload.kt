/*
 * Partial-update data passed from getChangePayload to a room row's bind.
 */
package tj.somon.somontj.ui.chat.adapter

import tj.somon.somontj.model.chat.FirebaseChatMessage

data class RoomPayload(
    val unreadCount: Int,
    val message: FirebaseChatMessage?,
)

/*
 * Callbacks for three per-room actions (block user, hide room, unread messages), each given the
 * room.
 */
package tj.somon.somontj.ui.chat.rooms

import tj.somon.somontj.model.chat.ChatRoom

interface RoomLongClickActionListener {

    fun blockUserActionClicked(room: ChatRoom)

    fun hideRoomActionClicked(room: ChatRoom)

    fun unreadMessagesActionClicked(room: ChatRoom)
}

/*
 * Callbacks a room row invokes on tap and on long press.
 */
package tj.somon.somontj.ui.chat.adapter

import tj.somon.somontj.model.chat.ChatRoom

interface RoomListener {
    fun onItemClick(room: ChatRoom)
    fun onLongClick(room: ChatRoom)
}

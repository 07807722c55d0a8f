/*
 * Builds chat room list items for the adapter: the admin room, ordinary rooms and the loading
 * placeholder. The factory only wraps its arguments. Unread counts default to zero, the last
 * message and the listener default to null, and the admin click handler defaults to a no-op.
 */
package tj.somon.somontj.ui.chat.common

import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.model.chat.ChatAdvert
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.ui.chat.adapter.AdminRoomItem
import tj.somon.somontj.ui.chat.adapter.BaseRoomItem
import tj.somon.somontj.ui.chat.adapter.LoadingRoomItem
import tj.somon.somontj.ui.chat.adapter.RoomItem
import tj.somon.somontj.ui.chat.adapter.RoomListener

@Singleton
class RoomItemFactory @Inject constructor(resources: Resources) : BaseChatItemFactory(resources) {

    fun createAdminRoom(adminName: String, unreadMessageCount: Int = 0, unreadMassMessagesCount: Int = 0, message: FirebaseChatMessage? = null, onAdminRoomClick: (ChatRoom) -> Unit = {}): BaseRoomItem {
        // The admin room always gets room id "0" and an advert with id 0 that carries only the
        // admin name.
        return AdminRoomItem(ChatRoom("0", ChatAdvert(0, adminName)), unreadMessageCount, unreadMassMessagesCount, message, onAdminRoomClick)
    }

    fun createRoom(room: ChatRoom, unreadMessageCount: Int = 0, message: FirebaseChatMessage? = null, roomListener: RoomListener? = null): BaseRoomItem {
        return RoomItem(room, unreadMessageCount, message, roomListener)

    }

    fun createLoadingRoom(): LoadingRoomItem {
        // LoadingRoomItem is a single object, so every call returns the same instance.
        return LoadingRoomItem
    }
}

package tj.somon.somontj.ui.chat.rooms

import com.google.firebase.database.Query
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage

/**
 * Events for the rooms screen; being sealed, a when over them can be exhaustive without an else
 * branch.
 */
sealed class RoomEvent {

    /**
     * Not a data class, so two instances with the same query and ids are never equal.
     */
    class RoomUnreadMessagesActionClicked(
            val query: Query?,
            val messageIds: List<String>
    ) : RoomEvent()

    data class AdminLastMessageChanged(val chatMessage: FirebaseChatMessage) : RoomEvent()

    data class AdminChatUnreadCounterChanged(val messagesUnreadCounter: Int) : RoomEvent()

    data class AddUserToBan(val userId: Int) : RoomEvent()

    data class RemoveUserFromBan(val userId: Int) : RoomEvent()

    data class AdminChatMassMessagesUnreadCounterChanged(val massMessagesUnreadCounter: Int) : RoomEvent()

    data class AdminLastMassMessageChanged(val chatMessage: FirebaseChatMessage) : RoomEvent()

    data class AddRoom(val room: ChatRoom) : RoomEvent()

    data class RoomUnreadMessageCountChanged(val room: ChatRoom, val unreadMessagesCount: Int) : RoomEvent()

    data class RoomLastMessagesChanged(val room: ChatRoom, val message: FirebaseChatMessage) : RoomEvent()

    data object ReloadAdminChatName : RoomEvent()

    object ProgressHided : RoomEvent()
}

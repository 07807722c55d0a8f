/*
 * Writes chat moderation changes to Firebase Realtime Database. Banning stores the banned user's
 * name and a server-side timestamp under bannedUsers/{userId}/{bannedUserId}. Visibility changes
 * set the hidden flag under chats/{userId}/{chatId}. banUserInFirebase and changeRoomVisibility
 * pass the write's error, or null on success, to the caller's callback, while makeVisibleIfHidden
 * only logs the result.
 */
package tj.somon.somontj.ui.chat.common

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.model.chat.ChatRoom

class ChatActionFactory @Inject constructor() {
    fun banUserInFirebase(
        userId: Int,
        bannedUserId: Int,
        bannedUserName: String?,
        completeAction: (DatabaseError?) -> Unit
    ) {
        val databaseReference = FirebaseDatabase.getInstance().reference
        // updateChildren merges at this level, so other banned entries for the same user are kept
        // and only this ID's entry is replaced.
        val bannedUsers: MutableMap<String, Any> = HashMap()
        val data: MutableMap<String, Any?> = HashMap()
        data["name"] = bannedUserName
        // ServerValue.TIMESTAMP is filled in by the database server at write time instead of from
        // the device clock.
        data["timestamp"] = ServerValue.TIMESTAMP
        bannedUsers[bannedUserId.toString()] = data
        databaseReference.child("bannedUsers").child(userId.toString()).updateChildren(bannedUsers)
        { databaseError: DatabaseError?, _: DatabaseReference? ->
            completeAction.invoke(databaseError)
        }
    }

    /**
     * isHidden defaults to true, so a call that leaves it out hides the room.
     */
    fun changeRoomVisibility(userId: Int, chatId: String, isHidden: Boolean = true, completeAction: (DatabaseError?) -> Unit) {
        val databaseReference = FirebaseDatabase.getInstance().reference
        val updatedData: MutableMap<String, Any> = HashMap()
        updatedData["hidden"] = isHidden
        databaseReference.child("chats")
            .child(userId.toString())
            .child(chatId)
            .updateChildren(updatedData) { databaseError: DatabaseError?, _: DatabaseReference? ->
                completeAction.invoke(databaseError)
            }
    }

    fun makeVisibleIfHidden(userId: Int, hiddenChatRoom: ChatRoom?) {
        val chatId = if (hiddenChatRoom == null) null else hiddenChatRoom.id
        // A null room ends here without any database write.
        if (chatId == null) {
            Timber.i("makeVisibleIfHidden: No chatId found")
            return
        }
        val chatsRef = FirebaseDatabase.getInstance().reference.child("chats")
        // Only the hidden field is written, and it is set to false whether or not the room was
        // hidden before.
        chatsRef.child(userId.toString()).child(chatId)
            .updateChildren(java.util.HashMap<String, Any>().apply { put("hidden", false) }, DatabaseReference.CompletionListener { error: DatabaseError?, _: DatabaseReference? ->
                if (error != null) {
                    Timber.e(error.toException(), "Failed to hide chat: %s", error.details)
                } else {
                    Timber.i("Chat %s shown", chatId)
                }
            })
    }
}

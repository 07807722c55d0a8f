package tj.somon.somontj.ui.chat.common

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import tj.somon.somontj.model.chat.ChatRoom

/**
 * The messages of the conversation about one advert between one seller and one customer, at
 * chatMessages/{advertId}_{sellerId}_{customerId}. Both participants' rooms (chats/{userId}/{id})
 * point at the same node, so each side reads what the other writes.
 */
fun chatMessagesReference(advertId: Int, sellerId: Int, customerId: Int): DatabaseReference =
    FirebaseDatabase.getInstance().reference
        .child("chatMessages")
        .child("${advertId}_${sellerId}_$customerId")

/**
 * A room lists only the other participant; the missing side is the room's owner, userId.
 */
fun ChatRoom.messagesReference(userId: Int): DatabaseReference =
    chatMessagesReference(advert.id, seller?.id ?: userId, customer?.id ?: userId)

/*
 * A customer opens a chat on an advert through ChatCreator, and the room is then looked up under
 * the seller's id in the Firebase database. A child listener is attached to the seller's side of
 * the room's messages before the customer pushes a message through their own side. The main looper
 * is idled after every write and listener, because the database's callbacks are delivered on the
 * main thread and the checks must follow them. The config swaps in the plain Android Application,
 * so the app's own startup is not run.
 */
package tj.somon.somontj.ui.chat.common

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage

/** A chat opened on an advert: the customer's message reaches the seller's listener through the shared node. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatDatabaseTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun customersMessageReachesTheSellersRoom() {
        val seller = Author(id = 7, name = "Seller")
        val ad = AdItem().apply { id = 42; title = "Bike"; slug = "bike"; authorId = seller.id; author = seller }
        val customer = Profile().apply { id = 9; name = "Customer" }

        // Idled before the seller reads, so the room written by createChat is in place for the
        // lookup below.
        val customerRoom = ChatCreator.createChat(customer, ad)
        idle()

        // the seller finds the room that was opened under his id and listens to its messages
        var sellerRoom: ChatRoom? = null
        // The child key "7" is seller.id written out by hand; first() throws if no room was stored
        // under it.
        FirebaseDatabase.getInstance().reference.child("chats").child("7").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(rooms: DataSnapshot) {
                sellerRoom = rooms.children.first().getValue(ChatRoom::class.java)
            }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        idle()
        assertNotNull(sellerRoom)
        val received = mutableListOf<FirebaseChatMessage>()
        // The seller listens through their own id while the customer writes through theirs; the
        // message arrives only if both references resolve to the same node.
        sellerRoom!!.messagesReference(seller.id).addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                // A snapshot that does not map to a message yields null and is skipped.
                snapshot.getValue(FirebaseChatMessage::class.java)?.let { received += it }
            }
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) = Unit
            override fun onChildRemoved(snapshot: DataSnapshot) = Unit
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) = Unit
            override fun onCancelled(error: DatabaseError) = Unit
        })

        // The senderId of 9 repeats customer.id by hand and is what the last assertion reads back.
        customerRoom.messagesReference(customer.id).push().setValue(NewChatMessage().apply { text = "Is it available?"; senderId = 9 })
        idle()

        // onChildAdded also fires for children already present, so exactly one text means the
        // message was delivered once.
        assertEquals(listOf("Is it available?"), received.map { it.text })
        assertEquals(9, received.single().senderId)
    }
}

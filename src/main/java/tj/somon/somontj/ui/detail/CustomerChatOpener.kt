/*
 * Opens the chat screen between the current user and an advert's author, reusing an existing chat
 * room when the user already has one for that advert. Both constructors point at the user's node
 * under "chats" in Firebase Realtime Database, hold the activity weakly and build a ChatInfo.
 * start registers a one-shot value listener. onDataChange scans the snapshot for a room whose
 * advert id matches, removes the listener and, unless cancel was called, launches
 * ChatMessagesActivity with the found chat id or with null. No chat opens if the user is the
 * advert's author, the activity is gone, or the read fails.
 */
package tj.somon.somontj.ui.detail

import android.app.Activity

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.lang.ref.WeakReference

import timber.log.Timber

import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.chat.rooms.RoomInfo
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity

class CustomerChatOpener : ValueEventListener {
    /**
     * Both constructors set this through init, so the non-null assertions in start, cancel and the
     * callbacks run only after it is assigned.
     */
    private var mChatsRef: DatabaseReference? = null

    val chatInfo: ChatInfo

    /**
     * A weak reference keeps a pending Firebase callback from holding the Activity alive; if the
     * Activity has been collected, showChatMessages returns without launching.
     */
    private var mActivityRef: WeakReference<Activity>? = null
    private var initialMessage: String? = null

    private var mChat: ChatRoom? = null
    /**
     * Set by cancel and checked only after the snapshot scan, so a callback that still arrives
     * after cancel does not open the chat.
     */
    private var mCanceled = false

    constructor(user: Profile, adItem: AdItem, activity: Activity) {
        init(activity, user.id)
        val imageUrl = adItem.images?.firstOrNull()?.url
        chatInfo = ChatInfo(
            adItem.id,
            adItem.title,
            adItem.category,
            user.id,
            user.name,
            adItem.authorId,
            adItem.author.name.orEmpty(),
            imageUrl
        )
    }

    constructor(
        activity: Activity,
        user: Profile,
        advertData: ChatAdvertData,
        suggestedMessage: String?,
    ) {
        // Only this constructor sets a suggested message, which is forwarded to the chat screen as
        // its initial message.
        initialMessage = suggestedMessage
        init(activity, user.id)
        // Unlike the other constructor, this path requires user.name to be non-null and throws
        // otherwise.
        chatInfo = ChatInfo(
            advertData.advertId,
            advertData.advertTitle,
            advertData.category,
            user.id,
            user.name!!,
            advertData.authorId,
            advertData.authorName,
            advertData.image
        )
    }

    private fun init(activity: Activity, userId: Int) {
        mChatsRef = FirebaseDatabase.getInstance().reference
            .child("chats").child(userId.toString())

        mActivityRef = WeakReference(activity)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Timber.v("%s", dataSnapshot)
        findExistingChat(dataSnapshot)

        mChatsRef!!.removeEventListener(this)

        if (mCanceled) {
            Timber.v("CustomerChatOpener chat opening canceled")
            return
        }

        Timber.v("CustomerChatOpener showChatMessages")
        showChatMessages()
    }

    /**
     * A failed read only logs and unregisters; mChat stays null and no chat screen is launched.
     */
    override fun onCancelled(aDatabaseError: DatabaseError) {
        Timber.v(aDatabaseError.toException(), "onCanceled")

        mChatsRef!!.removeEventListener(this)
    }

    fun cancel() {
        Timber.v("%s cancel", this)
        mChatsRef!!.removeEventListener(this)

        mCanceled = true
    }

    fun start() {
        Timber.v("%s start", this)
        mChatsRef!!.addListenerForSingleValueEvent(this)
    }

    /**
     * The first child whose advert id equals chatInfo.advertId wins. Children that fail to parse
     * or have no advert are skipped. With no match mChat stays null, and the chat screen is opened
     * without a chat id.
     */
    private fun findExistingChat(aDataSnapshot: DataSnapshot) {
        Timber.v("%s findExistingChat", this)
        if (!aDataSnapshot.exists()) {
            return
        }

        for (snapshot in aDataSnapshot.children) {
            val chat = try {
                val chat = snapshot.getValue(ChatRoom::class.java)
                if (chat?.advert == null) {
                    continue
                } else {
                    val key = snapshot.key ?: ""
                    chat.copy(key)
                }
            } catch (ignore: Exception) {
                continue
            }

            if (chat.advert?.id == chatInfo.advertId) {
                mChat = chat
                Timber.v("Customer chat for advertId=%d found", chatInfo.advertId)
                break
            }
        }
    }

    private fun showChatMessages() {
        Timber.v("%s showChatMessages", this)
        val activity = mActivityRef?.get() ?: return

        val authorId = chatInfo.authorId
        val userId = chatInfo.userId
        val advertId = chatInfo.advertId

        // Users may not open a chat about their own advert, so the method logs a warning and
        // returns before building any intent.
        if (authorId == userId) {
            Timber.w("Запрещено открывать чат по своему объявлению (ad=%d, user=%d)", advertId, userId)
            return
        }

        // chatId is null when no existing room was found for this advert.
        val roomInfo = RoomInfo(
            advertId = chatInfo.advertId,
            title = chatInfo.advertTitle,
            category = chatInfo.category,
            chatId = mChat?.id,
            sellerId = authorId,
            sellerName = chatInfo.authorName,
            customerId = userId,
            customerName = chatInfo.userName,
            image = chatInfo.image,

        )
        // The metadata tags the opening as coming from the advert page, with the advert's category
        // and id.
        val pageMeta = ChatMessagesActivity.Companion.MetaData(Analytics.Page.ADVERT, chatInfo.category, chatInfo.advertId)
        activity.startActivity(
            ChatMessagesActivity
                .getOpenChatRoomIntent(
                    context = activity,
                    roomInfo = roomInfo,
                    metaData = pageMeta,
                    initialMessage = initialMessage
                )
        )
    }
}

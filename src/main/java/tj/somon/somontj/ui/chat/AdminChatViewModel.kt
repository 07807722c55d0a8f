/*
 * Keeps the admin chat screen fed from the Firebase Realtime Database. One child listener receives
 * both this user's personal admin messages and the shared mass messages, turns each into a list
 * item and marks unread incoming ones as read. Items are held back until the screen reports its
 * progress hidden; after that, every arrival re-sorts the list by timestamp and republishes it.
 * Outgoing text and image messages are pushed under the personal path. Database errors go through
 * one check that clears the chat token and closes the screen when the token is expired or invalid.
 */
package tj.somon.somontj.ui.chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.DatabaseReference.CompletionListener
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.SimpleChildEventListener
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.common.ChatMessageFactory
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.chat.translate.TranslateModel
import tj.somon.somontj.utils.AppSettings

class AdminChatViewModel @Inject constructor(
    preferences: PrefManager,
    messageFactory: ChatMessageFactory,
    settingsRepository: SettingsRepository,
    schedulers: SchedulersProvider
) : BaseChatViewModel(
    preferences,
    messageFactory,
    settingsRepository,
    schedulers
) {
    /**
     * Stays false until the ProgressHided event arrives; while it is false, arriving messages are
     * only collected in items and are not published.
     */
    private var isProgressHided: Boolean = false
    private val messages: MutableList<FirebaseChatMessage> = mutableListOf()
    private val closeScreenLiveData: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }
    /**
     * Posted when a send completes, whether or not it failed: false after an image send, true
     * after a text send.
     */
    private val imageSendLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * The personal path is adminMessages/<userId>/messages, while the two mass references point
     * under adminMassMessages, which is shared by all users.
     */
    private var adminChatMessagesRef: DatabaseReference
    private val massAdminChatMessagesRef: DatabaseReference
    private val massAdminMessagesViewRef: DatabaseReference

    /**
     * Registered on both the personal and the mass path, so items mixes messages from both
     * sources; snapshots that do not parse into FirebaseChatMessage are skipped.
     */
    private val childEventListener = object : SimpleChildEventListener() {

        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            dataSnapshot.getValue(FirebaseChatMessage::class.java)
                ?.let {
                    messages.add(it)
                    messageAdded(dataSnapshot.key ?: "", it, isProgressHided)
                    markMessageLikeUnread(dataSnapshot, it)
                }
        }

        override fun onCancelled(error: DatabaseError) {
            finishIfChatTokenInvalidated(error)
        }
    }

    init {

        adminChatMessagesRef = FirebaseDatabase.getInstance()
            .reference
            .child("adminMessages")
            .child(userId.toString())
            .child(MESSAGES)

        massAdminChatMessagesRef = FirebaseDatabase.getInstance()
            .reference
            .child("adminMassMessages")
            .child(MESSAGES)

        massAdminMessagesViewRef = FirebaseDatabase.getInstance()
            .reference
            .child("adminMassMessages")
            .child(VIEWS)

        // Only the newest 100 children of each path are delivered, so at most 200 messages reach
        // the list; children that already exist also arrive through onChildAdded.
        adminChatMessagesRef.limitToLast(100).addChildEventListener(childEventListener)
        massAdminChatMessagesRef.limitToLast(100).addChildEventListener(childEventListener)

        markMassMessagesAsRead()
    }

    fun processEvent(event: AdminChatEvent) {
        when (event) {
            is AdminChatEvent.SendMessage -> {
                handleSendMessage(event.text)
            }
            is AdminChatEvent.SendImageMessage -> {
                handleSendImageMessage(event.image)
            }
            is AdminChatEvent.ProgressHided -> {
                // The flag is set first so that later arrivals publish themselves; the update then
                // publishes everything collected so far, in sorted order.
                isProgressHided = true
                updateMessages()
            }
        }
    }

    private fun handleSendImageMessage(image: ChatImage) {
        // push() creates a new unique child key under the personal path; neither send method
        // writes to the mass path.
        val messageRef = adminChatMessagesRef.push()

        val message = NewChatMessage().apply {
            senderId = userId
            read = false
            type = "image"
            this@apply.image = image
            // The image's origin value also serves as the message text.
            text = image.origin
        }

        messageRef.setValue(
            message,
            CompletionListener { error, _ ->
                if (error != null) {
                    finishIfChatTokenInvalidated(error)
                    Timber.e(error.toException(), "Failed to create chat message: %s", error.details)
                }
                imageSendLiveData.postValue(false)
            })
    }

    private fun handleSendMessage(text: String) {
        val messageRef = adminChatMessagesRef.push()

        val message = NewChatMessage().apply {
            senderId = userId
            read = false
            this@apply.text = text
        }

        messageRef.setValue(message, CompletionListener { error, _ ->
            if (error != null) {
                finishIfChatTokenInvalidated(error)
                Timber.e(error.toException(), "Failed to create chat message: %s", error.details)
            }
            imageSendLiveData.postValue(true)
        })
    }

    private fun messageAdded(messageId: String, message: FirebaseChatMessage, isProgressHided: Boolean) {
        items.add(createMessageItem(messageId, message))
        if (isProgressHided) {
            updateMessages()
        }
    }

    /**
     * Sorting is needed because the two paths deliver their children independently, so a mass
     * message stamped 5 can be added after a personal one stamped 9 and still ends up first. The
     * same items list object is posted each time.
     */
    private fun updateMessages() {
        if (items.size > 1) {
            items.sortBy { it.message.timestamp }
        }
        itemsLiveData.postValue(items)
    }

    /**
     * isTranslateEnable is read when the item is built, so items created before the base class has
     * loaded its settings keep translation off.
     */
    private fun createMessageItem(messageId: String, message: FirebaseChatMessage): BaseMessageItem<*> {
        return messageFactory.createMessageItem(
            userId,
            messageId,
            message,
            isTranslateEnable()
        ) { messageModel -> openTranslateDialog(messageModel) }
    }

    /**
     * The returns inside run leave this whole method because run is inline, so only unread
     * messages from another sender get past this block.
     */
    private fun markMessageLikeUnread(dataSnapshot: DataSnapshot, chatMessage: FirebaseChatMessage) {
        Timber.v("TAG markMessageLikeUnread %s", chatMessage.read)
        chatMessage.run {
            if (read) return
            // Own messages are not marked as read
            if (senderId == userId) {
                Timber.v("TAG Свое чат-сообщение не отмечаем прочтенным %s", chatMessage)
                return
            }
            Timber.v("TAG Отмечаем прочтенным сообщение %s", chatMessage)
        }

        // Shared mass messages are tracked per user through views, not through their read flag.
        if (dataSnapshot.ref.parent?.toString() == massAdminChatMessagesRef.toString()) return

        // Writes read = true on the personal message's own node in the database.
        dataSnapshot.ref.child(CHILD_READ).setValue(true)
    }

    /**
     * Sets only views/<userId> to the server timestamp and leaves other users' entries untouched;
     * this is called once, from init.
     */
    private fun markMassMessagesAsRead() {
        massAdminMessagesViewRef.updateChildren(
            mapOf(userId.toString() to ServerValue.TIMESTAMP),
            CompletionListener { error, _ ->
                if (error != null) {
                    Timber.e(error.message)
                    finishIfChatTokenInvalidated(error)
                } else {
                    Timber.v("Mass messages marked as read for userId=%d", userId)
                }
            })
    }

    private fun openTranslateDialog(message: MessageModel) {
        translateLiveData.postValue(TranslateModel(message = message))
    }

    /**
     * Returns at once for a null error. Permission-denied and disconnected errors are not reported
     * as warnings, but every other code is, including the token codes handled below.
     */
    private fun finishIfChatTokenInvalidated(error: DatabaseError?) {
        val errorCode = error?.code ?: return
        if (errorCode != DatabaseError.PERMISSION_DENIED && errorCode != DatabaseError.DISCONNECTED) {
            ErrorHandling.handleWarningException(error.toException())
        }

        val isTokenExpired = errorCode == DatabaseError.EXPIRED_TOKEN
        val isTokenInvalid = errorCode == DatabaseError.INVALID_TOKEN
        if (isTokenExpired || isTokenInvalid) {
            Timber.e(
                "Chat token is %s. Clearing it and finishing current activity %s",
                if (isTokenExpired) "expired" else "invalid",
                "Admin chat screen"
            )
            AppSettings.setChatToken(null)
            closeScreenLiveData.postValue(Unit)
        }
    }

    fun peekCloseScreenEvent(): SingleLiveEvent<Unit> = closeScreenLiveData
    fun peekImageSendLiveDataEvent(): SingleLiveEvent<Boolean> = imageSendLiveData

    /**
     * The one listener was added on both paths, so its removal is requested on each before the
     * base cleanup runs.
     */
    override fun onCleared() {
        adminChatMessagesRef.removeEventListener(childEventListener)
        massAdminChatMessagesRef.removeEventListener(childEventListener)
        super.onCleared()
    }

    companion object {
        /**
         * Child key names used to build the database paths; CHILD_READ names the read flag on each
         * message node.
         */
        private const val MESSAGES = "messages"
        private const val VIEWS = "views"
        private const val CHILD_READ = "read"
    }
}

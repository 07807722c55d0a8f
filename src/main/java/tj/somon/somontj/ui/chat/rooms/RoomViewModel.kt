/*
 * Keeps the chat room list shown on screen and opens chats from it. Each incoming RoomEvent goes
 * through processEvent, which edits the items list (the admin room plus user rooms) or moves rooms
 * into bannedChatRooms and hiddenChatRooms, and then posts items to roomsLiveData, re-sorting it
 * by last message time on some paths. Ban state is tracked twice: bannedUsers holds user ids and
 * decides where newly seen rooms go, while bannedChatRooms holds the rooms taken out of the list.
 * Admin chats open at once. Opening a user chat runs a permission check, then either a
 * verification request or an advert load, and each step reports through its own one-shot live
 * data.
 */
package tj.somon.somontj.ui.chat.rooms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.database.Query
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.syverix.bazaraki.R
import com.syverix.models.domain.PermissionType
import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group

import io.reactivex.rxkotlin.subscribeBy

import java.util.Collections

import timber.log.Timber

import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.ui.base.BaseViewModel
import tj.somon.somontj.ui.chat.adapter.AdminRoomItem
import tj.somon.somontj.ui.chat.adapter.BaseRoomItem
import tj.somon.somontj.ui.chat.adapter.RoomListener
import tj.somon.somontj.ui.chat.common.RoomItemFactory

/**
 * The init block starts loading the admin chat name as soon as the view model is built, so
 * settingsRepository and schedulers must be usable at construction time.
 */
class RoomViewModel constructor(
    private val roomItemFactory: RoomItemFactory,
    private val commonRepository: CommonRepository,
    private val permissionsRepository: PermissionsRepository,
    private val profileInteractor: ProfileInteractor,
    private val resources: ResourcesProvider,
    private val schedulers: SchedulersProvider,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {
    /**
     * create takes no arguments, so an implementation must already hold every constructor
     * dependency.
     */
    interface Factory {
        fun create(): RoomViewModel
    }

    /**
     * Stays empty until loadAdminChatName succeeds. Each rebuild of the admin room uses the value
     * current at that moment, so rebuilds that happen before the settings arrive show an empty
     * name.
     */
    private var adminChatName: String = ""

    /**
     * Starts with exactly one admin room, which has an empty name and no message. updateAdminRoom
     * finds it by type rather than by position, and updateRooms keeps it first. Its click handler
     * calls openChat with the default isAdminChat = true.
     */
    private val items: MutableList<BaseRoomItem> = mutableListOf<BaseRoomItem>().apply {
        add(
            roomItemFactory.createAdminRoom(
                adminName = "",
                onAdminRoomClick = {
                    openChat(it)
                }
            )
        )
    }

    /**
     * The first read builds a placeholder list: the admin room plus five loading rows. The first
     * post of items replaces these placeholders.
     */
    private val roomsLiveData by lazy { MutableLiveData<List<Group>>(getLoadingRooms()) }
    private val openChatLiveData by lazy { SingleLiveEvent<RoomInfo>() }
    private val verificationDocumentsLiveData by lazy { SingleLiveEvent<DocsVerification>() }
    private val errorLiveData by lazy { SingleLiveEvent<String>() }
    private val roomLongClickActionLiveData by lazy { SingleLiveEvent<ChatRoom>() }
    private val advertLoaderLiveData by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Holds the user ids that are currently banned, wrapped in a synchronized set unlike the two
     * maps below. createOrUpdateChatRoom checks it so that a room with a banned seller or customer
     * does not enter items.
     */
    private val bannedUsers = Collections.synchronizedSet(hashSetOf<Int>())

    /**
     * Holds rooms taken out of items because a participant is banned, keyed by room id. Each keeps
     * its unread count and last message, so it can be put back as it was when the ban is lifted.
     */
    private val bannedChatRooms = HashMap<String, BaseRoomItem>()
    /**
     * Holds rooms whose ChatRoom.hidden flag was set, keyed by room id. updateHiddenChat stores
     * them without a room listener; addNewRoom gives them one again when it puts them back into
     * items.
     */
    val hiddenChatRooms = HashMap<String, BaseRoomItem>()

    fun peekRooms(): LiveData<List<Group>> = roomsLiveData
    fun peekChatOpener(): SingleLiveEvent<RoomInfo> = openChatLiveData
    fun peekRoomLongClickActionLiveData(): SingleLiveEvent<ChatRoom> = roomLongClickActionLiveData
    fun peekAdvertLoadLiveData(): SingleLiveEvent<Boolean> = advertLoaderLiveData
    fun peekVerificationLiveData(): SingleLiveEvent<DocsVerification> = verificationDocumentsLiveData
    fun peekErrorLiveData(): SingleLiveEvent<String> = errorLiveData

    /**
     * Shared by the user room items built with it. A tap opens the chat through the permission
     * chain (isAdminChat = false); a long press only forwards the room to the screen.
     */
    private val roomListener = object : RoomListener {

        override fun onItemClick(room: ChatRoom) {
            openChat(room, false)
        }

        override fun onLongClick(room: ChatRoom) {
            roomLongClickActionLiveData.postValue(room)
        }
    }

    init {
        loadAdminChatName()
    }

    /**
     * Admin events pass the current adminChatName, so a name loaded earlier is kept when the admin
     * room is rebuilt. ProgressHided only re-sorts and re-posts the existing items.
     */
    fun processEvent(event: RoomEvent) {
        when (event) {
            is RoomEvent.AdminLastMessageChanged -> updateAdminRoom(adminName = adminChatName, message = event.chatMessage)
            is RoomEvent.AdminLastMassMessageChanged -> updateAdminRoom(adminName = adminChatName, message = event.chatMessage)
            is RoomEvent.AdminChatUnreadCounterChanged -> updateAdminRoom(adminName = adminChatName, unreadMessageCount = event.messagesUnreadCounter)
            is RoomEvent.AdminChatMassMessagesUnreadCounterChanged -> updateAdminRoom(adminName = adminChatName, unreadMassMessageCount = event.massMessagesUnreadCounter)
            is RoomEvent.AddRoom -> createOrUpdateChatRoom(event.room)
            is RoomEvent.RoomLastMessagesChanged -> handleRoomLastMessagesChanging(event.room, event.message)
            is RoomEvent.RoomUnreadMessageCountChanged -> handleRoomUnreadMessageCounterChanging(event.room, event.unreadMessagesCount)
            is RoomEvent.AddUserToBan -> handleAddUserToBan(event.userId)
            is RoomEvent.RemoveUserFromBan -> handleRemoveUserFromBan(event.userId)
            is RoomEvent.ProgressHided -> updateRooms()
            is RoomEvent.RoomUnreadMessagesActionClicked -> {
                handleRoomUnreadMessagesAction(event.query, event.messageIds)
            }
            RoomEvent.ReloadAdminChatName -> loadAdminChatName()
        }
    }

    /**
     * Marks each listed message as read by writing true to its "read" child under the query's
     * reference. A null query does nothing. The write tasks are started but their results are not
     * observed.
     */
    private fun handleRoomUnreadMessagesAction(
        query: Query?,
        messageIds: List<String>
    ) {
        val ref = query?.ref
        ref?.let {
            messageIds.forEach { messageId ->
                ref.child(messageId)
                    .child("read")
                    .setValue(true)
            }
        }
    }

    /**
     * Builds the RoomInfo from the room's advert and participants, with category -1 until an
     * advert load fills it in. Admin chats are posted straight to openChatLiveData; user chats
     * must first pass handleOpenUserChat.
     */
    private fun openChat(
        room: ChatRoom,
        isAdminChat: Boolean = true
    ) {
        val openedRoom = RoomInfo(
            image = room.advert.image,
            advertId = room.advert.id,
            title = room.advert.title,

            category = -1,
            chatId = room.id,
            sellerId = room.seller?.id,
            sellerName = room.seller?.name,
            customerId = room.customer?.id,
            customerName = room.customer?.name
        )

        if (isAdminChat) {
            openChatLiveData.postValue(openedRoom)
        } else {
            handleOpenUserChat(room.advert.id, openedRoom)
        }
    }

    /**
     * Shows the loader when the permission request is subscribed and leaves it on through the next
     * step, either loadVerificationUrl or loadAdvertAndOpenChat. The loader is turned off by the
     * success path of either step or by showError. If the permission request fails, an error is
     * shown and the chat is not opened.
     */
    private fun handleOpenUserChat(advertId: Int, roomInfo: RoomInfo) {
        connect(
            permissionsRepository.getChatPermissions()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { advertLoaderLiveData.postValue(true) }
                .subscribeBy(
                    onError = {
                        showError(resources.getString(R.string.activity_remove_account_error))
                    },
                    onSuccess = {
                        when (PermissionType.findType(it.userChat)) {
                            // Every other permission type goes on to load the advert and open the
                            // chat.
                            PermissionType.SHOW_VERIFICATION_DIALOGUE -> loadVerificationUrl()
                            else -> loadAdvertAndOpenChat(advertId, roomInfo)
                        }
                    }
                )
        )
    }

    /**
     * Only an explicit success == true counts; false or null shows the error text instead. On
     * success the loader is hidden before the verification data is posted, and the chat is not
     * opened on this path.
     */
    private fun loadVerificationUrl() {
        connect(
            profileInteractor.passVerificationUrl()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { showError(resources.getString(R.string.server_error)) },
                    onSuccess = { verification ->
                        if (verification.success == true) {
                            advertLoaderLiveData.postValue(false)
                            verificationDocumentsLiveData.postValue(verification)
                        } else {
                            showError(resources.getString(R.string.activity_remove_account_error))
                        }
                    }
                )
        )
    }

    /**
     * Hides the loader before posting the message, so each error path also ends the loading state.
     */
    private fun showError(message: String) {
        advertLoaderLiveData.postValue(false)
        errorLiveData.postValue(message)
    }

    /**
     * The chat opens whether or not the advert loads. On success the posted RoomInfo copy carries
     * the advert's category; on failure the original, with category -1, is posted. doFinally turns
     * the loader off in both cases.
     */
    private fun loadAdvertAndOpenChat(advertId: Int, roomInfo: RoomInfo) {
        connect(
            commonRepository
                .getAdvertRx(advertId)
                .map { it.string() }
                // A null ad ends in onError, as RxJava's null check did: the chat opens without category.
                .map { body -> Advertises.createOrUpdateAd(body)!! }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { advertLoaderLiveData.postValue(false) }
                .subscribeBy(
                    onError = { openChatLiveData.postValue(roomInfo) },
                    onSuccess = { openChatLiveData.postValue(roomInfo.copy(category = it.category)) }
                )
        )
    }

    /**
     * For a banned or hidden room only the ChatRoom is refreshed: the stored unread count and
     * stored message are kept, so the incoming message is not applied there, and nothing is
     * posted. A visible room keeps its unread count and takes the new message, and updateRooms
     * then re-sorts so the room moves to the place of its new timestamp.
     */
    private fun handleRoomLastMessagesChanging(room: ChatRoom, message: FirebaseChatMessage?) {
        var bannedItem = bannedChatRooms[room.id]
        if (bannedItem != null) {
            Timber.v("updateChatLastMessage. chatroom in BAN. chatRoom.id=%s, message=%s", room.id, message)
            bannedChatRooms[room.id] = roomItemFactory.createRoom(room, bannedItem.unreadMessagesCount, bannedItem.message)
            return
        }

        var hiddenItem = hiddenChatRooms[room.id]
        if (hiddenItem != null) {
            Timber.v("updateChatLastMessage. chatroom in hidden. chatRoom.id=%s, message=%s", room.id, message)
            hiddenChatRooms[room.id] = roomItemFactory.createRoom(room, hiddenItem.unreadMessagesCount, hiddenItem.message)
            return
        }

        val index = items.indexOfFirst { it.room.id == room.id }

        // A message for a room that is not yet in items creates the room with no unread count
        // passed, then posts the re-sorted list.
        if (index == -1) {
            Timber.v("updateChatLastMessage. Not found chatRoom with id=%s, adding new with LastMessage=%s", room.id, message)
            items.add(roomItemFactory.createRoom(room, message = message, roomListener = roomListener))
            updateRooms()
            return
        }

        Timber.v("updateChatLastMessage. Found chatRoom with id=%s, set LastMessage=%s", room.id, message)
        val roomItem = items[index]
        items[index] = roomItemFactory.createRoom(room, roomItem.unreadMessagesCount, message, roomListener)

        updateRooms()
    }

    /**
     * Sorts in descending order of last message timestamp. The admin room gets Long.MAX_VALUE so
     * it stays first, and a room without a message gets a null key, which sorts after every
     * timestamp. Example: admin, rooms at 100 and 300, and a room with no message become admin,
     * 300, 100, then the empty room.
     */
    private fun updateRooms() {
        if (items.size > 1) {
            items.sortByDescending { if (it.isAdminRoom) Long.MAX_VALUE else it.message?.timestamp }
        }

        roomsLiveData.postValue(items)
    }

    /**
     * Lifting a ban restores each stored banned room in which this user is seller or customer.
     * Each is re-created with roomListener, because banned items may have been stored without it,
     * and the list is then re-sorted. Rooms of other banned users stay in bannedChatRooms. The
     * values are copied first, so the filter drops entries from the copy and not from the map.
     */
    private fun handleRemoveUserFromBan(userId: Int) {
        bannedUsers.remove(userId)

        val chatRoomsToRemove = bannedChatRooms.values.toMutableList()
        chatRoomsToRemove.listIterator().apply {
            while (hasNext()) {
                val room = next().room
                val isSeller = room.seller?.id == userId
                val isCustomer = room.customer?.id == userId
                if (!isSeller && !isCustomer) {
                    remove()
                }
            }
        }

        if (chatRoomsToRemove.isNotEmpty()) {
            chatRoomsToRemove.forEach {
                bannedChatRooms.remove(it.room.id)
            }
            items.addAll(chatRoomsToRemove.map { roomItemFactory.createRoom(it.room, it.unreadMessagesCount, it.message, roomListener) })
            updateRooms()
        }
    }

    /**
     * Only rooms currently in items are moved here; rooms that arrive later are diverted by
     * createOrUpdateChatRoom through bannedUsers. Each moved item keeps its listener, count and
     * message. Nothing is posted when the user has no rooms in the list.
     */
    private fun handleAddUserToBan(userId: Int) {
        bannedUsers.add(userId)

        val chatRoomsToBan = findChatRoomsOfUser(userId)

        if (chatRoomsToBan.isNotEmpty()) {
            // Move chatRooms to bannedChatRooms
            chatRoomsToBan.forEach {
                bannedChatRooms[it.room.id] = it

                // Removes the item by room id, and only if it is still present.
                items.indexOfFirst { room -> room.room.id == it.room.id }
                    .takeIf { index -> index != -1 }
                    ?.also { index -> items.removeAt(index) }
            }

            updateRooms()
        }
    }

    /**
     * Scans items only, not the hidden map, so a hidden room of the user stays in hiddenChatRooms
     * rather than moving to bannedChatRooms.
     */
    private fun findChatRoomsOfUser(userId: Int): List<BaseRoomItem> {
        val chatRoomsOfUser = ArrayList<BaseRoomItem>()
        items.forEach { item ->
            val chatRoom = item.room
            // Both the seller id and the customer id are compared.
            if (userId == chatRoom.seller?.id || userId == chatRoom.customer?.id) chatRoomsOfUser.add(item)
        }

        return chatRoomsOfUser
    }

    /**
     * Mirrors handleRoomLastMessagesChanging but replaces the unread count and keeps the stored
     * message; banned and hidden rooms do take the new count here. The list is posted without
     * re-sorting.
     */
    private fun handleRoomUnreadMessageCounterChanging(room: ChatRoom, unreadMessagesCount: Int) {
        var bannedItem = bannedChatRooms[room.id]
        if (bannedItem != null) {
            Timber.v("updateUnreadCounter. chatroom in BAN. chatRoom.id=%s, count=%d", room.id, unreadMessagesCount)
            bannedChatRooms[room.id] = roomItemFactory.createRoom(room, unreadMessagesCount, bannedItem.message)
            return
        }

        var hiddenItem = hiddenChatRooms[room.id]
        if (hiddenItem != null) {
            Timber.v("updateUnreadCounter. chatroom in hidden. chatRoom.id=%s, count=%d", room.id, unreadMessagesCount)
            hiddenChatRooms[room.id] = roomItemFactory.createRoom(room, unreadMessagesCount, hiddenItem.message)
            return
        }

        val index = items.indexOfFirst { it.room.id == room.id }

        if (index == -1) {
            Timber.v("updateUnreadCounter. Not found chatRoom with id=%s. adding new with count=%d", room.id, unreadMessagesCount)
            items.add(roomItemFactory.createRoom(room, unreadMessagesCount, roomListener = roomListener))
        } else {
            Timber.v("updateUnreadCounter. Found chatRoom with id=%s. set count=%d", room.id, unreadMessagesCount)
            val item = items[index]
            items[index] = roomItemFactory.createRoom(room, unreadMessagesCount, item.message, roomListener)
        }

        roomsLiveData.postValue(items)
    }

    // returns true if chatRoom not found in items
    private fun createOrUpdateChatRoom(room: ChatRoom): Boolean {
        // A room counts as banned if either participant's id is in bannedUsers. A missing
        // participant or a missing id counts as not banned.
        val isInBannedUsersSet = room.customer?.id?.let { bannedUsers.contains(it) } ?: false ||
                room.seller?.id?.let { bannedUsers.contains(it) } ?: false

        val chatId = room.id
        val index = items.indexOfFirst { it.room.id == chatId }
        // For a room not in items, the ban check wins over the hidden flag, so a banned room stays
        // out of the list whether or not it is hidden. The method returns true on this path.
        if (index == -1) {
            val hiddenItem = hiddenChatRooms[chatId]
            val bannedItem = bannedChatRooms[chatId]

            when {
                isInBannedUsersSet -> updateBannedChat(chatId, room, bannedItem)
                room.hidden -> updateHiddenChat(chatId, room, hiddenItem)
                else -> addNewRoom(chatId, room, hiddenItem)
            }
            return true
        }

        val item = items[index]

        // An existing item is moved out unchanged when its room becomes banned or hidden.
        // Otherwise it is rebuilt with the new ChatRoom, keeping its count and message. The post
        // below does not re-sort.
        when {
            isInBannedUsersSet -> {
                Timber.v("createOrUpdateChatRoom: Found existing chatRoom (->BAN) %s", room)
                bannedChatRooms[chatId] = item
                items.removeAt(index)
            }
            room.hidden -> {
                Timber.v("createOrUpdateChatRoom: Found existing chatRoom (->HIDDEN) %s", room)
                hiddenChatRooms[chatId] = item
                items.removeAt(index)
            }
            else -> {
                Timber.v("createOrUpdateChatRoom: Found existing chatRoom (UPDATE) %s", room)
                items[index] = roomItemFactory.createRoom(room, item.unreadMessagesCount, item.message, roomListener)
            }
        }

        roomsLiveData.postValue(items)
        return false
    }

    /**
     * A room that was hidden and is now visible leaves hiddenChatRooms and comes back with its
     * stored unread count and message plus a fresh listener. A room seen for the first time starts
     * with only the room and the listener.
     */
    private fun addNewRoom(chatId: String, room: ChatRoom, hiddenItem: BaseRoomItem?) {
        var roomItem = roomItemFactory.createRoom(room, roomListener = roomListener)
        if (hiddenItem != null) {
            Timber.v("createOrUpdateChatRoom: Not found existing chatRoom (HIDDEN->ADD) %s", room)
            hiddenChatRooms.remove(chatId)
            roomItem = roomItemFactory.createRoom(room, hiddenItem.unreadMessagesCount, hiddenItem.message, roomListener)
        } else {
            Timber.v("createOrUpdateChatRoom: Not found existing chatRoom (ADD) %s", room)
        }

        items.add(roomItem)

        updateRooms()
    }

    /**
     * Stores or refreshes a hidden room without a listener, keeping any earlier stored count and
     * message. Nothing is posted, because the room is not shown.
     */
    private fun updateHiddenChat(chatId: String, room: ChatRoom, hiddenItem: BaseRoomItem?) {
        Timber.v("createOrUpdateChatRoom: Not found existing chatRoom (HIDDEN) %s", room)
        val hiddenRoomItem = if (hiddenItem != null) {
            roomItemFactory.createRoom(room, hiddenItem.unreadMessagesCount, hiddenItem.message)
        } else {
            roomItemFactory.createRoom(room)
        }

        hiddenChatRooms[chatId] = hiddenRoomItem
    }

    /**
     * Stores or refreshes a banned room without a listener, keeping any earlier stored count and
     * message. Nothing is posted, because the room is not shown.
     */
    private fun updateBannedChat(chatId: String, room: ChatRoom, bannedItem: BaseRoomItem?) {
        Timber.v("createOrUpdateChatRoom: Not found existing chatRoom (BAN) %s", room)
        val bannedRoomItem = if (bannedItem != null) {
            roomItemFactory.createRoom(room, bannedItem.unreadMessagesCount, bannedItem.message)
        } else {
            roomItemFactory.createRoom(room)
        }

        bannedChatRooms[chatId] = bannedRoomItem
    }

    /**
     * A null count keeps the current one, and a message replaces the stored one only if its
     * timestamp is strictly greater. Example: with 500 stored, an incoming 400 keeps 500 and an
     * incoming 600 replaces it; with nothing stored, the incoming message is used whatever its
     * timestamp. The click handler reuses the old item's room, and the list is posted after each
     * admin item is rebuilt, without re-sorting.
     */
    private fun updateAdminRoom(
        adminName: String,
        unreadMessageCount: Int? = null,
        unreadMassMessageCount: Int? = null,
        message: FirebaseChatMessage? = null
    ) {
        items.forEachIndexed { index, baseRoomItem ->
            if (baseRoomItem is AdminRoomItem) {
                val adminRoomLastMessage = baseRoomItem.message

                // Last Message
                val lastMessage = if (message != null && message.timestamp > (adminRoomLastMessage?.timestamp ?: 0)) {
                    message
                } else {
                    adminRoomLastMessage ?: message
                }

                items[index] = roomItemFactory.createAdminRoom(
                    adminName = adminName,
                    unreadMessageCount = unreadMessageCount ?: baseRoomItem.unreadMessagesCount,
                    unreadMassMessagesCount = unreadMassMessageCount ?: baseRoomItem.unreadMassMessagesCount,
                    message = lastMessage,
                    onAdminRoomClick = {
                        openChat(baseRoomItem.room)
                    }
                )
                roomsLiveData.postValue(items)
            }
        }
    }

    /**
     * Uses adminChatName as it stands when roomsLiveData is first read, which may still be empty.
     */
    private fun getLoadingRooms(): List<Group> {
        val chatRooms = mutableListOf<Group>()

        chatRooms.add(
            roomItemFactory.createAdminRoom(
                adminName = adminChatName,
                onAdminRoomClick = {
                    openChat(it)
                }
            )
        )
        // Five loading rows are shown under the admin room until the first real post.
        repeat(5) { chatRooms.add(roomItemFactory.createLoadingRoom()) }

        return chatRooms
    }

    /**
     * An empty or missing admin name from the settings falls back to the admin_name string. The
     * admin room is then rebuilt with only the new name, so its counts and message are kept. The
     * ReloadAdminChatName event runs this again.
     */
    private fun loadAdminChatName() {
        connect(
            settingsRepository
                .settings()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy { setting ->
                    adminChatName = setting.adminChatName.orEmpty().ifEmpty { resources.getString(R.string.admin_name) }
                    updateAdminRoom(adminChatName)
                }
        )
    }

    /**
     * Clears the ban and hidden state along with the ban list; the items list itself is not
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()

        bannedChatRooms.clear()
        hiddenChatRooms.clear()
        bannedUsers.clear()
    }
}

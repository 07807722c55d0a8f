package tj.somon.somontj.ui.chat.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.helper.SimpleChildEventListener
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.AdminMessagesActivity
import tj.somon.somontj.ui.chat.common.ChatActionFactory
import tj.somon.somontj.ui.chat.common.messagesReference
import tj.somon.somontj.ui.chat.user.ChatMessagesActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.ChatTokenRetriever

/**
 * The chats tab: the support room on top, then the user's rooms (chats/{userId}) by their last
 * message, each with its unread counter. A long press offers marking the room read, hiding it and
 * blocking its user. Rooms of blocked users (bannedUsers/{userId}) stay out of the list.
 */
@AndroidEntryPoint
class RoomFragment : Hilt_RoomFragment(), RoomLongClickActionListener {

    @Inject lateinit var commonRepository: CommonRepository
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var chatActionFactory: ChatActionFactory
    @Inject lateinit var factory: RoomViewModel.Factory

    private val viewModel: RoomViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create() as T
        }
    }

    private val adapter = GroupieAdapter()
    private var progress: ProgressBar? = null
    private lateinit var chatTokenRetriever: ChatTokenRetriever
    private val userId: Int get() = AppSettings.getProfileId()

    // Every listener added to the database, so onStop can take them all off again.
    private val valueListeners = mutableListOf<Pair<Query, ValueEventListener>>()
    private val childListeners = mutableListOf<Pair<Query, ChildEventListener>>()
    private val watchedRooms = mutableSetOf<String>()
    // Unread message ids per room, for the "mark as read" action.
    private val unreadIds = mutableMapOf<String, List<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(aToken: String) {
                FirebaseAuth.getInstance().signInWithCustomToken(aToken)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomFragment.adapter
            itemAnimator = null
        }
        val progressBar = ProgressBar(context).also { progress = it }
        return FrameLayout(context).apply {
            addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress?.isVisible = false
        viewModel.peekRooms().observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.peekChatOpener().observe(viewLifecycleOwner) { roomInfo -> roomInfo?.let(::openChat) }
        viewModel.peekRoomLongClickActionLiveData().observe(viewLifecycleOwner) { room ->
            room ?: return@observe
            RoomLongClickActionBottomSheetFragment.newInstance(room)
                .also { it.listener = this }
                .show(childFragmentManager)
        }
        viewModel.peekAdvertLoadLiveData().observe(viewLifecycleOwner) { progress?.isVisible = it == true }
        viewModel.peekVerificationLiveData().observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            DocsVerificationSheetFragment().apply { arguments = data.toBundle() }.show(childFragmentManager)
        }
        viewModel.peekErrorLiveData().observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onStart() {
        super.onStart()
        chatTokenRetriever.start()
        eventTracker.logEvent(Event.ShowChat, AnalyticsType.DEFAULT)
        if (AppSettings.hasProfileId()) listenToDatabase()
        // The rooms read so far are shown once the first answers had time to come in.
        view?.postDelayed({ if (isAdded) viewModel.processEvent(RoomEvent.ProgressHided) }, 500)
    }

    override fun onStop() {
        chatTokenRetriever.stop()
        valueListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        childListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        valueListeners.clear()
        childListeners.clear()
        watchedRooms.clear()
        super.onStop()
    }

    private fun listenToDatabase() {
        val root = FirebaseDatabase.getInstance().reference
        val me = userId.toString()

        addChildListener(root.child("chats").child(me), object : SimpleChildEventListener() {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) = roomChanged(dataSnapshot)
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) = roomChanged(dataSnapshot)
        })
        addChildListener(root.child("bannedUsers").child(me), object : SimpleChildEventListener() {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                dataSnapshot.key?.toIntOrNull()?.let { viewModel.processEvent(RoomEvent.AddUserToBan(it)) }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                dataSnapshot.key?.toIntOrNull()?.let { viewModel.processEvent(RoomEvent.RemoveUserFromBan(it)) }
            }
        })

        val adminMessages = root.child("adminMessages").child(me).child("messages")
        addValueListener(adminMessages) { snapshot ->
            val messages = snapshot.messages()
            messages.lastOrNull()?.let { viewModel.processEvent(RoomEvent.AdminLastMessageChanged(it.second)) }
            viewModel.processEvent(RoomEvent.AdminChatUnreadCounterChanged(messages.count { !it.second.read && it.second.senderId != userId }))
        }
        val massMessages = root.child("adminMassMessages")
        addValueListener(massMessages) { snapshot ->
            // Mass messages newer than the user's last visit of the support chat are unread.
            val lastView = (snapshot.child("views").child(me).getValue() as? Number)?.toLong() ?: 0L
            val messages = snapshot.child("messages").messages()
            messages.lastOrNull()?.let { viewModel.processEvent(RoomEvent.AdminLastMassMessageChanged(it.second)) }
            viewModel.processEvent(RoomEvent.AdminChatMassMessagesUnreadCounterChanged(messages.count { it.second.timestamp > lastView }))
        }
    }

    private fun roomChanged(snapshot: DataSnapshot) {
        val room = runCatching { snapshot.getValue(ChatRoom::class.java) }.getOrNull()?.copy(id = snapshot.key.orEmpty()) ?: return
        viewModel.processEvent(RoomEvent.AddRoom(room))
        if (!watchedRooms.add(room.id)) return
        addValueListener(room.messagesReference(userId)) { messagesSnapshot ->
            val messages = messagesSnapshot.messages()
            val unread = messages.filter { !it.second.read && it.second.senderId != userId }
            unreadIds[room.id] = unread.map { it.first }
            messages.lastOrNull()?.let { viewModel.processEvent(RoomEvent.RoomLastMessagesChanged(room, it.second)) }
            viewModel.processEvent(RoomEvent.RoomUnreadMessageCountChanged(room, unread.size))
        }
    }

    private fun DataSnapshot.messages(): List<Pair<String, FirebaseChatMessage>> =
        children.mapNotNull { child -> child.getValue(FirebaseChatMessage::class.java)?.let { (child.key ?: "") to it } }
            .sortedBy { it.second.timestamp }

    private fun addValueListener(query: Query, onData: (DataSnapshot) -> Unit) {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)
            override fun onCancelled(error: DatabaseError) {
                Timber.w(error.toException(), "Chat rooms listener cancelled")
            }
        }
        valueListeners += query to query.addValueEventListener(listener)
    }

    private fun addChildListener(query: Query, listener: ChildEventListener) {
        childListeners += query to query.addChildEventListener(listener)
    }

    private fun openChat(roomInfo: RoomInfo) {
        // The support room has chat id "0".
        if (roomInfo.chatId == "0") {
            startActivity(AdminMessagesActivity.getStartIntent(requireContext()))
        } else {
            startActivity(
                ChatMessagesActivity.getOpenChatRoomIntent(
                    context = requireContext(),
                    roomInfo = roomInfo,
                    metaData = ChatMessagesActivity.Companion.MetaData(Analytics.Page.MAIN, roomInfo.category, roomInfo.advertId),
                )
            )
        }
    }

    override fun blockUserActionClicked(room: ChatRoom) {
        val user = room.seller ?: room.customer ?: return
        chatActionFactory.banUserInFirebase(userId, user.id, user.name) { error ->
            if (error != null) Timber.w(error.toException(), "Block user failed")
        }
    }

    override fun hideRoomActionClicked(room: ChatRoom) {
        eventTracker.logEvent(Event.HideChat, AnalyticsType.DEFAULT)
        chatActionFactory.changeRoomVisibility(userId, room.id) { error ->
            if (error != null) Timber.w(error.toException(), "Hide chat failed")
        }
    }

    override fun unreadMessagesActionClicked(room: ChatRoom) {
        viewModel.processEvent(
            RoomEvent.RoomUnreadMessagesActionClicked(room.messagesReference(userId), unreadIds[room.id].orEmpty())
        )
    }
}

/*
 * Runs one conversation screen. onCreate reads the RoomInfo extra, points messagesRef at the
 * shared message node and starts listening. Every added message goes to ChatViewModel, whose item
 * list the screen then shows in the adapter. For the first second a progress view covers the list
 * and isProgressVisible travels with each message; progressDismiss then hides it and asks for
 * suggested phrases if nothing arrived. Sending text or an image first calls createRoomsIfNeeded,
 * and onDestroy removes the listener and the pending dismissal.
 */
package tj.somon.somontj.ui.chat.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen
import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerScreen
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerTimeProvider
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ActivityChatMessagesBinding
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.helper.SimpleChildEventListener
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.chat.NewChatMessage
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.GetImageHelper
import tj.somon.somontj.ui.chat.adapter.SuggestedItem
import tj.somon.somontj.ui.chat.common.ChatActionFactory
import tj.somon.somontj.ui.chat.common.ChatCreator
import tj.somon.somontj.ui.chat.common.chatMessagesReference
import tj.somon.somontj.ui.chat.rooms.RoomInfo
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment
import tj.somon.somontj.ui.chat.user.complain.ComplainBottomSheetDialogFragment
import tj.somon.somontj.ui.listing.author.AuthorNavigator

/**
 * One conversation about an advert: its messages, suggested phrases, image sending, translation,
 * complaint and the review banner. Messages live at chatMessages/{advertId}_{sellerId}_{customerId}
 * (see chatMessagesReference); a conversation opened from an advert without a room yet gets both
 * rooms with its first message.
 */
@AndroidEntryPoint
class ChatMessagesActivity : Hilt_ChatMessagesActivity(), PhotoChooseSourceListener {

    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var advertDetailsLauncher: AdvertDetailsLauncher
    @Inject lateinit var commonRepository: CommonRepository
    @Inject lateinit var prefManager: PrefManager
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var chatActionFactory: ChatActionFactory
    @Inject lateinit var factory: ChatViewModel.Factory
    @Inject lateinit var serverTimeProvider: ServerTimeProvider
    @Inject lateinit var authorNavigator: AuthorNavigator

    lateinit var binding: ActivityChatMessagesBinding
    /**
     * RoomInfoViewModelFactory builds it from this activity. It receives every event of the screen
     * through processEvent and publishes the items, suggestions and dialogs that observeViewModel
     * renders.
     */
    private val viewModel: ChatViewModel by viewModels { RoomInfoViewModelFactory(this) }
    private val adapter = GroupieAdapter()
    private val suggestedAdapter = GroupieAdapter()
    /**
     * Created in bindInput, so it is null until then. The permission callbacks and
     * onActivityResult use a safe call to tolerate that.
     */
    private var imageHelper: GetImageHelper? = null

    private lateinit var roomInfo: RoomInfo
    private lateinit var messagesRef: DatabaseReference
    /**
     * Null means no rooms exist yet for this conversation. createRoomsIfNeeded sets it to an empty
     * string while creating them and to the new room id once done. A failure sets it back to null,
     * so the next send tries again.
     */
    private var chatId: String? = null
    /**
     * True for the first second after onCreate, until progressDismiss runs; its value goes with
     * each MessageAdded event.
     */
    private var isProgressVisible = true
    /**
     * Set by the first added message; once it is true, the suggested phrases stay hidden.
     */
    private var hasMessages = false
    /**
     * This is a Compose state, so raising it recomposes ChatBannerScreen with the new refreshKey.
     */
    private var bannerRefreshKey by mutableIntStateOf(0)

    private val myId: Int get() = prefManager.profileId
    /**
     * Whichever of seller and customer is not the current profile is the other participant, and -1
     * is used when that id is null. For example, with myId 5, sellerId 5 and customerId 9 the
     * result is 9; with myId 9 it is sellerId 5.
     */
    private val otherId: Int get() = if (myId == roomInfo.sellerId) roomInfo.customerId ?: -1 else roomInfo.sellerId ?: -1
    private val otherName: String? get() = if (myId == roomInfo.sellerId) roomInfo.customerName else roomInfo.sellerName

    private val messagesListener = object : SimpleChildEventListener() {
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            // A node that cannot be read as a FirebaseChatMessage is skipped.
            val message = dataSnapshot.getValue(FirebaseChatMessage::class.java) ?: return
            hasMessages = true
            binding.suggestedGroup.isVisible = false
            // A missing key is passed on as an empty string.
            viewModel.processEvent(ChatEvent.MessageAdded(dataSnapshot.key ?: "", message, isProgressVisible))
            // Messages of the other participant count as read once shown here.
            if (!message.read && message.senderId != myId) dataSnapshot.ref.child("read").setValue(true)
        }

        override fun onCancelled(error: DatabaseError) {
            // Cancellation is only logged, and no further messages reach this listener after it.
            Timber.w(error.toException(), "Chat messages listener cancelled")
        }
    }

    // Hides the initial loading indicator and shows the collected messages at once
    private val progressDismiss = Runnable {
        // Between finish and onDestroy the pending call can still run, and this check skips it
        // then.
        if (!isFinishing) {
            isProgressVisible = false
            binding.progress.root.visibility = View.GONE
            viewModel.processEvent(ChatEvent.ProgressHided)
            // Suggested phrases are requested only when no message arrived during the first
            // second.
            if (!hasMessages) viewModel.processEvent(ChatEvent.LoadSuggested)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The RoomInfo extra is required; without it, onCreate throws.
        roomInfo = requireNotNull(intent.getParcelableExtra<RoomInfo>(RoomInfo::class.java.name))
        chatId = roomInfo.chatId
        // A missing seller or customer id means the current user fills that role, which gives the
        // same node that ChatRoom.messagesReference computes. For example, advert 7, a null
        // seller, customer 9 and myId 4 give chatMessages/7_4_9.
        messagesRef = chatMessagesReference(roomInfo.advertId, roomInfo.sellerId ?: myId, roomInfo.customerId ?: myId)
        eventTracker.logEvent(Event.ShowChat, AnalyticsType.DEFAULT)

        // These binds read roomInfo, otherId and chatId, so they run only after those values are
        // set above.
        bindToolbar()
        bindMessages()
        bindInput()
        bindOnlineIcon()
        observeViewModel()
        viewModel.checkEmongolia(otherId)

        binding.progress.root.visibility = View.VISIBLE
        // The listener is attached after the timer starts, so even an instant first message is
        // sent with isProgressVisible still true.
        binding.progress.root.postDelayed(progressDismiss, 1000)
        messagesRef.addChildEventListener(messagesListener)
    }

    private fun bindToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.textTitle.text = otherName
        binding.textSubTitle.text = roomInfo.title
        GlideSyverix.with(this).load(roomInfo.image).error(R.drawable.chat_photo_placeholder).into(binding.iconAdvertPreview)
        binding.iconAdvertPreview.setOnClickListener {
            startActivity(advertDetailsLauncher.advertDetailIntent(this, roomInfo.advertId))
        }
        // Opens the author screen of the other participant, with an empty name when it is unknown.
        binding.textTitle.setOnClickListener {
            startActivity(authorNavigator.getStartIntent(this, otherId, otherName.orEmpty()))
        }
        // This menu item, labelled for blocking, starts the complaint flow; peekComplain then
        // shows the sheet.
        binding.toolbar.menu.add(R.string.chat_room_long_click_block).setOnMenuItemClickListener {
            viewModel.processEvent(ChatEvent.ComplainClicked)
            true
        }
        // The banner sets the view's visibility itself through onVisibilityChanged, and closing
        // the banner hides the view.
        binding.chatBannerView.setContent {
            ChatBannerScreen(
                id = roomInfo.advertId,
                refreshKey = bannerRefreshKey,
                onNavigateToRating = { advertId, leadId, channel ->
                    ReviewFlowFragment.showReviewDialog(supportFragmentManager, advertId, leadId, channel, ReviewStartScreen.RATING)
                },
                onNavigateToNegativeReason = { advertId, leadId, channel ->
                    ReviewFlowFragment.showReviewDialog(supportFragmentManager, advertId, leadId, channel, ReviewStartScreen.NEGATIVE_REASON)
                },
                onClose = { binding.chatBannerView.isVisible = false },
                onVisibilityChanged = { binding.chatBannerView.isVisible = it },
            )
        }
        // A finished review flow refreshes the banner.
        supportFragmentManager.setFragmentResultListener(ReviewFlowFragment.REQUEST_REVIEW_FLOW_DISMISSED, this) { _, _ ->
            bannerRefreshKey++
        }
    }

    private fun bindMessages() {
        // stackFromEnd keeps a short conversation at the bottom, next to the input field.
        binding.rvItems.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.rvItems.adapter = adapter
        binding.rvItems.itemAnimator = null
        binding.rvSuggested.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSuggested.adapter = suggestedAdapter
        binding.suggestedGroup.isVisible = false
        binding.fabScrollBottom.hide()
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The button shows while the list can still scroll down, and this is checked
                    // only once scrolling stops.
                    if (recyclerView.canScrollVertically(1)) binding.fabScrollBottom.show() else binding.fabScrollBottom.hide()
                }
            }
        })
        binding.fabScrollBottom.setOnClickListener { binding.rvItems.smoothScrollToPosition(adapter.itemCount) }
    }

    private fun bindInput() {
        binding.btnSend.setOnClickListener {
            // Blank or whitespace-only input is not sent, but the field is cleared either way.
            val text = binding.etMessage.text.toString().trim()
            if (text.isNotEmpty()) sendMessage(text)
            binding.etMessage.setText("")
        }
        binding.addImage.setOnClickListener {
            SourceChooserFragment
                .newInstance(items = listOf(SourceItem.CAMERA, SourceItem.GALLERY, SourceItem.FROM_DEVICE))
                .show(supportFragmentManager)
        }
        // The helper gets chatId as it is at this moment, which is an empty string for a
        // conversation without a room.
        imageHelper = GetImageHelper(this, this, chatId.orEmpty(), commonRepository).apply {
            // Missing URLs are sent as empty strings.
            setListener { image -> sendImage(ChatImage(image.getFullImageUrl().orEmpty(), image.getPreviewImageUrl().orEmpty())) }
            // While the helper loads an image, the screen's progress view is shown.
            setImageLoadingStateListener { loading -> binding.progress.root.isVisible = loading }
        }
    }

    private fun bindOnlineIcon() {
        // The presence view model is keyed on otherId, so the icon follows whether the other
        // participant is online.
        val presenceViewModel: UserPresenceViewModel by viewModels { UserPresenceViewModel.Factory(otherId, serverTimeProvider) }
        presenceViewModel.presence.observe(this) { binding.iconOnline.isVisible = it.presence }
    }

    private fun observeViewModel() {
        viewModel.peekItems().observe(this) {
            adapter.update(it, false)
            // Each new item list jumps to the last row, so the newest message stays in sight.
            binding.rvItems.scrollToPosition(adapter.itemCount - 1)
        }
        viewModel.peekSuggested().observe(this) { suggests ->
            suggestedAdapter.update(suggests.map { SuggestedItem(it) { suggest -> sendMessage(suggest.phrase) } })
            // Suggestions need both a non-empty list and a conversation with no messages.
            binding.suggestedGroup.isVisible = suggests.isNotEmpty() && !hasMessages
        }
        viewModel.peekTranslateEvent().observe(this) {
            it?.let { model -> TranslateBottomSheetFragment.newInstance(model).show(supportFragmentManager) }
        }
        viewModel.peekComplain().observe(this) { scam ->
            scam ?: return@observe
            ComplainBottomSheetDialogFragment.newInstance(scam).apply {
                // Confirming a ban in the complaint sheet bans the other user and closes the
                // screen on success.
                userBanListener = { banOtherUser() }
            }.show(supportFragmentManager, "ComplainBottomSheetDialogFragment")
        }
        // A non-null initial message is sent like a typed one, which also creates the rooms when
        // needed.
        viewModel.peekInitialMessage().observe(this) { message ->
            message?.let { sendMessage(it) }
        }
        viewModel.emongoliaLiveData.observe(this) { binding.emongoliaIcon.isVisible = it }
    }


    /**
     * The first message of a new conversation also creates both participants' rooms.
     */
    fun sendMessage(text: String) {
        // The write below does not wait for the rooms, because the message node depends only on
        // the advert and the two ids.
        createRoomsIfNeeded()
        val message = NewChatMessage().apply {
            senderId = myId
            read = false
            this.text = text
        }
        // push makes a new child with a time-ordered key, so messages list in the order they were
        // sent. A failed write is only logged.
        messagesRef.push().setValue(message) { error, _ ->
            if (error != null) Timber.e(error.toException(), "Failed to send chat message: %s", error.details)
        }
        eventTracker.logEvent(Event.SendChatMessage, AnalyticsType.DEFAULT)
        eventTracker.logEvent(Event.ChatMessageEvent(myId), AnalyticsType.FIREBASE)
    }

    private fun sendImage(image: ChatImage) {
        createRoomsIfNeeded()
        val message = NewChatMessage().apply {
            senderId = myId
            read = false
            // The message is marked as an image, and its full-size URL is also stored as the text.
            type = "image"
            this.image = image
            text = image.origin
        }
        messagesRef.push().setValue(message) { error, _ ->
            if (error != null) Timber.e(error.toException(), "Failed to send chat image: %s", error.details)
        }
        eventTracker.logEvent(Event.SendChatImage, AnalyticsType.DEFAULT)
    }

    private fun createRoomsIfNeeded() {
        // A non-null chatId, including the empty string set below, means the rooms exist or are
        // being created. For example, with two quick sends the first sets the empty string and the
        // second returns here, so no second creation starts.
        if (chatId != null) return
        chatId = ""
        val metaData = metaData(intent)
        // The request is disposed in onDestroy if the screen closes first. A null result from
        // createOrUpdateAd fails the chain through !!, and that ends in onError just like a
        // network error.
        disposeOnDestroy(
            commonRepository.getAdvertRx(roomInfo.advertId)
                .map { Advertises.createOrUpdateAd(it.string())!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        chatId = null
                        Timber.e(it, "Chat rooms not created")
                    },
                    onSuccess = { adItem ->
                        lifecycleScope.launch {
                            // A failing profile load resets chatId, so a later send tries to
                            // create the rooms again.
                            runCatching { profileInteractor.getProfileAsync(false) }
                                .onFailure {
                                    chatId = null
                                    Timber.e(it, "Chat rooms not created")
                                }
                                .onSuccess { profile ->
                                    chatId = ChatCreator.createChat(profile, adItem).id
                                    // Once the room exists, the first-chat analytics are sent; the
                                    // start-chat event is sent only when the intent carried
                                    // MetaData.
                                    viewModel.processEvent(ChatEvent.SendChatCreatedAnalyticsEvent(myId))
                                    eventTracker.logEvent(Event.FirstChatMessage, AnalyticsType.DEFAULT)
                                    metaData?.let {
                                        eventTracker.logEvent(Event.StartChatEvent(it.page, it.advertId, it.category), AnalyticsType.ANALYTICS3)
                                    }
                                }
                        }
                    },

                )
        )
    }

    private fun banOtherUser() {
        // The callback gets a null error on success, and only then does the screen close; on an
        // error it stays open.
        chatActionFactory.banUserInFirebase(myId, otherId, otherName) { error ->
            if (error == null) finish()
        }
    }

    /**
     * Each launcher asks for its permissions and starts the matching image source only when they
     * are granted.
     */
    private val cameraPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { isSuccess ->
        if (isSuccess) imageHelper?.launch(SourceItem.CAMERA)
    }

    private val galleryPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { isSuccess ->
        if (isSuccess) imageHelper?.launch(SourceItem.GALLERY)
    }

    private val imagePermissionLauncher = registerForActivityResult(MediaPermissionCallback()) { isSuccess ->
        if (isSuccess) imageHelper?.launch(SourceItem.FROM_DEVICE)
    }

    /**
     * The camera needs camera permissions; the gallery and device files both need read permissions
     * but open different sources. Other sources are ignored.
     */
    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> cameraPermissionLauncher.launch(Environment.getCameraPermissions())
            SourceItem.GALLERY -> galleryPermissionLauncher.launch(Environment.getReadPermissions())
            SourceItem.FROM_DEVICE -> imagePermissionLauncher.launch(Environment.getReadPermissions())
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image helper is given every activity result, whatever its request code.
        imageHelper?.handleResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Removing the pending runnable and the listener keeps their callbacks from reaching a
        // destroyed screen and its binding.
        binding.progress.root.removeCallbacks(progressDismiss)
        messagesRef.removeEventListener(messagesListener)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_INITIAL_MESSAGE = "INITIAL_MESSAGE"
        private const val EXTRA_META_DATA = "META_DATA"

        /**
         * Where a conversation was opened from, for the start-chat analytics.
         */
        @Parcelize
        data class MetaData(val page: Analytics.Page, val category: Int, val advertId: Int) : Parcelable

        /**
         * RoomInfo is stored under its class name, the key onCreate reads. metaData and
         * initialMessage may be null, and their extras then hold null.
         */
        fun getOpenChatRoomIntent(
            context: Context,
            roomInfo: RoomInfo,
            metaData: MetaData? = null,
            initialMessage: String? = null,
        ): Intent = Intent(context, ChatMessagesActivity::class.java)
            .putExtra(RoomInfo::class.java.name, roomInfo)
            .putExtra(EXTRA_META_DATA, metaData)
            .putExtra(EXTRA_INITIAL_MESSAGE, initialMessage)

        @Suppress("DEPRECATION")
        private fun metaData(intent: Intent): MetaData? = intent.getParcelableExtra(EXTRA_META_DATA)
    }
}

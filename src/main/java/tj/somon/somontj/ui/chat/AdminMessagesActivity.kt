/*
 * Runs the chat screen between the user and the administrator. Messages from AdminChatViewModel
 * fill a list anchored at the bottom, and typed text or picked images go back to the view model as
 * AdminChatEvent values through processEvent. The view model answers through observed LiveData for
 * items, translation, closing and sent messages, and through a flow for the chat name. An image
 * goes through these steps: SourceChooserFragment calls photoSourceSelected, then a permission
 * launcher runs, then imageHelper.launch, then onActivityResult hands the result to handleResult,
 * and the helper's listener calls sendImage. A loading spinner shows at creation and is hidden by
 * a runnable that onStart posts and onStop removes.
 */
package tj.somon.somontj.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ActivityAdminChatMessagesBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.retrofit.response.ChatImage
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.translate.TranslateBottomSheetFragment
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class AdminMessagesActivity : Hilt_AdminMessagesActivity(), PhotoChooseSourceListener {
    lateinit var binding: ActivityAdminChatMessagesBinding
    /**
     * Assigned only at the end of onCreate, so it stays null when onCreate returns early for a
     * missing profile; permission callbacks and onActivityResult reach it through safe calls.
     */
    private var imageHelper: GetImageHelper? = null
    /**
     * Matches an empty string or one made only of whitespace. onSendClicked uses it as a second
     * check after trimming.
     */
    private val mWhitespacePattern: Pattern = Pattern.compile("\\s*")
    private var adapter = GroupieAdapter()

    /**
     * Activity-scoped view model from the viewModels delegate, so it outlives configuration
     * changes while the activity instance does not.
     */
    val viewModel by viewModels<AdminChatViewModel>()

    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var eventTracker: EventTracker

    @Inject lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var prefManager: PrefManager

    companion object {
        fun getStartIntent(aContext: Context): Intent {
            return Intent(aContext, AdminMessagesActivity::class.java)
        }
    }

    // True while the initial loading indicator still waits to be hidden
    private var mProgressDismissPending = false

    // Hides the initial loading indicator once the delay has passed
    private val mProgressDismiss = Runnable {
        mProgressDismissPending = false
        if (!isFinishing) {
            viewModel.processEvent(AdminChatEvent.ProgressHided)
            binding.progress.root.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        eventTracker.logEvent(Event.ShowAdminChat, AnalyticsType.DEFAULT)
        binding = ActivityAdminChatMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a profile id the screen hands off to finishOrLogout before any listener or
        // observer is wired. mProgressDismissPending stays false, so onStart posts no dismiss
        // callback.
        if (!AppSettings.hasProfileId()) {
            finishOrLogout()
            return
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.progress.root.visibility = View.VISIBLE
        // The spinner shows for a fixed 2000 ms and is then hidden by mProgressDismiss. onStart
        // posts this callback and onStop removes it, so it does not fire after the screen stops.
        mProgressDismissPending = true
        binding.rvItems.adapter = adapter
        binding.rvItems.itemAnimator = null
        val layoutManager = binding.rvItems.layoutManager as LinearLayoutManager?
        layoutManager?.stackFromEnd = true
        binding.rvItems.setHasFixedSize(true)
        binding.fabScrollBottom.hide()
        binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once scrolling stops, the button hides if the list cannot scroll further down,
                // and shows otherwise.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabScrollBottom.hide()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.fabScrollBottom.show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binding.fabScrollBottom.setOnClickListener {
            binding.rvItems.layoutManager?.smoothScrollToPosition(
                this@AdminMessagesActivity.binding.rvItems,
                RecyclerView.State(),
                adapter.itemCount
            )
        }

        binding.addImage.setOnClickListener {
            SourceChooserFragment
                .newInstance(items = listOf(SourceItem.CAMERA, SourceItem.GALLERY, SourceItem.FROM_DEVICE))
                .show(supportFragmentManager)
        }

        binding.btnSend.setOnClickListener { onSendClicked() }

        // Built after the views because its listeners write to binding.
        val imageHelper = GetImageHelper(this, this, "0", commonRepository)
        imageHelper.setListener { image ->
            sendImage(image)
        }
        // Shares binding.progress with the startup spinner, so whichever of the two sets the
        // visibility last decides whether it shows.
        imageHelper.setImageLoadingStateListener { loading ->
            binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
        }

        imageHelper.setImageLoadingErrorListener {
            AlertDialogFactory.createDialog(
                this,
                this.getString(R.string.imageUploadError),
                this.getString(R.string.close),
                null
            )
        }
        this.imageHelper = imageHelper
        observeViewModelLiveData()
    }

    fun observeViewModelLiveData() {
        // Each emission replaces the whole list; the false argument turns off move detection in
        // the diff. The list then jumps to the last item without animation.
        viewModel.peekItems().observe(this) {
            adapter.update(it, false)
            binding.rvItems.scrollToPosition(adapter.itemCount - 1)
        }
        // A null event is ignored and opens no sheet.
        viewModel.peekTranslateEvent().observe(this) {
            it?.let {
                TranslateBottomSheetFragment.newInstance(it).show(supportFragmentManager)
            }
        }
        viewModel.peekCloseScreenEvent().observe(this) {
            finish()
        }

        // Fires after a message is sent. The value true means text and anything else means an
        // image, which selects the analytics event. The input is cleared for both kinds.
        viewModel.peekImageSendLiveDataEvent().observe(this) {
            binding.etMessage.setText("")
            binding.rvItems.layoutManager?.smoothScrollToPosition(
                this@AdminMessagesActivity.binding.rvItems,
                null,
                adapter.itemCount
            )

            eventTracker.logEvent(
                if (it == true) Event.SendAdminChatMessage else Event.SendAdminChatImage,
                AnalyticsType.DEFAULT
            )
            // Falls back to -1 when no profile is cached, so the Firebase event is still logged.
            val profileId = ProfileCache.getInstance().profile?.id ?: -1
            eventTracker.logEvent(
                Event.ChatMessageEvent(profileId),
                AnalyticsType.FIREBASE
            )
        }

        lifecycleScope.launch {
            viewModel.adminChatName().collect {
                // An empty name from the flow is replaced by the admin_name string. Collection
                // runs in lifecycleScope until the activity is destroyed.
                val title = it.ifEmpty {
                    resources.getString(R.string.admin_name)
                }
                binding.toolbar.title = title
            }
        }

    }

    fun onSendClicked() {
        // Trimming drops every character at or below the space code from both ends, for example "
        // hi\n" becomes "hi". Input that is only spaces, such as "   ", ends up empty, so the
        // field is cleared and nothing is sent.
        val sendText = binding.etMessage.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(sendText) && !mWhitespacePattern.matcher(sendText).matches()) {
            viewModel.processEvent(AdminChatEvent.SendMessage(sendText))
        } else {
            binding.etMessage.setText(null)
        }
    }

    /**
     * Launchers are created as property initializers so they are registered before the activity
     * starts, as the Activity Result API needs. A denied permission does nothing; a granted one
     * starts the helper with the matching source.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { isSuccess ->
        if (isSuccess) {
            imageHelper?.launch(SourceItem.CAMERA)
        }
    }

    private val galleryPermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { isSuccess ->
        if (isSuccess) {
            imageHelper?.launch(SourceItem.GALLERY)
        }
    }

    private val imagePermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { isSuccess ->
        if (isSuccess) {
            imageHelper?.launch(SourceItem.FROM_DEVICE)
        }
    }

    /**
     * The type argument is not used. Camera asks for camera permissions, while gallery and device
     * both ask for read permissions through separate launchers so each result starts the right
     * source. Any other source is ignored.
     */
    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                cameraPermissionLauncher.launch(
                    Environment.getCameraPermissions()
                )
            }
            SourceItem.GALLERY -> {
                galleryPermissionLauncher.launch(
                    Environment.getReadPermissions()
                )
            }
            SourceItem.FROM_DEVICE -> {
                imagePermissionLauncher.launch(
                    Environment.getReadPermissions()
                )
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Posts only while the spinner is still pending. The runnable clears the flag, so once it
        // has run, a later onStart posts nothing. If the screen stops first, say at 1500 ms, the
        // next onStart waits a fresh 2000 ms.
        if (mProgressDismissPending) {
            binding.progress.root.postDelayed(mProgressDismiss, 2000)
        }
    }

    override fun onStop() {
        // Removing the callback stops the spinner dismissal and its view model event from running
        // while the screen is stopped.
        binding.progress.root.removeCallbacks(mProgressDismiss)
        super.onStop()
    }

    fun sendImage(image: UploadedImage) {
        // requireNonNull throws if either URL is null, so an upload without both URLs sends no
        // chat message.
        val chatImage = ChatImage(
            Objects.requireNonNull(image.getFullImageUrl()),
            Objects.requireNonNull(image.getPreviewImageUrl())
        )
        viewModel.processEvent(AdminChatEvent.SendImageMessage(chatImage))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes on to the helper whatever its requestCode; this is where a captured or
        // picked image enters the upload path.
        imageHelper?.handleResult(requestCode, resultCode, data)
    }
}

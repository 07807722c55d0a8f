/*
 * Handles the advert step where the user adds a video to a draft, either as a YouTube link or as a
 * recorded or picked file, and passes these inputs to AdVideoPresenter. The presenter reports back
 * through the View methods here, which show the preview, upload progress and validation errors.
 * Tapping the add area checks camera permissions, asks for any that are missing, and then opens a
 * source chooser. A camera choice goes to the presenter, and the loadFromCamera callback then
 * builds a FileProvider uri and starts capture. Activity result launchers are registered as
 * property initializers, and the binding exists only between onCreateView and onDestroyView.
 */
package tj.somon.somontj.presentation.createadvert.video

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cloudinary.android.MediaManager
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import java.util.concurrent.TimeUnit
import tj.somon.somontj.databinding.FragmentAdVideoBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.getVideoPreview
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.utils.FileUtil

@AndroidEntryPoint
class AdVideoFragment : Hilt_AdVideoFragment(), AdVideoContract.View, PhotoChooseSourceListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view updates that arrive after the view
     * is destroyed do nothing.
     */
    private var binding: FragmentAdVideoBinding? = null
    private val mediaManager: MediaManager = MediaManager.get()

    // Injected instance that Moxy receives through providePresenter()
    @Inject
    lateinit var ignoredPresenter: AdVideoPresenter

    /**
     * Assigned by the generated binder's bind() with the instance returned from
     * providePresenter().
     */
    @InjectPresenter
    lateinit var presenter: AdVideoPresenter

    @Inject
    lateinit var router: Router

    /**
     * The action to retry after the user returns from the settings screen. It is set only on the
     * rationale path.
     */
    private var permissionAction: (() -> Unit)? = null

    /**
     * Launched with the rationale dialog's intent. The result code is ignored and permissions are
     * checked again, and the queued action runs only when no camera permission is still missing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val deniedList = Environment.getNotGrantedPermissions(
            requireContext(),
            Environment.getCameraPermissions(true)
        )
        // A null list is treated the same as an empty one, meaning all permissions are granted.
        if (deniedList.isNullOrEmpty()) {
            permissionAction?.invoke()
        }
    }

    /**
     * The contract yields a Boolean. True opens the chooser directly, and false shows the
     * rationale dialog, whose intent is launched with pickSource queued as the retry.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        MediaPermissionCallback()
    ) { callback ->
        if (callback) {
            pickSource()
        } else {
            requireActivity().showPermissionRationalDialog { intent ->
                permissionAction = { pickSource() }
                permissionLauncher.launch(intent)
            }
        }
    }

    /**
     * CaptureVideo writes to the uri given at launch and returns only a success flag, so the
     * presenter is given that uri beforehand through saveVideoPath in loadFromCamera.
     */
    private val captureVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { resultUri ->
        if (resultUri) presenter.handleCaptureVideoResult()
        else Timber.e("Video is not capture")
    }

    /**
     * GetContent returns null when the user cancels, and then nothing is sent to the presenter.
     */
    private val videoContentLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { resultUri ->
        resultUri ?: return@registerForActivityResult
        presenter.handlePickFromGalleryResult(resultUri)
    }

    /**
     * Moxy calls this through the binder, so it returns the Hilt-injected instance instead of
     * creating a new one.
     */
    @ProvidePresenter
    fun providePresenter(): AdVideoPresenter = ignoredPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_video

    override fun getToolbarTitle(): String = getString(R.string.ad_video_screen_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdVideoBinding.inflate(inflater, container, false)
        // The binding was assigned on the previous line, so this !! cannot fail.
        return binding!!.root
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onDetach in onDestroyView, so the presenter is attached only while the view
        // exists.
        presenter.onAttach()
        binding?.apply {
            etYoutubeRef.setAfterTextChangeListener { presenter.onYouTubeLinkChanged(it) }
            addPhotoContainer.setSingleOnClickListener {
                // Taps are ignored while the loader overlay is visible, and also when the binding
                // is null, because loaderIsGone is then false.
                if (loaderIsGone()) checkVideoPermissions()
            }
            iconRemove.setSingleOnClickListener { presenter.onRemoveVideoClicked() }
            btnNextAction.setSingleOnClickListener { handleNextBtnClick() }
            tvAddVideoDesc.text = getString(R.string.ad_add_video_label, 500)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared. Any later view callbacks find a
        // null binding and do nothing.
        presenter.onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun bindYoutube(link: String?) {
        binding?.apply {
            etYoutubeRef.setValue(link)
        }
    }

    /**
     * Both groups first get the same visibility, so both are hidden when video is disabled. When
     * it is enabled, bindCloudinaryVideo decides which of the two stays visible.
     */
    override fun bindVideoBlock(isVideoEnabled: Boolean, video: CloudinaryVideo?) {
        binding?.run {
            groupPreview.isVisible = isVideoEnabled
            groupAddVideo.isVisible = isVideoEnabled
        }
        if (isVideoEnabled) bindCloudinaryVideo(video, null)
    }

    override fun bindCloudinaryVideo(
        video: CloudinaryVideo?,
        localUri: Uri?
    ) {
        if (video != null) {
            bindPreviewContainer(true)
            bindDuration(video.duration)
            // Loads the Cloudinary preview into the rounded image. The placeholder is the local
            // file's first frame when localUri is given, and a spinner otherwise.
            val isLoaded = GlideSyverix
                .with(requireContext())
                .load(video.getVideoPreview(mediaManager))
                .apply(RequestOptions().placeholder(getPlaceholderDrawable(localUri)))
                .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
                .into(binding?.ivPreview!!)
            // A non-null target from into() keeps the preview shown. A null video or a null result
            // falls through and shows the add-video group instead.
            if (isLoaded != null) return
        }
        bindPreviewContainer(false)
    }

    /**
     * release() runs in finally even if setDataSource throws, and the exception still propagates.
     * If there is no uri or no frame, an animated primary-colored spinner is used instead.
     */
    private fun getPlaceholderDrawable(localUri: Uri?): Drawable {
        var firstFrame: Bitmap? = null
        localUri?.let {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(requireContext(), localUri)
                firstFrame = mmr.frameAtTime
            } finally {
                mmr.release()
            }
        }
        return if (firstFrame != null) BitmapDrawable(resources, firstFrame)
        else CircularProgressDrawable(requireContext()).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(requireContext().color(R.color.colorPrimary))
            start()
        }
    }

    /**
     * Fractions of a second are dropped and minutes are not capped. For example, 125.7 gives
     * d=125, m=2, s=5 and "2:05", and 3700 gives "61:40".
     */
    private fun bindDuration(durationInSec: Double) {
        val d = durationInSec.toLong()
        val m = d / 60
        val s = d - TimeUnit.MINUTES.toSeconds(m)
        binding?.textDuration?.text = "$m:${String.format("%02d", s)}"
    }

    /**
     * Exactly one of the preview and add-video groups is visible after this call.
     */
    fun bindPreviewContainer(isShowPreview: Boolean) {
        binding?.groupPreview?.isVisible = isShowPreview
        binding?.groupAddVideo?.isVisible = !isShowPreview
    }

    /**
     * True only when the binding exists and the loader's root view is gone.
     */
    private fun loaderIsGone(): Boolean {
        return binding?.loader?.root?.isGone == true
    }

    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> presenter.loadFromCameraClicked()
            SourceItem.GALLERY -> videoContentLauncher.launch("video/*")
            else -> Unit
        }
    }

    /**
     * Creates a temporary mp4 file for the draft and exposes it under the app's ".fileprovider"
     * authority. The uri is stored in the presenter before capture starts. Nothing happens while
     * the fragment is detached.
     */
    override fun loadFromCamera(draftId: Int) {
        context?.let {
            val capturedImageUri = FileProvider.getUriForFile(
                it,
                it.applicationContext.packageName + ".fileprovider",
                FileUtil.createTmpFile(it, draftId, "mp4")
            )
            presenter.saveVideoPath(capturedImageUri)
            captureVideoLauncher.launch(capturedImageUri)
        }
    }

    /**
     * Requests only the permissions still missing. With none missing, the chooser opens at once.
     */
    private fun checkVideoPermissions() {
        context?.let {
            val deniedPermissions = Environment.getNotGrantedPermissions(
                it,
                Environment.getCameraPermissions(true)
            )
            if (deniedPermissions.isEmpty()) pickSource()
            else requestPermissionLauncher.launch(deniedPermissions)
        }
    }

    /**
     * Offers camera and gallery, and the chosen item comes back through photoSourceSelected.
     */
    private fun pickSource() {
        SourceChooserFragment
            .newInstance(SourceType.VIDEO, listOf(SourceItem.CAMERA, SourceItem.GALLERY))
            .show(childFragmentManager)
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // Only the draft id and type are passed on when returning to the finish screen.
        backToFinishScreen(router, draftItem.id, type)
    }

    /**
     * Shows the upload overlay and disables both the add area and Next. They are enabled again
     * only by the Boolean overload called with false.
     */
    override fun showLoadingProgress(progress: Int) {
        binding?.apply {
            uploadLoader.isVisible = true
            uploadText.text = getString(R.string.uploading_video)
            uploadProgressBar.progress = progress
            addPhotoContainer.isEnabled = false
            btnNextAction.isEnabled = false
        }
    }

    /**
     * True shows the loader and disables Next. The add area stays enabled, but loaderIsGone blocks
     * taps on it. False hides both loaders and enables both controls again.
     */
    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.apply {
            loader.root.isVisible = showProgress
            if (!showProgress) {
                addPhotoContainer.isEnabled = true
                uploadLoader.isVisible = false
            }
            btnNextAction.isEnabled = !showProgress
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        // Errors for the "video_link" field are shown on the YouTube input. Any such error sends a
        // validation event, and otherwise the presenter moves to the next screen.
        val errorExists = checkOnErrors(errorJson, "video_link", binding?.etYoutubeRef!!)
        presenter.run {
            if (errorExists) sendPostAdValidationErrorEvent(getToolbarTitle())
            else goToNextScreen(getToolbarTitle())
        }
    }

    override fun showErrorDialog(msg: String) {
        // The dialog is skipped when the fragment is detached or its activity is finishing.
        activity?.let {
            if (!it.isFinishing) {
                AlertDialogFactory.createDialog(it, msg, "ok", null, null, null) {}
            }
        }
    }

    companion object {
        /**
         * Stores the edit flag, the draft id and the ad type under fixed argument keys. A null
         * type is stored as a null serializable.
         */
        fun newInstance(draftItemId: Int, type: AdType?, isEditMode: Boolean): Fragment =
            AdVideoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                    putInt("tj.somon.somontj.draft_item_id", draftItemId)
                    putSerializable("tj.somon.somontj.ad_type", type)
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                }
            }
    }
}

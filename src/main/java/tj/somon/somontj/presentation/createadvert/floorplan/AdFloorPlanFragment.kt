/*
 * Lets the user attach one floor-plan image to an advert draft and then continue to the next
 * creation step. Each image source (camera, custom gallery, system picker) first goes through a
 * permission launcher. On grant it moves to a result launcher, whose outcome is handed to the
 * presenter. Tapping the preview passes a read-permission check and then asks the presenter to
 * act, while startCropScreen opens the cropper, whose result returns through cropImageLauncher.
 * The presenter drives the screen through view callbacks such as addImage, bindFloorPlanIconBlock
 * and showLoadingProgress, and onAttach/onDetach bracket each view's lifetime.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.Environment
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdFloorPlanPhotoBinding
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.utils.FileUtil

class AdFloorPlanFragment : Hilt_AdFloorPlanFragment(), AdFloorPlanContract.View,
    PhotoChooseSourceListener {

    companion object {
        /**
         * Packs the draft id, the nullable ad type (as Serializable) and two flags under fixed
         * keys, so these keys must match whatever later reads the arguments.
         */
        fun newInstance(
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): Fragment {
            val args = Bundle()
            args.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            args.putSerializable("tj.somon.somontj.ad_type", type)
            args.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            args.putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            return AdFloorPlanFragment().apply { arguments = args }
        }
    }

    @Inject
    lateinit var router: Router

    /**
     * Not used directly: providePresenter returns this injected instance to Moxy, which assigns
     * the presenter field below through AdFloorPlanFragment$$PresentersBinder.
     */
    @Inject
    lateinit var ignoredPresenter: AdFloorPlanPresenter

    @InjectPresenter
    lateinit var presenter: AdFloorPlanPresenter

    @ProvidePresenter
    fun providePresenter(): AdFloorPlanPresenter = ignoredPresenter

    private lateinit var binding: FragmentAdFloorPlanPhotoBinding

    /**
     * All launchers are property initializers because registerForActivityResult must be called
     * before the fragment reaches STARTED; a denied permission simply does nothing.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { isGranted ->
            if (isGranted) {
                presenter.loadFromCameraClicked()
            }
        }

    /**
     * The callback only gets a success flag, so the presenter depends on the path stored by
     * savePhotoPath in loadFromCamera before this launch.
     */
    private val imageCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) presenter.retrievedCameraResult(requireContext())
        }

    private val galleryPermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { isGranted ->
            if (isGranted) {
                // The chosen image comes back through galleryLauncher and is read by
                // handlePickImageResult.
                openCustomGallery(1, 0, galleryLauncher)
            }
        }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { handlePickImageResult(it) }
        }
    }

    private val pickImagePermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { isGranted ->
            if (isGranted) {
                // The MIME filter limits the system picker to images.
                pickImageLauncher.launch("image/*")
            }
        }
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                presenter.addLocalImage(requireContext(), uri)
            }
        }

    private val cropPermissionLauncher =
        registerForActivityResult(
            MediaPermissionCallback()
        ) {
            if (it) {
                // Only asks the presenter to handle the preview tap; the cropper itself opens when
                // the presenter calls startCropScreen.
                presenter.onFloorPlanClick()
            }
        }

    private val cropImageLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) handleCropSuccessResult(result)
        else result.error?.takeIf { it !is CropException.Cancellation }?.let { handleCropError(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the presenter before the step event is sent with the toolbar title.
        transitArgumentToPresenter(presenter)
        sendPostAdStepEvent(presenter, getToolbarTitle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdFloorPlanPhotoBinding.inflate(inflater)
        return binding.root
    }

    override fun getLayoutRes(): Int = R.layout.fragment_ad_floor_plan_photo

    override fun getToolbarTitle(): String = getString(R.string.ad_flooplan_screen_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addPhotoContainer.setSingleOnClickListener {
            if (loaderIsGone()) showImagePickers()
        }

        binding.btnNextAction.setOnClickListener { handleNextBtnClick() }
        // Called after the listeners are set and paired with onDetach in onDestroyView, so each
        // created view is attached once.
        presenter.onAttach()

        binding.ivRemove.setOnClickListener {
            // Like the other image controls, taps are ignored while the loader is visible, so an
            // upload in progress is not disturbed.
            if (loaderIsGone()) {
                presenter.removeImageClicked()
            }
        }

        binding.ivPreview.setOnClickListener {
            if (loaderIsGone()) {
                cropPermissionLauncher.launch(Environment.getReadPermissions())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into outState before super stores the bundle.
        presenter.onSaveInstanceStateCalled(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        presenter.onViewStateRestoredCalled(savedInstanceState)
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    private fun showImagePickers() {
        // The chooser offers three sources; the user's pick returns through photoSourceSelected.
        val fragment = SourceChooserFragment.newInstance(
            items = listOf(
                SourceItem.CAMERA,
                SourceItem.GALLERY,
                SourceItem.FROM_DEVICE
            )
        )
        fragment.show(childFragmentManager)
    }

    /**
     * The type argument is not used; any other source is ignored.
     */
    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA ->
                cameraPermissionLauncher.launch(Environment.getCameraPermissions(false))

            SourceItem.GALLERY ->
                galleryPermissionLauncher.launch(Environment.getReadPermissions())

            SourceItem.FROM_DEVICE ->
                pickImagePermissionLauncher.launch(Environment.getReadPermissions())

            else -> {}
        }
    }

    override fun loadFromCamera(draftItemId: Int) {
        // With no attached activity, nothing happens and the camera is not opened.
        activity?.let {
            val file = FileUtil.createTmpFile(it, draftItemId, "jpg")
            // The path is saved before launching, because the capture callback passes no file
            // back.
            presenter.savePhotoPath(FileUtil.convertPathToFilePath(file.absolutePath))
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            val fileUri = FileProvider.getUriForFile(
                it.applicationContext,
                "${it.applicationContext.packageName}.fileprovider",
                file
            )
            imageCaptureLauncher.launch(fileUri)
        }
    }

    override fun bindFloorPlanIconBlock(hasImage: Boolean) {
        // Shows either the add prompt or the preview block, never both.
        binding.addFloorPlanGroup.isVisible = !hasImage
        binding.iconFloorPlanGroup.isVisible = hasImage
    }

    override fun addImage(image: AdImage) {
        GlideSyverix.with(this).load(image.url).transform(
            RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius))
        ).into(binding.ivPreview)
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        // True selects the next-step title, false the skip-photo title.
        binding.btnNextAction.setText(if (isChangeTitle) R.string.btn_next_step else R.string.btn_skip_photo)
    }

    override fun startCropScreen(uri: Uri) {
        val cropImageOptions = CropImageOptions()
        cropImageOptions.allowFlipping = false
        cropImageOptions.guidelines = CropImageView.Guidelines.ON_TOUCH
        cropImageOptions.borderLineColor = ContextCompat.getColor(
            requireContext(),
            R.color.icon_primary
        )
        cropImageOptions.guidelinesColor = ContextCompat.getColor(
            requireContext(),
            R.color.icon_primary
        )
        cropImageOptions.borderCornerColor = ContextCompat.getColor(
            requireContext(),
            R.color.brand_color
        )
        cropImageOptions.activityBackgroundColor = ContextCompat.getColor(
            requireContext(),
            R.color.background_primary
        )
        cropImageOptions.toolbarColor = ContextCompat.getColor(
            requireContext(),
            R.color.background_primary
        )
        cropImageOptions.toolbarTitleColor = ContextCompat.getColor(
            requireContext(),
            R.color.text_primary
        )
        cropImageOptions.toolbarBackButtonColor = ContextCompat.getColor(
            requireContext(),
            R.color.icon_primary
        )
        cropImageOptions.toolbarTintColor = ContextCompat.getColor(
            requireContext(),
            R.color.icon_primary
        )
        cropImageOptions.activityMenuIconColor = ContextCompat.getColor(
            requireContext(),
            R.color.icon_primary
        )
        cropImageOptions.activityMenuTextColor = ContextCompat.getColor(
            requireContext(),
            R.color.text_primary
        )
        cropImageOptions.activityTitle = getString(R.string.activity_edit_photo)
        cropImageOptions.cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
        // Zero padding makes the initial crop window cover the whole image.
        cropImageOptions.initialCropWindowPaddingRatio = 0f
        // RESIZE_INSIDE scales the output down only when it is larger than 1200 by 1200, keeping
        // the aspect ratio: 3000×2000 becomes 1200×800, while 800×600 is left as is.
        cropImageOptions.outputRequestSizeOptions =
            CropImageView.RequestSizeOptions.RESIZE_INSIDE
        cropImageOptions.outputRequestHeight = 1200
        cropImageOptions.outputRequestWidth = 1200
        cropImageOptions.outputCompressQuality = 100
        cropImageLauncher.launch(CropImageContractOptions(uri, cropImageOptions))
    }

    override fun openCategoryScreen(
        rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean
    ) {
        // In edit mode the user returns to the finish screen and rubricTypeId is not used.
        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            router.navigateTo(
                Screens.AdCategoryScreen(
                    rubricTypeId,
                    draftItemId,
                    type
                )
            )
        }
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // While loading, the next button is disabled, and loaderIsGone blocks the image controls.
        binding.loader.isVisible = showProgress
        binding.btnNextAction.isEnabled = !showProgress
    }

    fun handlePickImageResult(data: Intent) {
        // Only the first returned Uri is used; an empty result adds nothing.
        parseCustomGalleryUri(data).firstOrNull()?.let { uri ->
            presenter.addLocalImage(requireContext(), uri)
        }
    }

    private fun handleCropSuccessResult(result: CropImageView.CropResult) {
        val uriContent = result.uriContent
        // A successful result without a content Uri is still treated as an error.
        if (uriContent != null) {
            presenter.retrievedCroppedImage(activity, uriContent)
        } else {
            handleCropError(result.error)
        }
    }

    private fun handleCropError(error: Exception?) {
        // Falls back to a generic pick-image message when the error or its message is null.
        val message = error?.message ?: getString(R.string.create_ad_pick_image_error)
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
        // Edit mode goes back to the finish screen; otherwise the flow moves forward to the pair
        // step with the draft's id.
        if (isEditMode) {
            backToFinishScreen(router, draftItem.id, type)
        } else {
            router.navigateTo(Screens.AdPairStepScreen(draftItem.id, type))
        }
    }

    override fun checkErrors(errorJson: JSONObject) {
        // The error JSON is not inspected; the presenter is simply told to proceed, with the
        // toolbar title.
        presenter.goToNextScreen(getToolbarTitle())
    }

    private fun loaderIsGone(): Boolean {
        // Only GONE counts as idle, so an INVISIBLE loader would still block taps.
        return binding.loader.visibility == View.GONE
    }
}

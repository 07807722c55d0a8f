/*
 * Drives the photo step of ad creation, where the user adds images from the camera, a custom
 * gallery or the system picker, reorders them by dragging in a two-column grid, crops them and
 * then moves to the next step. The fragment is a Moxy view. Hilt injects the presenter, the binder
 * assigns it to presenter, and every user action is forwarded to it. The presenter answers through
 * the AdAddPhotoContract.View overrides. Each outside flow (permissions, settings, pickers,
 * camera, cropper) runs through an Activity Result launcher held in a field, and its callback
 * feeds the outcome back to the presenter. While the loader is visible, adding, dragging, clicking
 * and removing images are ignored.
 */
package tj.somon.somontj.presentation.createadvert.photo

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.aldenex.MediaPermissionCallback
import com.aldenex.extensions.isPermissionGranted
import com.aldenex.picker.SourceItem

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.json.JSONObject

import tj.somon.somontj.Environment
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdAddPhotoBinding
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.presentation.createadvert.ui.AdImageAdapter
import tj.somon.somontj.presentation.createadvert.ui.ImageAdapterListening
import tj.somon.somontj.utils.FileUtil
import tj.somon.somontj.utils.PhotoGridSpacingItemDecoration
import tj.somon.somontj.utils.SimpleItemTouchHelperCallback

@AndroidEntryPoint
class AdAddPhotoFragment : Hilt_AdAddPhotoFragment(), AdAddPhotoContract.View, PhotoChooseSourceListener {

    companion object {
        /**
         * Packs the draft id, ad type, edit flag and all-categories flag into arguments under
         * fully qualified keys. onCreate reads the all-categories flag back by the same key
         * string, so the two must stay identical.
         */
        fun newInstance(
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean,
        ): Fragment {
            val fragment = AdAddPhotoFragment()
            val bundle = Bundle()
            bundle.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            bundle.putSerializable("tj.somon.somontj.ad_type", type)
            bundle.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            bundle.putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned by the presenters binder with the instance that providePresenter returns, so it
     * must not be read before Moxy has bound it.
     */
    @InjectPresenter
    lateinit var presenter: AdAddPhotoPresenter

    @ProvidePresenter
    fun providePresenter() = ignoredPresenter

    /**
     * Filled by Hilt and read only by providePresenter. The rest of the fragment goes through
     * presenter.
     */
    @Inject
    lateinit var ignoredPresenter: AdAddPhotoPresenter
    @Inject
    lateinit var router: Router

    /**
     * Created in initAdapter, which runs from onViewCreated. Its itemCount is the number of photos
     * already in the grid and is passed to openCustomGallery together with maxPhotoCount.
     */
    private lateinit var adapter: AdImageAdapter
    /**
     * Stays false until the settings request made in onCreate succeeds.
     */
    private var panoramaEnabled: Boolean = false

    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun getLayoutRes(): Int = R.layout.fragment_ad_add_photo
    override fun getToolbarTitle(): String = getString(R.string.ad_photo_screen_title)
    private lateinit var binding: FragmentAdAddPhotoBinding

    /**
     * Hands a subscription to the inherited disposeOnDestroy. The JvmName keeps this member
     * extension from having the same JVM signature as that inherited method.
     */
    @JvmName("disposeOnDestroyThis") private fun Disposable.disposeOnDestroy() = disposeOnDestroy(this)

    /**
     * Guard for every grid action and for the add button. While the loader shows, the action is
     * dropped.
     */
    private fun loaderIsGone() = binding.loader.isGone

    /**
     * Set by loadImageFromStorage before the user is sent to grant read permissions.
     * permissionLauncher runs it on return, but only if every read permission is granted by then.
     */
    private var permissionAction: (() -> Unit)? = null
    /**
     * Starts unlimited and is overwritten with the presenter's limit in loadImageFromStorage.
     */
    private var maxPhotoCount = Int.MAX_VALUE

    /**
     * On return from app settings, CAMERA is checked again and the camera flow starts only if the
     * user granted it there.
     */
    private val cameraSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isPermissionGranted(CAMERA)) {
                presenter.loadFromCameraClicked(true)
            }
        }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (isPermissionGranted(CAMERA)) {
                presenter.loadFromCameraClicked(true)
            } else {
                // After a denial where no rationale is due, the system will not show the request
                // again, so app settings is the only route left.
                if (shouldShowRequestPermissionRationale(CAMERA).not()) {
                    openSettings()
                }
            }
        }

    private val galleryPermissionLauncher = registerForActivityResult(MediaPermissionCallback()) {
        // Passes the grant result for the read permissions straight to the presenter, which
        // decides whether the custom gallery opens.
        presenter.loadImageFromCustomClicked(it)
    }

    /**
     * System photo picker restricted to images and returning one URI. A cancel yields null, which
     * is ignored.
     */
    private val systemGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { presenter.addLocalImages(requireContext(), listOf(it)) }
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                presenter.addLocalImages(activity, parseCustomGalleryUri(result.data!!))
            }
        }

    // Runs the pending action once the user returns with the read permissions granted
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // getNotGrantedPermissions may return null, and orEmpty counts that as nothing
            // missing, so the pending action still runs.
            val notGrantedPermissions =
                Environment.getNotGrantedPermissions(
                    requireContext(),
                    Environment.getReadPermissions(),
                ).orEmpty()
            if (notGrantedPermissions.isEmpty()) {
                permissionAction?.invoke()
            }
        }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                presenter.addLocalImages(requireContext(), listOf(it))
            }
        }

    private val imageCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isMade: Boolean ->
            if (isMade) {
                context?.let { presenter.retrievedCameraResult(it) }
            }
        }

    /**
     * Read permissions are requested before cropping. On denial nothing happens and the crop
     * screen does not open.
     */
    private val cropPermissionLauncher =
        registerForActivityResult(MediaPermissionCallback()) { isGranted ->
            if (isGranted) {
                presenter.cropIsGranted()
            }
        }

    private val cropImageLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                handleCropSuccessResult(result)
            } else {
                // A cancelled or failed crop makes the presenter drop the image it had selected
                // for cropping.
                presenter.clearSelectedImage()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the presenter first, so the all-categories flag and the step event below
        // work on a configured presenter.
        transitArgumentToPresenter(presenter)
        arguments?.run {
            if (containsKey("tj.somon.somontj.is_from_all_categories")) {
                presenter.setIsFromAllCategories(getBoolean("tj.somon.somontj.is_from_all_categories"))
            }
        }
        sendPostAdStepEvent(presenter, getToolbarTitle())

        // The subscription is tied to the fragment's destruction through disposeOnDestroy.
        settingsInteractor.settings()
            .subscribeBy(onSuccess = {
                panoramaEnabled = it.panoramaEnabled
            }).disposeOnDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. binding is assigned only here, so no view access may happen
        // before onCreateView.
        binding = FragmentAdAddPhotoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        binding.btnAddImage.setSingleOnClickListener {
            presenter.trackPostAdButton()
            if (loaderIsGone()) {
                showImagePickers()
            }
        }
        binding.btnNextAction.setSingleOnClickListener {
            handleNextBtnClick()
        }

        // Called after the adapter and listeners exist, so the presenter can push images and state
        // into bound views. It is paired with onDetach in onDestroyView.
        presenter.onAttach()
    }

    fun initAdapter() {
        // Two columns. The span count of 2 in the spacing decoration below must match this value.
        val layoutManager = GridLayoutManager(activity, 2)
        binding.rvImages.layoutManager = layoutManager

        val spacing = resources.getDimensionPixelOffset(R.dimen.photo_spacing)
        binding.rvImages.addItemDecoration(PhotoGridSpacingItemDecoration(2, spacing, false))

        val listener = object : ImageAdapterListening {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                if (loaderIsGone()) {
                    itemTouchHelper.startDrag(viewHolder)
                }
            }

            override fun onItemMoved(items: List<AdImage>) {
                if (loaderIsGone()) {
                    presenter.itemMoved(items)
                }
            }

            override fun onItemClick(item: AdImage) {
                if (loaderIsGone()) {
                    presenter.onPhotoClicked(item)
                }
            }

            override fun onItemRemove(item: AdImage) {
                if (loaderIsGone()) {
                    presenter.removeImageClicked(item)
                }
            }
        }
        adapter = AdImageAdapter(listener)
        binding.rvImages.adapter = adapter

        // itemTouchHelper is assigned right after the adapter in this method. It must exist before
        // the adapter's listener calls onStartDrag.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvImages)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into outState before the superclass saves the bundle.
        presenter.onSaveInstanceStateCalled(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restores presenter state only when a saved bundle exists, which means only after the
        // fragment was recreated.
        savedInstanceState?.run {
            presenter.onViewStateRestoredCalled(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // The presenter detaches before the views are torn down, so it stops pushing to them
        // first.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showAddPhotoBlock(showBlock: Boolean) {
        binding.btnAddImage.isVisible = showBlock
    }

    override fun showEmptyState(isShow: Boolean) {
        binding.emptyStateGroup.isVisible = isShow
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // Next is disabled while work is in progress, so the step cannot advance mid-operation.
        binding.btnNextAction.isEnabled = !showProgress
        binding.loader.isVisible = showProgress
    }

    private fun showImagePickers() {
        // DELETE is not offered here, so photoSourceSelected returns when it gets that value.
        val sources = listOf(SourceItem.CAMERA, SourceItem.GALLERY, SourceItem.FROM_DEVICE)
        val sourceChooserFragment = SourceChooserFragment.newInstance(items = sources)
        sourceChooserFragment.show(childFragmentManager)
    }

    override fun photoSourceSelected(type: SourceType, source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> handleCameraSourceClick()
            SourceItem.GALLERY -> {
                galleryPermissionLauncher.launch(Environment.getReadPermissions())
            }
            SourceItem.FROM_DEVICE -> {
                systemGalleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            }
            SourceItem.DELETE -> return
        }
    }

    fun handleCameraSourceClick() {
        // If CAMERA is granted, the camera starts. If the system says a rationale is due, which
        // follows an earlier denial, the settings dialog is shown. Otherwise the system request is
        // launched.
        when {
            isPermissionGranted(CAMERA) -> presenter.loadFromCameraClicked(true)
            shouldShowRequestPermissionRationale(CAMERA) -> openSettings()
            else -> cameraPermissionLauncher.launch(CAMERA)
        }
    }

    /**
     * Called by the presenter with its limit. Without permission, the rationale dialog supplies an
     * intent, and permissionAction reopens the gallery once the user returns with access.
     * adapter.itemCount is read when the action runs, so the count reflects the grid at that
     * moment.
     */
    override fun loadImageFromStorage(permissionGranted: Boolean, maxPhotoCount: Int) {
        this.maxPhotoCount = maxPhotoCount
        if (permissionGranted) {
            openCustomGallery(maxPhotoCount, adapter.itemCount, galleryLauncher)
        } else {
            requireActivity().showPermissionRationalDialog { intent ->
                permissionAction = {
                    openCustomGallery(maxPhotoCount, adapter.itemCount, galleryLauncher)
                }
                permissionLauncher.launch(intent)
            }
        }
    }

    override fun loadFromCamera(draftItemId: Int, permissionGranted: Boolean) {
        // Requires an attached activity. Otherwise the call does nothing.
        activity?.let {
            openCamera(it, draftItemId)
        }
    }

    /**
     * Creates the temporary jpg and reports its path to the presenter first, so the capture
     * callback can find the file. The file is shared through the FileProvider authority
     * packageName plus ".fileprovider", which must match the provider declared in the manifest.
     */
    fun openCamera(activity: FragmentActivity, draftItemId: Int) {
        val image = FileUtil.createTmpFile(activity, draftItemId, "jpg")
        presenter.savePhotoPath(FileUtil.convertPathToFilePath(image.absolutePath))
        val imageUri = FileProvider.getUriForFile(
            activity.applicationContext,
            activity.applicationContext.packageName + ".fileprovider",
            image
        )
        imageCaptureLauncher.launch(imageUri)
    }

    override fun bindImages(images: List<AdImage>) {
        // Replaces the grid contents with the presenter's list. Reordering by drag is reported
        // back through onItemMoved.
        adapter.swapItems(images)
    }

    override fun changeBtnTitle(isChangeTitle: Boolean) {
        // Only switches the button to the next-step label. Passing false leaves the current title
        // untouched.
        if (isChangeTitle) binding.btnNextAction.setText(R.string.btn_next_step)
    }

    override fun checkCropPermissions() {
        cropPermissionLauncher.launch(Environment.getReadPermissions())
    }

    override fun startCropScreen(uri: Uri) {
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri,
                CropImageOptions().also {
                    it.allowFlipping = false
                    it.guidelines = CropImageView.Guidelines.ON_TOUCH
                    it.borderLineColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
                    it.guidelinesColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
                    it.borderCornerColor = ContextCompat.getColor(requireContext(), R.color.brand_color)
                    it.activityBackgroundColor = ContextCompat.getColor(requireContext(), R.color.background_primary)
                    it.toolbarColor = ContextCompat.getColor(requireContext(), R.color.background_primary)
                    it.toolbarTitleColor = ContextCompat.getColor(requireContext(), R.color.text_primary)
                    it.toolbarBackButtonColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
                    it.toolbarTintColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
                    it.activityMenuIconColor = ContextCompat.getColor(requireContext(), R.color.icon_primary)
                    it.activityMenuTextColor = ContextCompat.getColor(requireContext(), R.color.text_primary)
                    it.activityTitle = getString(R.string.activity_edit_photo)
                    it.cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
                    // A zero padding ratio makes the crop window start over the whole image.
                    it.initialCropWindowPaddingRatio = 0f
                    // Output is scaled to fit inside 1200x1200 while keeping the aspect ratio, at
                    // quality 100. For example, a 4000x3000 crop comes out as 1200x900.
                    it.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                    it.outputRequestHeight = 1200
                    it.outputRequestWidth = 1200
                    it.outputCompressQuality = 100
                },
            )
        )
    }

    override fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean) {
        // In edit mode the user goes back to the finish screen instead of choosing a category.
        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            router.navigateTo(Screens.AdCategoryScreen(rubricTypeId, draftItemId, type))
        }
    }

    override fun openNextScreenFromAllCategories(
        draftItemId: Int,
        type: AdType,
        category: Category?,
        isEditMode: Boolean,
    ) {
        // Only THINGS leads to the pair step. Every other slug, including REAL_ESTATE and AUTO,
        // leads to the price screen.
        router.navigateTo(
            when (type.slug) {
                Slug.REAL_ESTATE,
                Slug.AUTO,
                Slug.THINGS,
                -> if (type.slug == Slug.THINGS) {
                    Screens.AdPairStepScreen(draftItemId, type)
                } else if (type.slug == Slug.AUTO) {
                    Screens.AdPriceScreen(draftItemId, type)
                } else {
                    Screens.AdPriceScreen(draftItemId, type)
                }
                else -> Screens.AdPriceScreen(draftItemId, type)
            },
        )
    }

    override fun openNextScreen(
        draftItemId: Int,
        type: AdType,
        category: Category?,
        isBusinessAccount: Boolean,
        isEditMode: Boolean,
        isFloorPlanEnable: Boolean,
    ) {
        if (isEditMode) {
            backToFinishScreen(router, draftItemId, type)
        } else {
            // In create mode the slug picks the next step. REAL_ESTATE goes to the floor plan or
            // pair step, AUTO to its category screen, SERVICES to the final step, and THINGS and
            // any other slug to suggestions.
            val screen = when (type.slug) {
                Slug.REAL_ESTATE -> {
                    when {
                        // The floor plan step appears only when the presenter reports it as
                        // enabled.
                        isFloorPlanEnable -> Screens.AdFloorPlanScreen(draftItemId, type)
                        else -> Screens.AdPairStepScreen(draftItemId, type)
                    }
                }
                Slug.AUTO -> Screens.AdCategoryScreen(type.id, draftItemId, type)
                Slug.SERVICES -> Screens.AdFinalStepScreen(draftItemId, type)
                Slug.THINGS -> Screens.AdSuggestScreen(draftItemId, type)
                else -> Screens.AdSuggestScreen(draftItemId, type)
            }
            router.navigateTo(screen)
        }
    }

    /**
     * Success is handled only when there is both a result URI and an attached activity. Any other
     * case falls through to the error toast with result.error, which may be null.
     */
    private fun handleCropSuccessResult(result: CropImageView.CropResult) {
        val resultUri = result.uriContent
        if (resultUri != null) {
            val currentActivity = activity
            if (currentActivity != null) {
                presenter.retrievedCroppedImage(currentActivity, resultUri)
                return
            }
        }
        handleCropError(result.error)
    }

    private fun handleCropError(error: Exception?) {
        // Falls back to the generic pick-image error when there is no exception or it has no
        // message.
        val msg = error?.message ?: getString(R.string.create_ad_pick_image_error)
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
    }

    override fun onNextActionClick() {
        presenter.onNextActionClicked()
    }

    override fun openSuggestedScreen(draftItemId: Int, type: AdType, suggested: List<Suggested>) {
        router.navigateTo(Screens.AdSuggestScreen(draftItemId, type, suggested))
    }

    override fun checkErrors(errorJson: JSONObject) {
        presenter.goToNextScreen(getToolbarTitle())
    }

    /**
     * Shows the rationale dialog. Its intent goes to cameraSettingsLauncher, so the camera
     * permission is checked again when the user comes back.
     */
    private fun openSettings() {
        openAppSettingsRationaleDialog {
            cameraSettingsLauncher.launch(it)
        }
    }
}

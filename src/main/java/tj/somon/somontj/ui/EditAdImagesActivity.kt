/*
 * Edits the photos of an advert draft: it loads the photo limit from user settings and the draft's
 * images, then shows them in a two-column grid where they can be reordered by dragging, removed,
 * re-cropped, or added from the camera, a gallery picker or the system content picker. The mutable
 * `images` list is the working copy, and `swapItems` pushes it to the adapter. Picker and crop
 * results all pass through `handleLauncherResult`, which copies the file to a temp file, and then
 * through `addImage`, which appends or replaces an entry. While the loader is visible, grid
 * callbacks and the add button are ignored. Saving stores the ordered list, uploads any local
 * images and returns RESULT_OK.
 */
package tj.somon.somontj.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.syverix.bazaraki.R
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import com.aldenex.MediaPermissionCallback
import com.aldenex.picker.SourceItem

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import javax.inject.Inject

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ActivityEditPhotosBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.showPermissionRationalDialog
import tj.somon.somontj.extension.parseCustomGalleryUri
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType
import tj.somon.somontj.presentation.createadvert.ui.AdImageAdapter
import tj.somon.somontj.presentation.createadvert.ui.ImageAdapterListening
import tj.somon.somontj.utils.FileUtil
import tj.somon.somontj.utils.ImageUtil
import tj.somon.somontj.utils.PhotoGridSpacingItemDecoration
import tj.somon.somontj.utils.SimpleItemTouchHelperCallback

/**
 * Receives the chosen photo source through photoSourceSelected as a PhotoChooseSourceListener.
 */
class EditAdImagesActivity : Hilt_EditAdImagesActivity(), PhotoChooseSourceListener {

	private lateinit var itemTouchHelper: ItemTouchHelper

	@Inject lateinit var settingsInteractor: SettingsInteractor
	@Inject lateinit var advertInteractor: AdvertInteractor
	@Inject lateinit var schedulers: SchedulersProvider

	/**
	 * Stays -1 when the intent carries no id, and is used for loading, saving and naming temp
	 * files.
	 */
	private var advertId: Int = -1
	private lateinit var adapter: AdImageAdapter
	lateinit var binding: ActivityEditPhotosBinding
	/**
	 * Starts at 8 and is replaced by the settings value unless that value is 0.
	 */
	private var maxPhotoCount: Int = 8
	/**
	 * The order of this list is the order saveImages assigns and sends, and entries are matched by
	 * timestamp.
	 */
	private var images: MutableList<AdImage> = mutableListOf()
	/**
	 * The file URI handed to the camera, read back when the capture finishes.
	 */
	private var selectedMediaUri: Uri? = null
	/**
	 * The url an entry had before re-cropping; a failed crop restores it and then it is cleared.
	 */
	private var selectedImageServerUrl: String? = null
	/**
	 * The entry being re-cropped, whose url may point at a temp download until the crop finishes.
	 */
	private var selectedImage: AdImage? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityEditPhotosBinding.inflate(layoutInflater)
		setContentView(binding.root)
		enableToolbarWithHomeAsUp()

		// Runs before loadDraft because the load result is delivered through the adapter that this
		// creates.
		initWidget()
		advertId = intent.getIntExtra(EXTRA_AD_ITEM_ID, -1)
		loadDraft(advertId)
	}

	/**
	 * Reads settings first so the photo limit is known before the images arrive; for example, a
	 * setting of 0 keeps the limit at 8 and a setting of 12 raises it to 12.
	 */
	private fun loadDraft(advertId: Int) {
		disposeOnDestroy(
			settingsInteractor
				.userSettings()
				.doOnSuccess { maxPhotoCount = if (it.advertImagesCount != 0) it.advertImagesCount else 8 }
				.observeOn(schedulers.ui())
				.flatMap { advertInteractor.getAdImages(advertId) }
				.doOnSubscribe { binding.loader.isVisible = true }
				.doFinally { binding.loader.isVisible = false }
				.observeOn(schedulers.ui())
				.subscribeBy(
					onSuccess = {
						images.addAll(it)
						swapItems(it)
					},
					onError = {
						// Nothing was loaded, so the screen closes rather than let a save replace the
						// draft's photos with an empty list.
						showCropError(getString(R.string.connection_error))
						finish()
					}
				)
		)
	}

	/**
	 * Keeps the grid and the visibility of the add block in step with the same list.
	 */
	private fun swapItems(items: List<AdImage>) {
		adapter.swapItems(items)
		showAddPhotoBlock(items.size)
	}

	private fun initWidget() {
		binding.addPhotoContainer.setSingleOnClickListener {
			if (loaderIsGone()) checkImagePermissions()
		}
		binding.btnNextAction.setSingleOnClickListener {
			// Disabled so a second tap cannot start a parallel save; it is re-enabled only on
			// error, because success closes the screen.
			binding.btnNextAction.isEnabled = false
			saveImages()
		}
		binding.rvImages.layoutManager = GridLayoutManager(this, SPAN_COUNT)
		binding.rvImages.addItemDecoration(
			PhotoGridSpacingItemDecoration(
				SPAN_COUNT,
				resources.getDimensionPixelOffset(R.dimen.photo_spacing),
				false
			)
		)
		adapter = AdImageAdapter(
			object : ImageAdapterListening {
				override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
					if (loaderIsGone()) itemTouchHelper.startDrag(viewHolder)
				}

				override fun onItemMoved(items: List<AdImage>) {
					if (loaderIsGone()) itemMoved(items)
				}

				override fun onItemClick(image: AdImage) {
					if (loaderIsGone()) onPhotoClicked(image)
				}

				override fun onItemRemove(image: AdImage) {
					if (loaderIsGone()) removeImageClicked(image)
				}
			}
		)
		binding.rvImages.adapter = adapter
		// Created after the adapter because its callback wraps the adapter, and onStartDrag
		// reaches it through this field.
		itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
		itemTouchHelper.attachToRecyclerView(binding.rvImages)
	}

	private fun saveImages() {
		// Positions become the order, so the third item in the list gets localOrder 2.
		updateImagesLocalOrder(images)
		// Collected before the save so that only these entries are uploaded afterwards.
		val notUploadedImages = mutableListOf<AdImage>()
		images.forEach {
			if (it.isLocal) notUploadedImages.add(it)
		}

		disposeOnDestroy(
			advertInteractor
				.saveAdImages(advertId, images)
				.andThen(if (notUploadedImages.isEmpty()) Completable.complete() else advertInteractor.uploadAdImages(notUploadedImages))
				.doOnSubscribe { binding.loader.isVisible = true }
				.doFinally { binding.loader.isVisible = false }
				.subscribeBy(
					onComplete = {
						closeScreen()
					},
					onError = {
						binding.btnNextAction.isEnabled = true
						val message = if (ErrorHandling.isNetworkException(it)) {
							getString(R.string.connection_error)
						} else {
							it.localizedMessage
						}
						AlertDialogFactory.createDialog(
							this,
							getString(R.string.imageUploadError),
							message,
							getString(R.string.retry),
							{ dialog, _ ->
								saveImages()
								dialog.dismiss()
							},
							getString(R.string.cancel),
							{ dialog, _ ->
								dialog.dismiss()
							},
							null
						)
					}
				)
		)
	}

	private fun closeScreen() {
		setResult(Activity.RESULT_OK)
		finish()
	}

	/**
	 * Ignores cancelled results; each URI returned by the gallery is then added as a new image.
	 */
	private val finBunLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
		it.data?.let(::handleFishBunResult)
	}

	private fun handleFishBunResult(data: Intent) {
		parseCustomGalleryUri(data).forEach { handleLauncherResult(it) }
	}

	/**
	 * With a limit of 8, seven images show the add block and eight hide it.
	 */
	private fun showAddPhotoBlock(imagesSize: Int) {
		binding.photoGroup.isVisible = imagesSize < maxPhotoCount
	}

	/**
	 * Locates the entry by timestamp, removes it and refreshes the grid.
	 */
	private fun removeImageClicked(image: AdImage) {
		val imagePosition = images.indexOfFirst { it.timestamp == image.timestamp }
		images.removeAt(imagePosition)
		swapItems(images)
	}

	/**
	 * Local images are cropped straight from their file path. Remote images are first downloaded
	 * to a temp file, and the entry's url then points at that file's content URI until the crop
	 * ends.
	 */
	private fun onPhotoClicked(image: AdImage) {
		selectedImage = images.firstOrNull { it.timestamp == image.timestamp }
		if (image.isLocal) {
			image.url?.let {
				val uri = Uri.fromFile(File(it))
				if (uri != null) {
					// A failed or cancelled crop puts this path back.
					selectedImageServerUrl = it
					startCrop(uri)
				} else {
					val errorText = getString(R.string.create_ad_pick_image_error)
					showCropError(errorText)
				}
			}
		} else {
			val errorText = getString(R.string.create_ad_pick_image_error)
			if (image.url == null) {
				showCropError(errorText)
			} else {
				selectedImageServerUrl = image.url
				disposeOnDestroy(
					saveUploadedImageSingle(advertId = advertId, imageUrl = image.url!!)
						.subscribeOn(schedulers.io())
						.observeOn(schedulers.ui())
						.subscribeBy(
							onSuccess = {
								selectedImage?.url = it.toString()
								startCrop(it)
							},
							onError = { selectedImageServerUrl = null }
						)
				)
			}
		}
	}

	/**
	 * Takes the adapter's new order as the working list and renumbers it.
	 */
	private fun itemMoved(items: List<AdImage>) {
		this.images.clear()
		this.images.addAll(items)
		updateImagesLocalOrder(items)
	}

	/**
	 * Copies the stream in 2048-byte chunks into a temp file named from the advert id. It returns
	 * a content URI from FileProvider with the authority "<packageName>.fileprovider", so the
	 * cropper can read the file.
	 */
	private fun saveUploadedImageSingle(advertId: Int, imageUrl: String): Single<Uri> =
		Single.fromCallable {
			val tempFile = FileUtil.createTmpFile(this@EditAdImagesActivity, advertId, "jpg")
			// Forces the https scheme before opening the connection.
			val safeImgUrl = imageUrl.replace("http://", "https://")
			URL(safeImgUrl).openStream().use { inputStream ->
				FileOutputStream(tempFile).use { outputStream ->
					val buffer = ByteArray(2048)
					var len: Int
					while (inputStream.read(buffer).also { len = it } != -1) {
						outputStream.write(buffer, 0, len)
					}
				}
			}
			return@fromCallable FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".fileprovider", tempFile)
		}

	/**
	 * On return from system settings, opens the pickers only when every read permission is now
	 * granted; otherwise it does nothing.
	 */
	private val imagePermissionSettingsLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			val notGrantedPermission = Environment.getNotGrantedPermissions(this, Environment.getReadPermissions())
			if (notGrantedPermission.isNullOrEmpty()) {
				showImagePickers()
			}
		}

	/**
	 * If camera permissions are still missing after the request, a rationale dialog offers to send
	 * the user to settings.
	 */
	private val imagePermissionLauncher =
		registerForActivityResult(MediaPermissionCallback()) {
			val notGrantedPermission = Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions())
			if (notGrantedPermission.isNullOrEmpty()) {
				showImagePickers()
			} else {
				showPermissionRationalDialog { imagePermissionSettingsLauncher.launch(it) }
			}
		}

	private val imageCaptureLauncher =
		registerForActivityResult(ActivityResultContracts.TakePicture()) {
			// The camera writes to the URI prepared in startCamera, so that field supplies the
			// image; the callback value only says whether a photo was taken.
			if (it) selectedMediaUri?.let { uri ->
				handleLauncherResult(uri)
			}
		}

	/**
	 * GetContent yields null when the user backs out, so nothing is added then.
	 */
	private val imageLauncher =
		registerForActivityResult(ActivityResultContracts.GetContent()) {
			if (it != null) handleLauncherResult(it)
		}

	private val cropImageLauncher =
		registerForActivityResult(CropImageContract()) { result ->
			if (result.isSuccessful) {
				handleCropSuccessResult(result)
			} else {
				// an error occurred
				selectedImage?.url = selectedImageServerUrl
				selectedImageServerUrl = null
			}
		}

	/**
	 * RESIZE_INSIDE scales down while keeping the aspect ratio, so a 3000x2000 photo comes back as
	 * 1200x800, saved at full quality.
	 */
	private fun startCrop(uri: Uri) {
		cropImageLauncher.launch(
			CropImageContractOptions(
				uri = uri,
				cropImageOptions = CropImageOptions().apply {
					allowFlipping = false
					guidelines = CropImageView.Guidelines.ON_TOUCH
					borderLineColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.icon_primary)
					guidelinesColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.icon_primary)
					borderCornerColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.brand_color)
					activityBackgroundColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.background_primary)
					toolbarColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.background_primary)
					toolbarTitleColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.text_primary)
					toolbarBackButtonColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.icon_primary)
					toolbarTintColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.icon_primary)
					activityMenuIconColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.icon_primary)
					activityMenuTextColor = ContextCompat.getColor(this@EditAdImagesActivity, R.color.text_primary)
					activityTitle = getString(R.string.activity_edit_photo)
					cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action)
					initialCropWindowPaddingRatio = 0f
					outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
					outputRequestHeight = 1200
					outputRequestWidth = 1200
					outputCompressQuality = 100
				}
			)
		)
	}

	/**
	 * Replaces the selected entry and keeps its imageId; if no output URI is returned, an error is
	 * shown instead.
	 */
	private fun handleCropSuccessResult(result: CropImageView.CropResult) {
		result.uriContent?.let { uri ->
			selectedImage?.let { image ->
				try {
					handleLauncherResult(uri, image.imageId, image)
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
		} ?: run {
			val errorText = getString(R.string.create_ad_pick_image_error)
			showCropError(errorText)
		}
	}

	private fun showCropError(error: String) {
		Toast.makeText(this, error, Toast.LENGTH_LONG).show()
	}

	/**
	 * Copies the picked content to a temp file off the UI thread, then adds it on the UI thread.
	 * The default arguments, -1 and null, mean a new image is appended.
	 */
	@Suppress("SameParameterValue")
	private fun handleLauncherResult(uri: Uri, imageId: Int = -1, selectedImage: AdImage? = null) {
		disposeOnDestroy(
			ImageUtil.createTempFileSingle(this, uri, advertId)
				.map { it.absolutePath }
				.subscribeOn(schedulers.computation())
				.observeOn(schedulers.ui())
				.subscribeBy(
					onSuccess = {
						addImage(imageId, it, selectedImage)
					},
					onError = { showCropError(getString(R.string.create_ad_pick_image_error)) }
				)
		)
	}

	/**
	 * When no entry matches, the image is appended with localOrder equal to the list size; with 3
	 * images it gets 3. A match at position 1 is replaced in place with localOrder 1 and a fresh
	 * timestamp.
	 */
	private fun addImage(imageId: Int, path: String, selectedImage: AdImage?) {
		var position = images.indexOfFirst { it.timestamp == selectedImage?.timestamp }
		val image = AdImage(path, true, advertId).apply {
			this.imageId = imageId
			this.timestamp = System.currentTimeMillis()
			localOrder = if (position != -1) position else images.size
		}
		if (position == -1) {
			images.add(image)
		} else {
			images[position] = image
		}
		swapItems(images)
	}

	private fun checkImagePermissions() {
		// Asks only for the permissions not yet granted; if none are missing, the pickers open at
		// once.
		val permissions = Environment.getNotGrantedPermissions(this, Environment.getCameraPermissions(false))
		if (permissions.isEmpty()) showImagePickers() else imagePermissionLauncher.launch(permissions)
	}

	/**
	 * Offers camera, gallery and device sources; DELETE is not among the items.
	 */
	private fun showImagePickers() {
		SourceChooserFragment
			.newInstance(
				items = listOf(
					SourceItem.CAMERA,
					SourceItem.GALLERY,
					SourceItem.FROM_DEVICE
				)
			)
			.show(supportFragmentManager)
	}

	/**
	 * Mutates the AdImage objects in place, so every list holding them sees the new order.
	 */
	private fun updateImagesLocalOrder(images: List<AdImage>) {
		images.forEachIndexed { index, image ->
			image.localOrder = index
		}
	}

	/**
	 * Allows only the free slots, so with a limit of 8 and 5 images in the grid the picker accepts
	 * 3, and it closes itself once that limit is reached.
	 */
	private fun openCustomGallery() {
		FishBun.with(this)
			.setImageAdapter(GlideAdapter())
			.setIsUseDetailView(false)
			.setMaxCount(maxPhotoCount - adapter.itemCount)
			.setMinCount(1)
			.setPickerSpanCount(4)
			.setActionBarColor(
				color(R.color.background_primary),
				color(R.color.background_primary),
				false
			)
			.setDoneButtonDrawable(drawable(R.drawable.ic_check))
			.setActionBarTitleColor(color(R.color.text_primary))
			.setAlbumSpanCount(2, 4)
			.setButtonInAlbumActivity(false)
			.setReachLimitAutomaticClose(true)
			.setHomeAsUpIndicatorDrawable(drawable(R.drawable.ic_arrow_back_short))
			.setActionBarTitle(getString(R.string.ad_gallery_choose_title))
			.setAllViewTitle(getString(R.string.ad_gallery_choose_title))
			.setSelectCircleStrokeColor(color(R.color.brand_color))
			.setIsShowCount(true)
			.startAlbumWithActivityResultCallback(finBunLauncher)
	}

	/**
	 * Loader visibility doubles as the busy flag for grid actions and the add button.
	 */
	private fun loaderIsGone() = binding.loader.isGone

	private fun startCamera() {
		// Stored before launching so the capture callback knows which URI was written.
		selectedMediaUri = getUriForFile(advertId, SourceType.IMAGE)
		selectedMediaUri?.let { imageCaptureLauncher.launch(it) }
	}

	override fun photoSourceSelected(type: SourceType, source: SourceItem) {
		when (source) {
			SourceItem.CAMERA -> startCamera()
			SourceItem.GALLERY -> openCustomGallery()
			SourceItem.FROM_DEVICE -> imageLauncher.launch("image/*")
			// DELETE is ignored on this screen.
			SourceItem.DELETE -> {}
		}
	}

	companion object {
		const val SPAN_COUNT = 2
		const val EXTRA_AD_ITEM_ID = "com.syverix.bazaraki.EXTRA_AD_ITEM_ID"
		/**
		 * Builds the launch intent and puts the draft id under EXTRA_AD_ITEM_ID, which onCreate
		 * reads back.
		 */
		@JvmStatic
		fun getIntent(context: Context, draftId: Int): Intent =
			Intent(context, EditAdImagesActivity::class.java).putExtra(EXTRA_AD_ITEM_ID, draftId)
	}
}

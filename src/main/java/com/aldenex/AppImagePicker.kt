/*
 * Shows a source chooser and sends the chosen source to a camera capture, a multi-select album
 * picker, the system photo picker or a delete callback. Every picked image reaches the caller as a
 * list of Uris through one shared listener. All result launchers are registered while the object
 * is constructed, so it must be created before its ActivityResultCaller reaches the started state.
 * The camera path runs in order: permission request, then a fresh cache-file Uri is stored in
 * takePhotoUri, then the capture writes into it and the stored Uri is delivered on success.
 */
package com.aldenex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import com.aldenex.extensions.color
import com.aldenex.extensions.drawable
import com.aldenex.picker.MediaSource
import com.aldenex.picker.MediaSourceChooserFragment
import com.aldenex.picker.SourceItem

class AppImagePicker(
    val context: Context,
    val resources: ResourcesProvider,
    activityResultCaller: ActivityResultCaller
) {

    /**
     * Carries the capture target from the permission callback to the TakePicture callback, because
     * TakePicture reports only success or failure.
     */
    private var takePhotoUri: Uri? = null
    /**
     * One listener serves all three pickers; while it is null, picked images are silently dropped.
     */
    private var onImageUriResultListener: ((List<Uri>) -> Unit)? = null
    private var onDeleteListener: (() -> Unit)? = null

    /**
     * A cancelled system pick yields a null Uri, and then no callback fires.
     */
    private val systemGalleryLauncher =
        activityResultCaller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let { onImageUriResultListener?.invoke(listOf(uri)) }
        }

    private val cameraPermissionLauncher =
        activityResultCaller.registerForActivityResult(MediaPermissionCallback()) { granted: Boolean ->
            if (granted) {
                // Each capture gets a new uniquely named file, so earlier photos are never
                // overwritten.
                val uri = getUriForFile(context)
                takePhotoUri = uri
                // takeImageResult is declared below but is already initialized by the time this
                // callback runs.
                takeImageResult.launch(uri)
            }
        }

    private val takeImageResult =
        activityResultCaller.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                takePhotoUri?.let { onImageUriResultListener?.invoke(listOf(it)) }
            }
        }

    /**
     * Example: on API 33 and above this yields READ_MEDIA_IMAGES and CAMERA; below it yields
     * READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA.
     */
    val cameraPermissions: Array<String>
        get() {
            val permissions = mutableListOf<String>()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            permissions.add(Manifest.permission.CAMERA)

            return permissions.toTypedArray()
        }

    private val galleryLauncher =
        activityResultCaller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled album pick or a result without data produces no callback.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    onImageUriResultListener?.invoke(parseCustomGalleryUri(intent))
                }
            }
        }

    fun setOnImageUriResultListener(onImageUriResultListener: ((List<Uri>) -> Unit)?) {
        this.onImageUriResultListener = onImageUriResultListener
    }

    fun setOnDeleteListener(onDeleteListener: (() -> Unit)?) {
        this.onDeleteListener = onDeleteListener
    }

    /**
     * The chooser lives in the fragment's child fragment manager, and maxCount is passed unchanged
     * into launch.
     */
    fun show(fragment: Fragment, sources: List<MediaSource>, maxCount: Int? = null) {
        MediaSourceChooserFragment.newInstance(sources).apply {
            setOnSourceSelectListener { source ->
                launch(fragment, source, maxCount)
            }
        }.show(fragment.childFragmentManager)
    }

    fun launch(fragment: Fragment, source: MediaSource, maxCount: Int?) {
        // maxCount matters only for GALLERY, where null means one image; for example, null opens
        // the album limited to one pick, and 5 allows up to five.
        when (source.source) {
            SourceItem.DELETE -> {
                onDeleteListener?.invoke()
            }

            SourceItem.CAMERA -> {
                cameraPermissionLauncher.launch(cameraPermissions)
            }

            SourceItem.GALLERY -> {
                openCustomGallery(fragment, maxCount ?: 1, galleryLauncher)
            }

            SourceItem.FROM_DEVICE -> {
                systemGalleryLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }
    }

    /**
     * Selection must be between one and maxCount images, and the album closes by itself once the
     * limit is reached. When galleryLauncher is passed, its result is read by
     * parseCustomGalleryUri.
     */
    fun openCustomGallery(
        fragment: Fragment,
        maxCount: Int,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        FishBun.with(fragment)
            .setImageAdapter(GlideAdapter())
            .setIsUseDetailView(false)
            .setMaxCount(maxCount)
            .setMinCount(1)
            .setPickerSpanCount(4)
            .setActionBarColor(
                context.color(R.color.background_primary),
                context.color(R.color.background_primary),
                true
            )
            .setDoneButtonDrawable(context.drawable(R.drawable.ic_check))
            .setActionBarTitleColor(context.color(R.color.text_primary))
            .setAlbumSpanCount(2, 4)
            .setButtonInAlbumActivity(false)
            .setReachLimitAutomaticClose(true)
            .setHomeAsUpIndicatorDrawable(context.drawable(R.drawable.ic_arrow_back_short))
            .setActionBarTitle(resources.getString(R.string.ad_gallery_choose_title))
            .setAllViewTitle(resources.getString(R.string.ad_gallery_choose_title))
            .setSelectCircleStrokeColor(context.color(R.color.brand_color))
            .setIsShowCount(true)
            .enableEdgeToEdge(true)
            .startAlbumWithActivityResultCallback(resultLauncher)
    }

    fun parseCustomGalleryUri(data: Intent): List<Uri> {
        // The Uris come from the "intent_path" extra; the typed getter is used only from API 33
        // onward.
        val uris = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            data.getParcelableArrayListExtra<Uri>("intent_path")
        } else {
            data.getParcelableArrayListExtra("intent_path", Uri::class.java)
        }
        // A missing extra gives an empty list, which is still passed to the listener.
        return uris ?: emptyList()
    }

}

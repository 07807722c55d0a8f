/*
 * Lets the user pick an image from the camera or the system photo picker and hands back its Uri.
 * show opens a source chooser, and the choice either goes to the gallery launcher or to a
 * permission request. A granted request creates a file Uri, stores it in takePhotoUri and starts
 * the camera, whose success reports that stored Uri through onImageUriResultListener.
 */
package tj.somon.somontj.utils

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.aldenex.MediaPermissionCallback
import com.aldenex.getUriForFile
import com.aldenex.picker.SourceItem
import tj.somon.somontj.Environment
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment

@Deprecated("")
class AppImagePicker(
    private val context: Context,
    caller: ActivityResultCaller
) {

    /**
     * All launchers are registered in the constructor, so this object must be created before the
     * caller is started, as the Activity Result API requires.
     */
    private val systemGalleryLauncher =
        caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri ?: return@registerForActivityResult
            onImageUriResultListener?.invoke(uri)
        }

    private val cameraPermissionLauncher =
        caller.registerForActivityResult(MediaPermissionCallback()) { result ->
            if (result) {
                val uri = getUriForFile(context)
                // The Uri is stored because TakePicture returns only a success flag, not the Uri
                // it wrote to.
                takePhotoUri = uri
                takeImageResult.launch(uri)
            }
        }

    private val takeImageResult =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                takePhotoUri?.let {
                    onImageUriResultListener?.invoke(it)
                }
            }
        }

    private var takePhotoUri: Uri? = null
    var onImageUriResultListener: ((Uri) -> Unit)? = null

    fun show(fragmentManager: FragmentManager) {
        val bs = SourceChooserFragment.newInstance()
        bs.onSourceSelectListener = { _, item ->
            launch(item)
        }
        bs.show(fragmentManager)
    }

    private fun launch(source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                val permissionList = Environment.getCameraPermissions()
                cameraPermissionLauncher.launch(permissionList)
            }
            SourceItem.GALLERY, SourceItem.FROM_DEVICE ->
                systemGalleryLauncher.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
            else -> {}
        }
    }
}

/*
 * launch starts the camera, the gallery or a document picker for a result. handleResult then reads
 * the chosen image into bytes. upload sends those bytes as image/jpeg on the io scheduler and
 * reports back on the main thread: the loading state is set true before the call and false after
 * it, followed by either the error callback or the image listener. Register the listeners before a
 * result arrives. Any listener left unset is simply skipped.
 */
package tj.somon.somontj.ui.chat

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.aldenex.picker.SourceItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.retrofit.response.UploadedImage

/**
 * Takes a picture for a chat from the camera, the gallery or any image file, uploads it to the
 * chat's pictures and hands the uploaded image to the listener. The host activity forwards its
 * activity results to handleResult; uploads still running when the owner is destroyed are dropped.
 */
class GetImageHelper(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val chatId: String,
    private val commonRepository: CommonRepository,
) {
    private var listener: ((UploadedImage) -> Unit)? = null
    private var loadingStateListener: ((Boolean) -> Unit)? = null
    private var loadingErrorListener: (() -> Unit)? = null
    /**
     * Only the latest camera launch is remembered; a new launch replaces the file.
     */
    private var cameraFile: File? = null
    private val disposables = CompositeDisposable()

    /**
     * clear, unlike dispose, leaves the container usable for later uploads.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = disposables.clear()
        })
    }

    fun setListener(listener: (UploadedImage) -> Unit) {
        this.listener = listener
    }

    fun setImageLoadingStateListener(listener: (Boolean) -> Unit) {
        loadingStateListener = listener
    }

    fun setImageLoadingErrorListener(listener: () -> Unit) {
        loadingErrorListener = listener
    }

    fun launch(source: SourceItem) {
        when (source) {
            SourceItem.CAMERA -> {
                // The camera writes its picture into this file, not into the result intent.
                val file = File.createTempFile("chat_", ".jpg", activity.cacheDir).also { cameraFile = it }
                // The authority must match a FileProvider the app declares; otherwise
                // getUriForFile throws.
                val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                activity.startActivityForResult(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
                    REQUEST_CAMERA,
                )
            }
            SourceItem.GALLERY -> activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK)
            // This request shares REQUEST_PICK with the gallery, so handleResult reads both picks
            // the same way, from data.data.
            SourceItem.FROM_DEVICE -> activity.startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
                REQUEST_PICK,
            )
            else -> Unit
        }
    }

    /**
     * Results of other requests, and cancelled picks, are ignored.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val bytes = when (requestCode) {
            // A missing file, or a null cameraFile, gives null, and the ?: return below then skips
            // the upload.
            REQUEST_CAMERA -> cameraFile?.takeIf { it.exists() }?.readBytes()
            // use closes the stream after reading; a null uri or stream also ends at ?: return.
            REQUEST_PICK -> data?.data?.let { uri -> activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            else -> return
        } ?: return
        upload(bytes)
    }

    private fun upload(bytes: ByteArray) {
        loadingStateListener?.invoke(true)
        // doFinally runs after success, after an error and on disposal, so the loading state is
        // always set back to false.
        disposables.add(
            commonRepository.uploadChatImageRx(bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()), chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingStateListener?.invoke(false) }
                .subscribeBy(
                    onError = { loadingErrorListener?.invoke() },
                    onSuccess = { listener?.invoke(it) },
                )
        )
    }

    /**
     * These codes tell this helper's results apart from others in the host's onActivityResult, so
     * they must not clash with codes the host uses elsewhere.
     */
    private companion object {
        const val REQUEST_CAMERA = 7301
        const val REQUEST_PICK = 7302
    }
}

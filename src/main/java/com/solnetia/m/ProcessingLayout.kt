/*
 * Builds the processing screen in code and hands out an UploadController that runs the upload on
 * Scheduler.io. showResult, after a capture, optionally caches a preview first; restore picks up a
 * stored session; both end in upload. upload asks the service for upload locations, PUTs each
 * image, then deletes the stored session and its preview. The result is posted back to this view's
 * thread: the model id goes to the complete handler, an error message into the text view, and
 * nothing happens once the controller is released.
 */
package com.solnetia.m

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnetia.b1.CaptureSessionStore
import com.solnetia.b1.PreviewBitmapCache
import com.solnetia.capturing.SolnetiaCapturing
import com.solnetia.capturing.data.repository.upload.request.GetFileUploadLinkAccess
import com.solnetia.capturing.data.repository.upload.request.GetFileUploadLinkAttributes
import com.solnetia.capturing.data.repository.upload.request.GetFileUploadLinkData
import com.solnetia.capturing.data.repository.upload.request.GetFileUploadLinkFileData
import com.solnetia.capturing.data.repository.upload.request.GetFileUploadLinkMeta
import com.solnetia.capturing.data.repository.upload.request.GetFileUploadLinkRequest
import com.solnetia.capturing.data.repository.upload.response.GetFileUploadLinkResponse
import com.solnetia.common.util.exception.SolnetiaInitializationException
import com.solnetia.core.SolnetiaNetworkModule
import com.solnetia.core.SolnetiaUriHolder
import com.solnetia.g.CapturingResult
import com.solnetia.scheduling.Scheduler
import com.solnetia.userinfo.Repositories
import java.io.File
import java.security.MessageDigest

/**
 * Processing screen: uploads the captured images as a new model (POST {api}/uploads gives each
 * file's upload location, then every file is PUT there) and completes with the model's id. The
 * session's files stay stored until the upload has succeeded, so a failed upload can be restored.
 */
internal class ProcessingLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private val cancel = Button(context).apply { setText(android.R.string.cancel) }

    init {
        listOf(progress, message, cancel).forEach { it.id = generateViewId() }
        addView(progress, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        })
        addView(message, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topToBottom = progress.id; startToStart = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        })
        addView(cancel, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomToBottom = LayoutParams.PARENT_ID; startToStart = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        })
    }

    fun createController(): ProcessingController = UploadController()

    private inner class UploadController : ProcessingController {
        private val store = CaptureSessionStore()
        private var onCancel: () -> Unit = {}
        private var onComplete: (String) -> Unit = {}
        // Set by release and read in the posted block, so a result that arrives after the screen
        // is gone is dropped.
        @Volatile
        private var released = false

        init {
            // Set when the controller is made and reading onCancel at click time, so the button
            // calls whichever handler is current.
            cancel.setOnClickListener { onCancel() }
        }

        override fun setCancelHandler(handler: () -> Unit) {
            onCancel = handler
        }

        override fun setCompleteHandler(handler: (String) -> Unit) {
            onComplete = handler
        }

        override fun showResult(result: CapturingResult) {
            // A preview is made only when sessions are cached, from the first image decoded at an
            // eighth of each side, e.g. 4000x3000 becomes 500x375.
            if (SolnetiaCapturing.cacheSession) {
                result.images.firstOrNull()?.let { first ->
                    val options = BitmapFactory.Options().apply { inSampleSize = 8 }
                    BitmapFactory.decodeFile(first, options)?.let { PreviewBitmapCache().save(result.sessionId, it) }
                }
            }
            upload(result.sessionId, result.images)
        }

        override fun restore(sessionId: String) {
            upload(sessionId, store.images(sessionId))
        }

        private fun upload(sessionId: String, images: List<String>) {
            message.text = ""
            Scheduler.io.execute {
                val result = runCatching {
                    // Without an access token the upload fails with
                    // SolnetiaInitializationException, shown as the message.
                    val token = Repositories.USER_INFO.create(null)?.accessToken() ?: throw SolnetiaInitializationException()
                    val files = images.map { File(it) }
                    val (isPublic, isDirectOnly) = SolnetiaCapturing.modelAccess
                    // Each file is announced by its MD5 hex, MIME type and length in bytes as Int;
                    // the session id names the model.
                    val request = GetFileUploadLinkRequest(
                        GetFileUploadLinkData(
                            attributes = GetFileUploadLinkAttributes(
                                meta = GetFileUploadLinkMeta(name = sessionId),
                                access = GetFileUploadLinkAccess(isPublic),
                                files = files.map { GetFileUploadLinkFileData(md5(it), "image/jpeg", "image", it.length().toInt()) },
                                directOnly = isDirectOnly,
                            )
                        )
                    )
                    val response = SolnetiaNetworkModule.post(
                        "${SolnetiaUriHolder.apiUrl}/uploads", token, request, GetFileUploadLinkResponse::class.java,
                    ).data
                    for (file in files) {
                        val hash = md5(file)
                        // Locations are matched to files by MD5, not by position; a file the reply
                        // does not list is skipped instead of failing the upload.
                        val location = response.attributes.files.firstOrNull { it.md5Hash == hash }?.location ?: continue
                        SolnetiaNetworkModule.put(location, file, "image/jpeg")
                    }
                    // Local files go only after every PUT has returned, so any thrown failure
                    // keeps the session for restore.
                    store.remove(sessionId)
                    PreviewBitmapCache().remove(sessionId)
                    response.id
                }
                post {
                    // After release the result is ignored; a failed session then stays stored for
                    // a later restore.
                    if (released) return@post
                    // Success passes response.id to onComplete; a failure shows its message, empty
                    // when the exception has none.
                    result.fold(onComplete) { message.text = it.message }
                }
            }
        }

        override fun release() {
            released = true
        }

        // Reads the whole file into memory and writes each digest byte as two lowercase hex
        // digits, 32 characters in all.
        private fun md5(file: File): String =
            MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    }
}

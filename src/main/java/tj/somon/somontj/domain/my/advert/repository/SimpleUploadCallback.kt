/*
 * Adapts Cloudinary upload callbacks to an RxJava emitter for one video, tagging every emission
 * with the given publicId.
 */
package tj.somon.somontj.domain.my.advert.repository

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import io.reactivex.ObservableEmitter
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.presentation.global.error.CloudinaryErrorException

class SimpleUploadCallback(
        private val publicId: String,
        private val emitter: ObservableEmitter<CloudinaryVideoRemote>
) : UploadCallback {

    override fun onStart(requestId: String?) {
    }

    override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
        // Progress is a whole percent: 512 of 2048 bytes gives 100f * 512 / 2048 = 25.0, which is
        // emitted as 25.
        emitter.onNext(CloudinaryVideoRemote(publicId, "", 0.0, (100f * bytes / totalBytes).toInt()))
    }

    override fun onSuccess(requestId: String?, resultData: MutableMap<Any?, Any?>?) {
        // The final item carries the format, or an empty string when it is absent, and the
        // duration, and then the stream completes.
        emitter.onNext(
                CloudinaryVideoRemote(
                        publicId,
                        resultData?.get("format") as String? ?: "",
                        resultData?.get("duration") as Double
                )
        )
        emitter.onComplete()
    }

    override fun onError(requestId: String?, error: ErrorInfo?) {
        emitter.onError(CloudinaryErrorException(error?.description ?: ""))
    }

    /**
     * Like onStart, a reschedule emits nothing, so the stream stays open.
     */
    override fun onReschedule(requestId: String?, error: ErrorInfo?) {
    }
}

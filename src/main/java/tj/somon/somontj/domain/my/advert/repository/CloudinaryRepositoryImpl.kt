/*
 * Uploads a video to Cloudinary after fetching an upload signature from the app's API, and deletes
 * videos through that API. The signature request runs first, and its result feeds an Observable.
 * That Observable registers a SimpleUploadCallback bound to its emitter and then dispatches the
 * upload, so progress and the final result arrive as emissions and upload failures as errors.
 */
package tj.somon.somontj.domain.my.advert.repository

import android.net.Uri
import com.cloudinary.android.MediaManager
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.domain.remote.CloudinarySignatureRequestRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.DeleteVideoRequestRemote
import tj.somon.somontj.retrofit.CloudinaryApiService
import javax.inject.Inject

@Deprecated("Remove after removing <disabled_features>CLOUDINARY_VIDEO</disabled_features>")
class CloudinaryRepositoryImpl @Inject constructor(
        private val apiService: CloudinaryApiService
) : CloudinaryRepository {

    private val manager = MediaManager.get()

    override fun uploadVideo(
            fileUri: Uri,
            apiKey: String,
            publicId: String,
            timestamp: Long
    ): Observable<CloudinaryVideoRemote> {
        return apiService
                .getSignature(CloudinarySignatureRequestRemote(publicId, timestamp))
                .toObservable()
                .flatMap { remote ->
                    Observable.create<CloudinaryVideoRemote> {
                        // The callback is registered before the upload is dispatched and feeds
                        // this Observable's emitter.
                        manager.registerCallback(SimpleUploadCallback(publicId, it))
                        // The options carry the same publicId and timestamp that were sent for
                        // signing, and a missing signature is sent as an empty string.
                        manager
                                .upload(fileUri)
                                .options(
                                        mapOf(
                                                "api_key" to apiKey,
                                                "resource_type" to "video",
                                                "signature" to (remote.signature ?: ""),
                                                "public_id" to publicId,
                                                "timestamp" to timestamp.toString(),
                                                "eager" to "q_80"
                                        )
                                ).dispatch()
                    }
                }
    }

    /**
     * Delegates straight to the API, and no Cloudinary SDK call is made here.
     */
    override fun deleteVideo(publicId: String): Single<Unit> {
        return apiService.deleteCloudinaryVideo(DeleteVideoRequestRemote(publicId))
    }
}

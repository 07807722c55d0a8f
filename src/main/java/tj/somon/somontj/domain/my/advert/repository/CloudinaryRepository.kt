/*
 * Uploads and deletes videos on Cloudinary, keyed by public id.
 */
package tj.somon.somontj.domain.my.advert.repository

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote

interface CloudinaryRepository {
    /**
     * Returns an Observable, so one upload may emit several results before completing.
     */
    fun uploadVideo(
        fileUri: Uri, apiKey: String, publicId: String, timestamp: Long
    ): Observable<CloudinaryVideoRemote>

    /**
     * Success carries no data; failure arrives as an error signal.
     */
    fun deleteVideo(publicId: String): Single<Unit>
}

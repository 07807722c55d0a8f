/*
 * Two deprecated JSON POST endpoints: one asks the server to delete a video, the other returns a
 * signature built from the given request.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import tj.somon.somontj.domain.remote.CloudinarySignatureRemote
import tj.somon.somontj.domain.remote.CloudinarySignatureRequestRemote
import tj.somon.somontj.domain.remote.DeleteVideoRequestRemote

@Deprecated("")
interface CloudinaryApiService {

    /**
     * Content-Type is set explicitly on both calls so the body is sent as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("items/delete_cloudinary_video/")
    fun deleteCloudinaryVideo(@Body body: DeleteVideoRequestRemote): Single<Unit>

    @Headers("Content-Type: application/json")
    @POST("items/cloudinary-sign/")
    fun getSignature(@Body body: CloudinarySignatureRequestRemote): Single<CloudinarySignatureRemote>

}

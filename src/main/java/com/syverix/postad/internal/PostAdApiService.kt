/*
 * Declares Retrofit endpoints for requesting a Cloudinary upload signature, deleting a Cloudinary
 * video through the server, and uploading a picture as multipart form data.
 */
package com.syverix.postad.internal

import com.syverix.postad.internal.models.data.CloudinarySignatureRemote
import com.syverix.postad.internal.models.data.CloudinarySignatureRequestRemote
import com.syverix.postad.internal.models.data.DeleteVideoRequestRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PostAdApiService {

    @Headers("Content-Type: application/json")
    @POST("items/cloudinary-sign/")
    suspend fun getSignature(@Body body: CloudinarySignatureRequestRemote): CloudinarySignatureRemote

    @Headers("Content-Type: application/json")
    @POST("items/delete_cloudinary_video/")
    suspend fun deleteCloudinaryVideo(@Body body: DeleteVideoRequestRemote)

    @Multipart
    @POST("items/pics/")
    suspend fun uploadImage(
        @Part("img\"; filename=\"img") file: RequestBody,
        @Part("is_flatplan") isFloorPlan: Boolean,
    ): PhotoItemRemote
}

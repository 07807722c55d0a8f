/*
 * Declares the Retrofit endpoint that posts an EmailSendingDataRemote body to the send-email path,
 * putting the given id into {developer_id} and returning Result<Unit>.
 */
package com.syverix.presentation.newbuilding.email_sending.data.service

import com.syverix.presentation.newbuilding.email_sending.data.model.EmailSendingDataRemote
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EmailSendingApiService {
    @POST("v2/realestate/new_buildings/mobile/send-email/{developer_id}/")
    suspend fun sendEmail(
        @Path("developer_id") id: Long,
        @Body request: EmailSendingDataRemote
    ): Result<Unit>
}

/*
 * Declares two suspend payment endpoints: one lists transactions, and the other rejects a
 * transaction by its id, returning a Result.
 */
package com.syverix.network.payments

import com.syverix.data.payments.PaymentsRemote
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

public interface PaymentsApiService {
    @GET("transactions/")
    public suspend fun payments(): PaymentsRemote

    @POST("transactions/reject/{id}/")
    public suspend fun transactionReject(@Path("id") id: Long): Result<Unit>
}

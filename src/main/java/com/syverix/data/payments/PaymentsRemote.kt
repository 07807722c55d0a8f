package com.syverix.data.payments

import com.google.gson.annotations.SerializedName

/** The user's wallet transactions. */
class PaymentsRemote(
    @SerializedName("results") val results: List<PaymentRemote> = emptyList(),
)

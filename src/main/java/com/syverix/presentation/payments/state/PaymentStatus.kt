package com.syverix.presentation.payments.state

import com.google.gson.annotations.SerializedName

/** State of a wallet transaction, as the server's "status" gives it. */
enum class PaymentStatus {
    @SerializedName("completed") COMPLETED,
    @SerializedName("wait") WAIT,
    @SerializedName("rejected") REJECTED,
}

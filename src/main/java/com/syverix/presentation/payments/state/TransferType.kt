package com.syverix.presentation.payments.state

import com.google.gson.annotations.SerializedName

/** Direction of a wallet transaction, as the server's "transfer_type" gives it. */
enum class TransferType {
    @SerializedName("debit") DEBIT,
    @SerializedName("credit") CREDIT,
}

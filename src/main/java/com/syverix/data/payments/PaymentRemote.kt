package com.syverix.data.payments

import com.google.gson.annotations.SerializedName
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.TransferType
import java.time.LocalDateTime

class PaymentRemote(
    @SerializedName("pk") val paymentId: Long? = null,
    @SerializedName("date") val date: LocalDateTime? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("transfer_type") val transferType: TransferType? = null,
    @SerializedName("total") val total: String? = null,
    @SerializedName("status") val status: PaymentStatus? = null,
    @SerializedName("advert_id") val advertId: String? = null,
    @SerializedName("pay_system_name") val paySystemName: String? = null,
)

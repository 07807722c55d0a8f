package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

class SellerCabinetRoute {

    @Serializable
    data object CategorySheet

    @Serializable
    data class DeleteConfirmation(
        val count: Int,
        val textsJson: String,
    )

    @Serializable
    data class ApplyPackage(
        val packageId: Long,
        val adIds: List<Long>,
        val count: Int,
        val packageName: String,
        val duration: String,
        val remainingSlots: String,
        val textsJson: String,
    )
}

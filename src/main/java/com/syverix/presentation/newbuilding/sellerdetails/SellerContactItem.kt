/*
 * One contact row: optional icon, label resource, shown text and nullable click event.
 */
package com.syverix.presentation.newbuilding.sellerdetails

data class SellerContactItem(
    val iconResource: Int?,
    val labelResource: Int,
    val details: String,
    val event: NewBuildingSellerDetailsEvent?
)

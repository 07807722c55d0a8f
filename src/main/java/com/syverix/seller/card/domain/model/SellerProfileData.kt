/*
 * Aggregates everything a seller profile shows; only seller, tabs and contacts are required.
 */
package com.syverix.seller.card.domain.model

data class SellerProfileData(
    val seller: SellerInfo,
    val verificationBanner: VerificationBanner?,
    val tabs: List<SellerTab>,
    val sellerItems: SellerItemsPage?,
    val about: AboutSeller?,
    val contacts: List<SellerContact>,
    val uiTexts: UiTexts?
)

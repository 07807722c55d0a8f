/*
 * Bundles optional text groups for the toolbar, the header and each of the three tabs.
 */
package com.syverix.seller.card.domain.model

data class UiTexts(
    val toolbar: ToolbarTexts?,
    val header: HeaderTexts?,
    val sellerItemsTab: SellerItemsTabTexts?,
    val aboutTab: AboutTabTexts?,
    val contactsTab: ContactsTabTexts?
)

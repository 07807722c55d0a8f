/*
 * Groups optional UI text sections decoded via kotlinx.serialization; the three tab keys arrive in
 * snake_case.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each section defaults to null, so a payload that omits any key still decodes.
 */
@Serializable
data class UiTextsDto(
    val toolbar: ToolbarTextsDto? = null,
    val header: HeaderTextsDto? = null,
    @SerialName("seller_items_tab")
    val sellerItemsTab: SellerItemsTabTextsDto? = null,
    @SerialName("about_tab")
    val aboutTab: AboutTabTextsDto? = null,
    @SerialName("contacts_tab")
    val contactsTab: ContactsTabTextsDto? = null,
)

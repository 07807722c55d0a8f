/*
 * User actions on the new-building seller details screen, as a closed sealed set; each contact or
 * link action carries the raw value it was triggered with.
 */
package com.syverix.presentation.newbuilding.sellerdetails

sealed class NewBuildingSellerDetailsEvent {
    data object BackClicked : NewBuildingSellerDetailsEvent()
    data class WhatsAppActionClicked(val whatsapp: String) : NewBuildingSellerDetailsEvent()
    data class PhoneCallActionClicked(val phone: String) : NewBuildingSellerDetailsEvent()
    data class EmailUsActionClicked(val email: String) : NewBuildingSellerDetailsEvent()
    /**
     * Unlike the data classes above, two instances with the same url are not equal.
     */
    class WebsiteClicked(val url: String) : NewBuildingSellerDetailsEvent()
    class AddressClicked(val latitude: Double, val longitude: Double) : NewBuildingSellerDetailsEvent()
}

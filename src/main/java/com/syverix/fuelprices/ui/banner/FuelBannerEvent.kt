/*
 * Inputs to the banner view model: load the prices, or a banner tap.
 */
package com.syverix.fuelprices.ui.banner

sealed class FuelBannerEvent {
    data object LoadBannerData : FuelBannerEvent()
    data object BannerClicked : FuelBannerEvent()
}

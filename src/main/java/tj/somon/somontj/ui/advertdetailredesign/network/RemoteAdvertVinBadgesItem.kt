/*
 * Carries the VIN check block of the advert detail, tagged ADVERT_VIN_BADGES.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * vinVerified is read from the vin_verified key and defaults to false.
 */
data class RemoteAdvertVinBadgesItem(

    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_VIN_BADGES.value,

    @SerializedName("vin_verified")
    val vinVerified: Boolean = false,

    private val title: String? = null,

    val description: String? = null,

): RemoteAdvertDetailViewTypeItem()

/*
 * Describes the IMEI badges entry of an advert detail screen; viewType defaults to the
 * ADVERT_IMEI_BADGES value, and feature defaults to an empty list rather than null.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertImeiBadgesItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES.value,
    @SerializedName("imei_verified_status") val imeiVerifiedStatus: String? = null,
    val title: String? = null,
    val description: String? = null,
    val feature: List<RemoteFeatureItem> = emptyList(),
) : RemoteAdvertDetailViewTypeItem()

/*
 * Holds the features block: a feature list plus its collapsed_limit.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertFeaturesItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_FEATURES.value,
    val items: List<RemoteFeatureItem> = listOf(),
    @SerializedName("collapsed_limit") val collapsedLimit: Int = Int.MAX_VALUE,
) : RemoteAdvertDetailViewTypeItem()

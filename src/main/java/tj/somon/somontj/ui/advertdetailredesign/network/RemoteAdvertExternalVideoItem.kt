/*
 * Holds an external video block: a provider name and a url, both optional, with viewType
 * defaulting to ADVERT_EXTERNAL_VIDEO.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertExternalVideoItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO.value,
    val provider: String? = null,
    val url: String? = null,
) : RemoteAdvertDetailViewTypeItem()

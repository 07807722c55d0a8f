/*
 * Category block with an optional title, description and url, tagged by default with the
 * ADVERT_CATEGORY value used to pick this subclass.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertCategoryItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_CATEGORY.value,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
) : RemoteAdvertDetailViewTypeItem()

/*
 * Location entry with nullable title and description, a non-null location defaulting to an empty
 * RemoteLocation, and viewType defaulting to ADVERT_LOCATION.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertLocationItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_LOCATION.value,
    val title: String? = null,
    val description: String? = null,
    val location: RemoteLocation = RemoteLocation(),
) : RemoteAdvertDetailViewTypeItem()

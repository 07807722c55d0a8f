/*
 * Jobs header entry whose stats, price and description are declared non-null, each defaulting to a
 * new empty instance, with viewType defaulting to ADVERT_JOBS_HEADER.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertJobsHeaderItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER.value,
    val stats: RemoteStats = RemoteStats(),
    val price: RemotePrice = RemotePrice(),
    val description: RemoteDescription = RemoteDescription()
) : RemoteAdvertDetailViewTypeItem()

/*
 * Wraps the list of detail blocks returned for an advert.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem

data class AdvertDetailBlocksResponse(
    var blocks: List<RemoteAdvertDetailViewTypeItem>
)

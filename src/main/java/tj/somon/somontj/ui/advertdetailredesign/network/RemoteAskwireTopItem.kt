/*
 * Holds the top Askwire block of the advert detail, tagged ASKWIRE_TOP.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * Fields match the analysis item; only the view type differs.
 */
data class RemoteAskwireTopItem(

    override val viewType: String = AdvertDetailRedesignViewType.ASKWIRE_TOP.value,

    val title: String? = null,

    val description: String? = null,

    val button: String? = null,

): RemoteAdvertDetailViewTypeItem()

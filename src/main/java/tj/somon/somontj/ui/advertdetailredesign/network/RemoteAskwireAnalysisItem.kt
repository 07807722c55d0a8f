/*
 * Holds the Askwire analysis block of the advert detail: title, description and button text,
 * tagged ASKWIRE_ANALYSIS.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

/**
 * Every text field defaults to null.
 */
data class RemoteAskwireAnalysisItem(

    override val viewType: String = AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS.value,

    val title: String? = null,

    val description: String? = null,

    val button: String? = null,

): RemoteAdvertDetailViewTypeItem()

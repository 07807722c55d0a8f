/*
 * Credit button block with an optional type, title, subtitle and url; viewType defaults to the
 * ADVERT_BTN_CREDIT value that AdvertDetailViewTypeDeserializer routes on.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertBtnCreditItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT.value,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null,
) : RemoteAdvertDetailViewTypeItem()

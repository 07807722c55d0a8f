/*
 * Describes the advert description block: optional title and text, a translations list, and a
 * collapsed_limit that defaults to 8; viewType defaults to the ADVERT_DESCRIPTION value.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

data class RemoteAdvertDescriptionItem(
    override val viewType: String = AdvertDetailRedesignViewType.ADVERT_DESCRIPTION.value,
    val title: String? = null,
    @SerializedName("original_lang") private val originalLang: String? = null,
    val text: String? = null,
    val translations: List<RemoteTranslationItem>? = emptyList(),
    @SerializedName("collapsed_limit") val collapsedLimit: Int = 8,
) : RemoteAdvertDetailViewTypeItem()

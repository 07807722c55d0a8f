/*
 * Describes one displayable attribute from JSON; every parameter has a default, so absent keys
 * leave iconId at 0 and the strings null.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class AttributeVisibleRemote(
    @SerializedName("icon_id")
    val iconId: Int = 0,
    @SerializedName("measure_unit")
    val measureUnit: String? = null,
    @SerializedName("verbose_name")
    val verboseName: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("splitter")
    val splitter: String? = null,
)

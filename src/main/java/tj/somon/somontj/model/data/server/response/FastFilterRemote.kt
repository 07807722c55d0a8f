/*
 * Describes one quick filter as sent by the server, decoded by Gson through the JSON keys given in
 * its SerializedName annotations.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * name, slug and itemType are typed non-null. The choices map, both value lists, the measure unit
 * and the two flags are nullable and may stay null.
 */
data class FastFilterRemote(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("item_type") val itemType: String,
    @SerializedName("choices") val choices: Map<String, String>? = null,
    @SerializedName("values") val values: List<String>? = null,
    @SerializedName("verbose_values") val verboseValues: List<String>? = null,
    @SerializedName("add_name_to_selected_value") val isDisplayNameForValue: Boolean? = null,
    @SerializedName("measure_unit") val measureUnit: String? = null,
    @SerializedName("currency_first") val currencyFirst: Boolean? = null,
)

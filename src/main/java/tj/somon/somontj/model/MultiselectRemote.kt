/*
 * Gson-mapped multiselect filter state; absent fields default to disabled, a null name and an
 * empty selected list.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class MultiselectRemote(
  @SerializedName("enabled") val enabled: Boolean = false,
  @SerializedName("name") val name: String? = null,
  @SerializedName("selected") val selected: List<MultiselectSelectedRemote> = emptyList(),
  @SerializedName("count_label") val countLabel: String? = null,
)

/*
 * Gson-mapped selected multiselect entry; id defaults to 0, while name, type and brandId default
 * to null.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class MultiselectSelectedRemote(
  @SerializedName("id") val id: Int = 0,
  @SerializedName("name") val name: String? = null,
  @SerializedName("type") val type: String? = null,
  @SerializedName("brand_id") val brandId: Int? = null,
)

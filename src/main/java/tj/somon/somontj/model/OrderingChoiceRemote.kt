/*
 * Gson-mapped sort option; value and label default to empty strings.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class OrderingChoiceRemote(
  @SerializedName("value") val value: String = "",
  @SerializedName("label") val label: String = "",
)

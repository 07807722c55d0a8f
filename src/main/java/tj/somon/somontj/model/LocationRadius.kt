/*
 * Gson-mapped radius option whose size and name may both be null.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class LocationRadius(
  @SerializedName("size") val size: Int?,
  @SerializedName("name") val name: String?,
)

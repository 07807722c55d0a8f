/*
 * Gson model of the driving-license categories reply; absent keys keep their defaults, false and
 * an empty list.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class DrivingLicenseCategoriesResponse(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("categories")
    val categories: List<DrivingLicenseCategoryRemote> = emptyList(),
)

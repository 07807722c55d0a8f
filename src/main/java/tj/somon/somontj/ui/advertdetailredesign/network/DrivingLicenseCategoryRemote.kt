/*
 * One driving-license category, a key and a display label, both defaulting to empty strings.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class DrivingLicenseCategoryRemote(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("label")
    val label: String = "",
)

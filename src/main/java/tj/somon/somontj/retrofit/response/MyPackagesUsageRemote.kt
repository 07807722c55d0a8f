/*
 * Ad usage counters nested inside each package block.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * adsUsed counts against adsTotal, and status and label are kept as raw strings.
 */
data class MyPackagesUsageRemote(
    @SerializedName("ads_total") val adsTotal: Int,
    @SerializedName("ads_used") val adsUsed: Int,
    @SerializedName("status") val status: String,
    @SerializedName("label") val label: String
)

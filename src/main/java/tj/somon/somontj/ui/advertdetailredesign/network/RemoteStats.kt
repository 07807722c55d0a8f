/*
 * Gson model of favorite and view counts, which default to zero when absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteStats(
    @SerializedName("favorites_count")
    val favoritesCount: Int = 0,
    val views: Int = 0,
    val published: String? = null,
)

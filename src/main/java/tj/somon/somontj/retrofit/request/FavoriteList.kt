/*
 * Gson body listing ids, so FavoriteList(3, 7) serializes as an ids array [3, 7].
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class FavoriteList(vararg ids: Int) {
    @SerializedName("ids")
    private val ids: IntArray

    init {
        this.ids = ids
    }
}

package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/** The ids of the user's favourite adverts after a change. */
class FavoriteEntity(
    @SerializedName("ids")
    val ids: List<Int> = emptyList(),
)

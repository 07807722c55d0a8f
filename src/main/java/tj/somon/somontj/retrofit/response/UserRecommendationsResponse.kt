/*
 * Page of recommended adverts for a user, with a title and a next_page cursor string.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.data.server.response.LiteAdRemote

/**
 * Every property is private with no accessor, so Gson reflection fills it.
 */
class UserRecommendationsResponse {

    /**
     * Each field defaults to null and keeps that value when its key is absent.
     */
    @SerializedName("title")
    private val title: String? = null

    @SerializedName("adverts")
    private val adverts: List<LiteAdRemote>? = null

    /**
     * Kept as a raw string, not parsed into a number or a link.
     */
    @SerializedName("next_page")
    private val nextPage: String? = null
}

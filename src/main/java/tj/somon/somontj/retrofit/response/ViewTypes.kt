/*
 * Listing view type settings: one default ViewType plus the names of the allowed ones.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.ViewType

/**
 * Both fields are private and nullable, filled by Gson reflection.
 */
class ViewTypes {

    @SerializedName("default")
    private val default: ViewType? = null

    /**
     * Names are kept as strings, not mapped to ViewType values.
     */
    @SerializedName("available")
    private val available: List<String>? = null
}

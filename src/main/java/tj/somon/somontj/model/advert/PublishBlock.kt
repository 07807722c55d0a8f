/*
 * Holds publish settings deserialized by Gson. The raw type and display_type ints stay private and
 * are turned into PublishType and PublishDisplayType by their getType lookups. Absent fields keep
 * the NO_CHANGE and HIDE defaults.
 */
package tj.somon.somontj.model.advert

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PublishBlock : Serializable {
    @SerializedName("remain")
    var remain = ""
        private set

    @SerializedName("type")
    private var type = PublishType.NO_CHANGE.type

    @SerializedName("display_type")
    private var displayType: Int = PublishDisplayType.HIDE.id

    fun type(): PublishType = PublishType.getType(type)

    fun displayType(): PublishDisplayType = PublishDisplayType.getType(displayType)
}

/*
 * Realm-stored, Serializable record of one attribute as shown to users, holding its icon id,
 * value, measure unit, splitter and label, read through Gson names.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

/**
 * iconUrl has no serialized name, so Gson matches it by its field name.
 */
@RealmClass
open class AttributeVisible(
        @SerializedName("icon_id")
        var iconId: Int = 0,
        @SerializedName("measure_unit")
        var measureUnit: String? = null,
        @SerializedName("verbose_name")
        private var verboseName: String? = null,
        @SerializedName("value")
        var value: String? = null,
        @SerializedName("splitter")
        var splitter: String? = null,
        var iconUrl: String? = null): RealmObject(), Serializable

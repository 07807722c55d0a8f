/*
 * Realm-persisted, Gson-mapped and Java-serializable placement record; the empty-string defaults
 * give the no-argument constructor that Realm needs.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class Placement(
    @SerializedName("place") var place: String = "",
    @SerializedName("in_group") var inGroup: String = "",
    @SerializedName("color") var color: String = ""
) : RealmObject(), Serializable

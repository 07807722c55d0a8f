/*
 * Realm-stored name/value pair parsed by Gson; isImeiField matches the name IMEI regardless of
 * letter case.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ImeiInfoField : RealmObject() {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("value")
    var value: String = ""

    fun isImeiField() = name.equals("IMEI", true)
}

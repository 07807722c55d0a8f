/*
 * Realm-stored car check report keyed by its id. Only id and report_date have JSON names, and
 * price, url and purchased keep their field names.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CarCheckReport(
    @PrimaryKey
    @SerializedName("id")
    var reportId: String? = null,
    @SerializedName("report_date")
    var reportDate: Date? = null,
    var price: String? = null,
    var url: String? = null,
    var purchased: Boolean = false) : RealmObject()

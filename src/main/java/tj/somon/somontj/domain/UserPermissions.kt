/*
 * A set of per-action permission values, each kept as a nullable string, that Realm can store and
 * that can be serialized. Three of the fields are private, and the class exposes only setters for
 * them.
 */
package tj.somon.somontj.domain

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * Realm needs the open class and the no-argument constructor to create managed instances.
 */
open class UserPermissions() : RealmObject(), Serializable {
    var chat: String? = null
    var edit: String? = null
    var email: String? = null
    var delivery: String? = null
    var userChat: String? = null
    var postAd: String? = null
    var activate: String? = null
    var top: String? = null
    var update: String? = null
    var phone: String? = null
    var whatsapp: String? = null
    var cvForm: String? = null
    /**
     * The cancel_remove and deferred_remove annotations below map snake_case JSON keys onto
     * camelCase fields.
     */
    @SerializedName("pay")
    private var pay: String? = null
    @SerializedName("cancel_remove")
    private var cancelRemove: String? = null
    @SerializedName("deferred_remove")
    private var deferredRemove: String? = null

    fun setPay(pay: String?) {
        this.pay = pay
    }

    fun setCancelRemove(cancelRemove: String?) {
        this.cancelRemove = cancelRemove
    }

    fun setDeferredRemove(deferredRemove: String?) {
        this.deferredRemove = deferredRemove
    }
}

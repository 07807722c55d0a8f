/*
 * Holds the user permission values that Gson maps from snake_case JSON keys, one nullable String
 * per action, with every value kept as a string rather than a boolean. Every property defaults to
 * null, so a key missing from the response stays null after parsing.
 */
package tj.somon.somontj.retrofit

import com.google.gson.annotations.SerializedName

class UserPermissionsRemote (
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("whatsapp")
    val whatsapp: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("cv_form")
    val cvForm: String? = null,
    @SerializedName("chat")
    val chat: String? = null,
    @SerializedName("delivery")
    val delivery: String? = null,
    @SerializedName("user_chat")
    val userChat: String? = null,
    @SerializedName("post_ad")
    val postAd: String? = null,
    @SerializedName("edit")
    val edit: String? = null,
    @SerializedName("activate")
    val activate: String? = null,
    @SerializedName("update")
    val update: String? = null,
    @SerializedName("top")
    val top: String? = null,
    @SerializedName("pay")
    val pay: String? = null,
    @SerializedName("cancel_remove")
    val cancelRemove: String? = null,
    @SerializedName("deferred_remove")
    val deferredRemove: String? = null,
)

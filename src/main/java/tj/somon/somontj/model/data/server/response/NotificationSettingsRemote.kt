/*
 * Gson fills this from notification settings JSON: three lists of setting items under the Push,
 * Mail and Messenger keys, each null when its key is missing.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class NotificationSettingsRemote(
    @SerializedName("Push")
    var push: List<SettingItemRemote>? = null,
    @SerializedName("Mail")
    var mail: List<SettingItemRemote>? = null,
    @SerializedName("Messenger")
    var messenger: List<SettingItemRemote>? = null
)

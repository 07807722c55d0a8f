package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from one setting item: an id, a title and a flag read from the disabled key.
 */
data class SettingItemRemote(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("disabled") var isDisabled: Boolean
)

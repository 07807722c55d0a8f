/*
 * Gson model of a translation response; the description field also accepts the text key.
 */
package tj.somon.somontj.ui.detail

import com.google.gson.annotations.SerializedName

data class TranslationDescriptionRemote(
    @SerializedName(value = "status")
    val status: Int,
    @SerializedName(value = "description", alternate = ["text"])
    val description: String?,
    @SerializedName(value = "error")
    val error: String?,
)

package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/** An action on an own advert as the server sends it, with the popup shown before it, if any. */
class ControlModel(
    @SerializedName("action") val action: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("popup") val popup: Popup? = null,
    @SerializedName("show") val show: Boolean = false,
) {
    class Popup(
        @SerializedName("message") val message: String? = null,
    )
}

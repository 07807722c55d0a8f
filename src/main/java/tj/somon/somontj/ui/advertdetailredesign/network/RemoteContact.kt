/*
 * Gson model pairing a label read from "contact_label" with its channels, an empty list when
 * absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteContact(
    @SerializedName("contact_label") val contactLabel: String? = null,
    val channels: List<RemoteContactChannel> = emptyList(),
)

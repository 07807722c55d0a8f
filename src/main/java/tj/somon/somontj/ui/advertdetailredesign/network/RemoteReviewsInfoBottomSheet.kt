/*
 * Gson model of the texts and help link for a reviews info bottom sheet; each field stays null
 * when its key is absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteReviewsInfoBottomSheet(
    val title: String? = null,
    val description: String? = null,
    @SerializedName("close_button_text")
    val closeButtonText: String? = null,
    @SerializedName("help_button_text")
    val helpButtonText: String? = null,
    @SerializedName("help_button_url")
    val helpButtonUrl: String? = null,
)

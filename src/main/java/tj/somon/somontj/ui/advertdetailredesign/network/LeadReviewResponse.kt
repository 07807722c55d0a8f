/*
 * Reply carrying an optional lead_id, left null when the key is absent.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class LeadReviewResponse(
    @SerializedName("lead_id")
    val leadId: Int? = null,
)

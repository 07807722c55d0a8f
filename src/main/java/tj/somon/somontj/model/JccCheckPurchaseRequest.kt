/*
 * Request body whose platform field serializes as "android" unless overridden.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class JccCheckPurchaseRequest(
        @SerializedName("platform") private val platform: String = "android"
)

/*
 * Carries customer, seller, advert and scammer ids plus optional text. Gson maps the private
 * constructor fields to the named JSON keys by reflection.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class ChatScamRemote(
        @SerializedName("customer") private val customerId: Int,
        @SerializedName("seller") private val sellerId: Int,
        @SerializedName("advert") private val advertId: Int,
        @SerializedName("scammer") private val scammerId: Int,
        @SerializedName("text") private val text: String?
)

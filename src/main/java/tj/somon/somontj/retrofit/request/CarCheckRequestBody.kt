/*
 * Gson request body that ties contact details to an advert by its numeric id, written under the
 * key advert.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class CarCheckRequestBody(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("advert")
    private val advertId: Int,
    @SerializedName("email")
    private val email: String
)

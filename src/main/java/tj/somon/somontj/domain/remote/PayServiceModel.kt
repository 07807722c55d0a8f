package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/** A paid service the server offers. */
class PayServiceModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
)

package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to ordering a paid service tariff for an advert.
 *
 * The reply arrives with a 2xx status; whether the order was accepted is read from `success`.
 * When the server leaves that flag out, the order counts as accepted unless an `error` message
 * came back.
 */
class OrderTariffResponse(
    @SerializedName("success")
    private val success: Boolean? = null,
    /** Why the order was rejected, or null. */
    @SerializedName("error")
    val error: String? = null,
) {
    val isSuccess: Boolean
        get() = success ?: error.isNullOrEmpty()
}

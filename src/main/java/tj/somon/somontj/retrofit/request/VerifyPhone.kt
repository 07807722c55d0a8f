package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * A phone number with the code the user received (or the pin code), and how it was checked.
 */
class VerifyPhone @JvmOverloads constructor(
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("check_type")
    var checkType: String? = null,
)

/*
 * Carries the outcome of a car check purchase request: a success flag, a redirect string and, on
 * failure, the nested CarCheckBuyError.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class CarCheckBuyResponse {

    /**
     * Without these keys, success stays false and redirect stays empty, so a body lacking both
     * reads as a failure with no redirect target.
     */
    @SerializedName("success")
    var success: Boolean = false
        private set

    @SerializedName("redirect")
    var redirect: String = ""
        private set

    @SerializedName("errors")
    var errors: CarCheckBuyError? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarCheckBuyResponse) return false

        if (success != other.success) return false
        if (redirect != other.redirect) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = success.hashCode()
        result = 31 * result + redirect.hashCode()
        result = 31 * result + (errors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarCheckBuyResponse(success=$success, redirect=$redirect, errors=$errors)"
    }
}

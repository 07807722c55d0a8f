/*
 * Base for server replies with a success flag, a code and errors. An error counts as present when
 * the error string is non-empty or the errors map has entries.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

open class BaseServerModel(
        @SerializedName("success" )
        val isSuccessful: Boolean = true,
        @SerializedName("error" )
        val error: String = "",
        @SerializedName("code" )
        val code: Int = 200,
        @SerializedName("errors" )
        val errors: Map<String, String> = mutableMapOf()) {

    fun isSingleError(): Boolean {
        return error.isNotEmpty()
    }

    fun isMultiplyError(): Boolean {
        return errors.isNotEmpty()
    }
}

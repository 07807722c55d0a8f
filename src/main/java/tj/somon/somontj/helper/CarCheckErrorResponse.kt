/*
 * Maps the lists of error messages returned for phone, name and email, and any missing list
 * defaults to empty.
 */
package tj.somon.somontj.helper

import com.google.gson.annotations.SerializedName

data class CarCheckErrorResponse(
    @SerializedName("phone")
    val phone: List<String> = mutableListOf(),
    @SerializedName("name")
    val name: List<String> = mutableListOf(),
    @SerializedName("email")
    val email: List<String> = mutableListOf()
)

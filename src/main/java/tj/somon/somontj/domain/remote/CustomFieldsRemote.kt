/*
 * Gson-mapped name and value pair for one custom field.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CustomFieldsRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)

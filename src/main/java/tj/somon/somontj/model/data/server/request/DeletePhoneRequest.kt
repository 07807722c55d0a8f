/*
 * Request body carrying a single phone string, serialized under the key phone.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

data class DeletePhoneRequest(@field:SerializedName("phone") val phone: String)

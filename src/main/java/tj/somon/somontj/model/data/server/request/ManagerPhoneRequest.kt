/*
 * Request body pairing a phone string with an integer code, sent under the keys phone and code.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

data class ManagerPhoneRequest(@field:SerializedName("phone") val phone : String,
                               @field:SerializedName("code"  ) val code  : Int    )

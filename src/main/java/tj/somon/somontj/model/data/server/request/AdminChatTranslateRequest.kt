/*
 * Request body Gson writes with keys id and staff_id. The advertId property is sent under staff_id
 * and defaults to null.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

class AdminChatTranslateRequest (@field:SerializedName ("id"                ) val id                : String, @field:SerializedName ("staff_id"              ) val advertId               : String? = null)

/*
 * Request body with four required strings that Gson writes under the keys id, advertId, customerId
 * and sellerId. It is a plain class, so equality is by identity.
 */
package tj.somon.somontj.model.data.server.request

import com.google.gson.annotations.SerializedName

class ChatTranslateRequest (@field:SerializedName ("id"                ) val id                : String,
                                 @field:SerializedName ("advertId"          ) val advertId          : String,
                                 @field:SerializedName ("customerId"        ) val customerId        : String,
                                 @field:SerializedName ("sellerId"          ) val sellerId          : String)

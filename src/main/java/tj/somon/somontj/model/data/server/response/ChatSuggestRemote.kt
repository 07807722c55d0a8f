/*
 * Holds one chat phrase and its "common" flag. Each stays null when the JSON lacks it.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class ChatSuggestRemote {

    @SerializedName("common")
    var common: Boolean? = null
        private set

    @SerializedName("phrase")
    var phrase: String? = null
        private set

}

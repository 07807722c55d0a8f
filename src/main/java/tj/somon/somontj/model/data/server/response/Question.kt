/*
 * Gson fills this from one form question in JSON: its id, name, input type, label, placeholder
 * text, and the list of choices that can be picked.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("input_type") var inputType: String,
    @SerializedName("label") var label: String,
    @SerializedName("placeholder") var placeholder: String,
    @SerializedName("choices") var choices: List<Choice>
)

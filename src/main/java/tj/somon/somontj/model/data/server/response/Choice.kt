/*
 * One selectable option parsed by Gson. Outside code can read the id and choice text, while the
 * text-area flag and its placeholder stay private. equals, hashCode and toString use all four
 * fields.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class Choice {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("choice")
    lateinit var choice: String
        private set

    @SerializedName("add_textarea")
    private var addTextarea: Boolean = false

    /**
     * The placeholder is lateinit, so if the JSON has no textarea_placeholder, equals, hashCode
     * and toString throw UninitializedPropertyAccessException.
     */
    @SerializedName("textarea_placeholder")
    private lateinit var textareaPlaceholder: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Choice) return false

        if (id != other.id) return false
        if (choice != other.choice) return false
        if (addTextarea != other.addTextarea) return false
        if (textareaPlaceholder != other.textareaPlaceholder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + choice.hashCode()
        result = 31 * result + addTextarea.hashCode()
        result = 31 * result + textareaPlaceholder.hashCode()
        return result
    }

    override fun toString(): String {
        return "Choice(id=$id, choice=$choice, addTextarea=$addTextarea, textareaPlaceholder=$textareaPlaceholder)"
    }

}

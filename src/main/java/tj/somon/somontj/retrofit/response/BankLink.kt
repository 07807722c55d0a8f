/*
 * Holds one bank entry parsed from JSON, with name, description, logo and link as non-null Strings
 * that default to empty.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class BankLink {

    @SerializedName("name")
    var name: String = ""
        private set

    @SerializedName("description")
    private var description: String = ""

    @SerializedName("logo")
    var logo: String = ""
        private set

    @SerializedName("link")
    var link: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankLink) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (logo != other.logo) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        // Because the fields are non-null, each hashCode is called directly. A missing key leaves
        // the empty default.
        var result: Int = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankLink(name=$name, description=$description, logo=$logo, link=$link)"
    }
}

/*
 * Mutable user record whose equals, hashCode and toString use all ten fields by value. Most fields
 * are lateinit, so each of them must be set before any of these three methods is called, or an
 * UninitializedPropertyAccessException is thrown.
 */
package tj.somon.somontj.model.personal

class User {

    var id: Int = 0

    lateinit var name: String


    var hasEmail: Boolean = false

    var verified: Boolean = false

    lateinit var accountType: String

    lateinit var customFields: List<String>

    lateinit var showPhoneMessage: String

    lateinit var joined: String

    lateinit var phone: String

    lateinit var logo: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (hasEmail != other.hasEmail) return false
        if (verified != other.verified) return false
        if (accountType != other.accountType) return false
        // customFields uses list equality, so both lists must hold equal elements in the same
        // order.
        if (customFields != other.customFields) return false
        if (showPhoneMessage != other.showPhoneMessage) return false
        if (joined != other.joined) return false
        if (phone != other.phone) return false
        if (logo != other.logo) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each further field with the multiplier 31, covering the same
        // fields that equals compares, so users that are equal get equal hashes.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + hasEmail.hashCode()
        result = 31 * result + verified.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + customFields.hashCode()
        result = 31 * result + showPhoneMessage.hashCode()
        result = 31 * result + joined.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + logo.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(id=$id, name=$name, hasEmail=$hasEmail, verified=$verified, accountType=$accountType, customFields=$customFields, showPhoneMessage=$showPhoneMessage, joined=$joined, phone=$phone, logo=$logo)"
    }

}

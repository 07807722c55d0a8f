/*
 * Holds per-field error lists from a car check purchase reply. With no SerializedName, Gson
 * matches JSON keys to the property names report, email, phone and name.
 */
package tj.somon.somontj.retrofit.response

class CarCheckBuyError {
    var report: List<String>? = null
    var email: List<String>? = null
    var phone: List<String>? = null
    var name: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarCheckBuyError) return false

        if (report != other.report) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Each list is null when its key is missing and hashes as 0, so an error object with no
        // keys hashes to 0.
        var result: Int = report?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarCheckBuyError(report=$report, email=$email, phone=$phone, name=$name)"
    }

}

package tj.somon.somontj.domain.entity

import java.io.Serializable
import java.util.Date
import tj.somon.somontj.model.EmongoliaInfo

/**
 * The owner of one of the user's adverts as the advert lists show it.
 */
class UserViewModel : Serializable {
    var id: Int = 0
    var accountType: String? = null
    var companyName: String? = null
    var contactPhone: String? = null
    var hasEmail: Boolean = false
    var joined: Date? = null
    var legalName: String? = null
    var logo: String? = null
    var name: String? = null
    var phone: String? = null
    var verified: Boolean = false
    var website: String? = null
    var url: String? = null
    var emongolia: EmongoliaInfo? = null

    val isVerified: Boolean
        get() = verified

    /** An account whose type the server named (private or business), unlike the empty default. */
    val isNotDefaultUser: Boolean
        get() = !accountType.isNullOrEmpty()

    /** Business accounts show the company (or legal) name, everyone else the name. */
    val title: String
        get() = when {
            "business" == accountType && !companyName.isNullOrEmpty() -> companyName!!
            "business" == accountType && !legalName.isNullOrEmpty() -> legalName!!
            else -> name.orEmpty()
        }
}

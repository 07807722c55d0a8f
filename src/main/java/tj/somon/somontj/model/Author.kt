package tj.somon.somontj.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date

/**
 * The seller of an advert as the advert's "user" object gives it.
 */
@RealmClass
open class Author(
        @PrimaryKey
        var id: Int = 0,
        var name: String? = null,
        var legalName: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var companyName: String? = null,
        var whatsapp: String? = null,
        var logo: String? = null,
        var telegram: String? = null,
        var ok: String? = null,
        var website: String? = null,
        var viber: String? = null,
        var facebook: String? = null,
        var instagram: String? = null,
        var contactPhone: String? = null,
        var accountType: String? = null,
        var hasEmail: Boolean = false,
        var verified: Boolean = false,
        var joined: Date? = null,
        var customFields: RealmList<CustomFields> = RealmList(),
        var emongoliaInfo: EmongoliaInfo? = null
) : RealmObject(), Serializable {
    /** The seller's verified flag, as `isVerified` for callers that read it so. */
    val isVerified: Boolean
        get() = verified
}

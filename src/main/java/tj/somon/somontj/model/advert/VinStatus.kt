package tj.somon.somontj.model.advert

import io.realm.RealmObject
import java.io.Serializable

/**
 * A Realm-stored, serializable status made of a verified flag, a title and a description. init
 * starts both strings as empty, and isVerified starts false.
 */
open class VinStatus : RealmObject(), Serializable {
    var isVerified = false

    var title: String

    var description: String

    init {
        title = ""
        description = ""
    }

    override fun toString(): String {
        return "VinStatus(isVerified='$isVerified', title=$title, description=$description"
    }
}

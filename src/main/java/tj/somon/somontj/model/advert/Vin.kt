/*
 * A Realm-stored, serializable record of a document id with preview and large image strings. init
 * sets both strings to empty so they are never unset. The class is open because Realm model
 * classes must be subclassable.
 */
package tj.somon.somontj.model.advert

import io.realm.RealmObject
import java.io.Serializable

open class Vin : RealmObject(), Serializable {
    var documentId: Long = 0

    var previewImage: String

    var largeImage: String

    init {
        previewImage = ""
        largeImage = ""
    }

    override fun toString(): String {
        return "Vin(documentId='$documentId', largeImage=$largeImage, previewImage=$previewImage"
    }
}

/*
 * Realm-stored, serializable record of a video's id, format and duration, with progress defaulting
 * to -1.
 */
package tj.somon.somontj.model.advert

import io.realm.RealmObject
import java.io.Serializable

open class CloudinaryVideo : RealmObject(), Serializable {
    var id: String = ""
    var format: String? = null
    var duration: Double = 0.0
    var progress: Int = -1

    override fun toString(): String {
        return "CloudinaryVideo(id='$id', format=$format, duration=$duration"
    }
}

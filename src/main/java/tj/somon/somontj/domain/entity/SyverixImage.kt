/*
 * An image stored by Realm and Serializable, with an id, url, orig and a floor-plan flag; the id
 * starts at -1.
 */
package tj.somon.somontj.domain.entity

import io.realm.RealmObject

import java.io.Serializable

open class SyverixImage : RealmObject(), Serializable {
    var id = -1
    var url: String? = null
    var orig: String? = null
    var isFloorPlan = false
}

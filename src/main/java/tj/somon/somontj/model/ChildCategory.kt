package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

/**
 * A sub-rubric shown above a listing with its advert count; stored per listing (listId).
 */
@RealmClass
open class ChildCategory(
        var id: Int = 0,

        var name: String? = null,

        var count: Int = 0,

        var listId: String? = null,

        var newBuilding: Boolean = false

) : RealmObject(), Serializable {

    val isNewBuilding: Boolean
        get() = newBuilding
}

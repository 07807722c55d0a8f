package tj.somon.somontj.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/** One attribute of a saved search with its chosen values, as stored for offline use. */
@RealmClass
open class AttributeRealmModel(
        var key: String? = null,
        var title: String? = null,
        var values: RealmList<String> = RealmList()
) : RealmObject()

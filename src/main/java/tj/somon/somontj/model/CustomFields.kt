package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

/** One name and value pair an author adds to the profile. */
@RealmClass
open class CustomFields(
        var name: String? = null,
        var value: String? = null
) : RealmObject(), Serializable

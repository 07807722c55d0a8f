package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/** Marks an advert the user has opened. */
@RealmClass
open class Viewed(
        @PrimaryKey
        var id: Int = 0
) : RealmObject()

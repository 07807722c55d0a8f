package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/** An advert in the user's favourites as the server knows them. */
@RealmClass
open class Favorite(
        @PrimaryKey
        var id: Int = 0
) : RealmObject()

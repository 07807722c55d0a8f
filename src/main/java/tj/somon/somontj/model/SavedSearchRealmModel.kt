package tj.somon.somontj.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/** A saved search as stored for offline use: its query, new advert ids and count, titles. */
@RealmClass
open class SavedSearchRealmModel(
        @PrimaryKey
        var id: Int = 0,
        var rawQuery: String? = null,
        var newAds: RealmList<Int> = RealmList(),
        var totalAvertCount: Int = 0,
        var titles: RealmList<AttributeRealmModel> = RealmList(),
        var isActivePush: Boolean = false
) : RealmObject()
